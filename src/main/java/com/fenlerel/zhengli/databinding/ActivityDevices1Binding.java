/*
 * Binds the activity_devices1 layout: inflate turns the layout into a view tree under a
 * ConstraintLayout root, and bind searches it for twenty-one child views by id, in a fixed order,
 * before handing all of them with the root to the private constructor. Each result sits in a final
 * public field, so callers reach the views without their own lookups and every field is non-null
 * once a binding exists. The first id that cannot be found stops the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.view.CircleProgressView;
import com.fenlerel.zhengli.view.GrapeGridview;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityDevices1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view type the layout gives bottom_line is accepted without
   * a cast failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final SuperButton btnMoisturizing;

  @NonNull
  public final Button btnSpeed;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final GrapeGridview grid;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout icHomeLeft;

  @NonNull
  public final LinearLayout icHomeRight;

  @NonNull
  public final ImageView icHomeStart;

  @NonNull
  public final ImageView icHomeStartAdd;

  @NonNull
  public final ImageView icHomeStartSubtraction;

  @NonNull
  public final ImageView icHomeStopSubtraction;

  @NonNull
  public final ImageView icStopStart;

  @NonNull
  public final ImageView icStopStopAdd;

  @NonNull
  public final ImageView imSettingMessage;

  @NonNull
  public final ImageView imSettingParmeter;

  @NonNull
  public final LinearLayout lineralayout1;

  @NonNull
  public final LinearLayout startDown;

  @NonNull
  public final LinearLayout startUp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are assigned by position, and many share a type (eight ImageViews and five
   * LinearLayouts), so a swapped pair in the call from bind still compiles but stores the wrong
   * view in a field.
   */
  private ActivityDevices1Binding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull SuperButton btnMoisturizing, @NonNull Button btnSpeed,
      @NonNull AppCompatTextView centerTitle, @NonNull CircleProgressView circleProgressView,
      @NonNull GrapeGridview grid, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout icHomeLeft, @NonNull LinearLayout icHomeRight,
      @NonNull ImageView icHomeStart, @NonNull ImageView icHomeStartAdd,
      @NonNull ImageView icHomeStartSubtraction, @NonNull ImageView icHomeStopSubtraction,
      @NonNull ImageView icStopStart, @NonNull ImageView icStopStopAdd,
      @NonNull ImageView imSettingMessage, @NonNull ImageView imSettingParmeter,
      @NonNull LinearLayout lineralayout1, @NonNull LinearLayout startDown,
      @NonNull LinearLayout startUp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnMoisturizing = btnMoisturizing;
    this.btnSpeed = btnSpeed;
    this.centerTitle = centerTitle;
    this.circleProgressView = circleProgressView;
    this.grid = grid;
    this.horizontalScrollView = horizontalScrollView;
    this.icHomeLeft = icHomeLeft;
    this.icHomeRight = icHomeRight;
    this.icHomeStart = icHomeStart;
    this.icHomeStartAdd = icHomeStartAdd;
    this.icHomeStartSubtraction = icHomeStartSubtraction;
    this.icHomeStopSubtraction = icHomeStopSubtraction;
    this.icStopStart = icStopStart;
    this.icStopStopAdd = icStopStopAdd;
    this.imSettingMessage = imSettingMessage;
    this.imSettingParmeter = imSettingParmeter;
    this.lineralayout1 = lineralayout1;
    this.startDown = startDown;
    this.startUp = startUp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevices1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevices1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself and uses parent only
    // to build its layout parameters; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_devices1, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children below rootView, so rootView must be the layout root; the
   * view passed in is not itself matched against any of the ids.
   */
  @NonNull
  public static ActivityDevices1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any check below jumps past the return to the error path with id left on the
    // view that failed, and views after it are never searched. For example, if the first ten
    // lookups succeed but ic_home_start_add is missing, the exception names ic_home_start_add and
    // the remaining ten ids are not checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_moisturizing;
      SuperButton btnMoisturizing = ViewBindings.findChildViewById(rootView, id);
      if (btnMoisturizing == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      Button btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.center_title;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.circleProgressView;
      // The generic result is cast to the declared type on assignment, so a view with this id of
      // some other class throws ClassCastException here rather than taking the missing-id path.
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.grid;
      GrapeGridview grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ic_home_left;
      LinearLayout icHomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (icHomeLeft == null) {
        break missingId;
      }

      id = R.id.ic_home_right;
      LinearLayout icHomeRight = ViewBindings.findChildViewById(rootView, id);
      if (icHomeRight == null) {
        break missingId;
      }

      id = R.id.ic_home_start;
      ImageView icHomeStart = ViewBindings.findChildViewById(rootView, id);
      if (icHomeStart == null) {
        break missingId;
      }

      id = R.id.ic_home_start_add;
      ImageView icHomeStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (icHomeStartAdd == null) {
        break missingId;
      }

      id = R.id.ic_home_start_subtraction;
      ImageView icHomeStartSubtraction = ViewBindings.findChildViewById(rootView, id);
      if (icHomeStartSubtraction == null) {
        break missingId;
      }

      id = R.id.ic_home_stop_subtraction;
      ImageView icHomeStopSubtraction = ViewBindings.findChildViewById(rootView, id);
      if (icHomeStopSubtraction == null) {
        break missingId;
      }

      id = R.id.ic_stop_start;
      ImageView icStopStart = ViewBindings.findChildViewById(rootView, id);
      if (icStopStart == null) {
        break missingId;
      }

      id = R.id.ic_stop_stop_add;
      ImageView icStopStopAdd = ViewBindings.findChildViewById(rootView, id);
      if (icStopStopAdd == null) {
        break missingId;
      }

      id = R.id.im_setting_message;
      ImageView imSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (imSettingMessage == null) {
        break missingId;
      }

      id = R.id.im_setting_parmeter;
      ImageView imSettingParmeter = ViewBindings.findChildViewById(rootView, id);
      if (imSettingParmeter == null) {
        break missingId;
      }

      id = R.id.lineralayout1;
      LinearLayout lineralayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lineralayout1 == null) {
        break missingId;
      }

      id = R.id.start_down;
      LinearLayout startDown = ViewBindings.findChildViewById(rootView, id);
      if (startDown == null) {
        break missingId;
      }

      id = R.id.start_up;
      LinearLayout startUp = ViewBindings.findChildViewById(rootView, id);
      if (startUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class; a platform android.widget.Toolbar with this
      // id would fail the cast on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is cast here, so a
      // root other than a ConstraintLayout throws ClassCastException.
      return new ActivityDevices1Binding((ConstraintLayout) rootView, bottomLine, btnMoisturizing,
          btnSpeed, centerTitle, circleProgressView, grid, horizontalScrollView, icHomeLeft,
          icHomeRight, icHomeStart, icHomeStartAdd, icHomeStartSubtraction, icHomeStopSubtraction,
          icStopStart, icStopStopAdd, imSettingMessage, imSettingParmeter, lineralayout1,
          startDown, startUp, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // this runs only after a break, so id always holds an assigned id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
