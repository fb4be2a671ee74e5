/*
 * Gives typed access to the views of the activity_devices layout, so callers need not look each
 * one up by ID. Either inflate method builds the layout and passes its root to bind, or a caller
 * passes an already inflated root to bind directly. bind finds each required child by ID in a
 * fixed order, and only when all are present does it call the private constructor, which stores
 * them in final fields. The binding never changes after construction, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.view.CircleProgressView;
import com.github.gzuliyujiang.hgv.DevicesHomeGridViewAdapter;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * Each public field refers to a view under the root, found once by bind, so reading a field does
 * no further lookup.
 */
public final class ActivityDevicesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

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
  public final LinearLayout deviceName;

  /**
   * bind assigns the found view to this type, so the layout element with ID horizontalGridView
   * must be this class or a subclass, otherwise the assignment throws ClassCastException instead
   * of reaching the null check.
   */
  @NonNull
  public final DevicesHomeGridViewAdapter horizontalGridView;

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
  public final ImageView imageUpdata;

  @NonNull
  public final LinearLayout isRunBg;

  @NonNull
  public final LinearLayout linearWarning;

  @NonNull
  public final LinearLayout lineralayout1;

  @NonNull
  public final ImageView menuHome;

  @NonNull
  public final LinearLayout startDown;

  @NonNull
  public final LinearLayout startUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View bottomLine, @NonNull SuperButton btnMoisturizing, @NonNull Button btnSpeed,
      @NonNull AppCompatTextView centerTitle, @NonNull CircleProgressView circleProgressView,
      @NonNull LinearLayout deviceName, @NonNull DevicesHomeGridViewAdapter horizontalGridView,
      @NonNull LinearLayout icHomeLeft, @NonNull LinearLayout icHomeRight,
      @NonNull ImageView icHomeStart, @NonNull ImageView icHomeStartAdd,
      @NonNull ImageView icHomeStartSubtraction, @NonNull ImageView icHomeStopSubtraction,
      @NonNull ImageView icStopStart, @NonNull ImageView icStopStopAdd,
      @NonNull ImageView imSettingMessage, @NonNull ImageView imSettingParmeter,
      @NonNull ImageView imageUpdata, @NonNull LinearLayout isRunBg,
      @NonNull LinearLayout linearWarning, @NonNull LinearLayout lineralayout1,
      @NonNull ImageView menuHome, @NonNull LinearLayout startDown, @NonNull LinearLayout startUp,
      @NonNull Toolbar toolbar, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLine = bottomLine;
    this.btnMoisturizing = btnMoisturizing;
    this.btnSpeed = btnSpeed;
    this.centerTitle = centerTitle;
    this.circleProgressView = circleProgressView;
    this.deviceName = deviceName;
    this.horizontalGridView = horizontalGridView;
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
    this.imageUpdata = imageUpdata;
    this.isRunBg = isRunBg;
    this.linearWarning = linearWarning;
    this.lineralayout1 = lineralayout1;
    this.menuHome = menuHome;
    this.startDown = startDown;
    this.startUp = startUp;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
  }

  /**
   * Returns the stored root rather than looking it up again, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no layout params are generated for the
   * root, and the caller must attach it.
   */
  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching, so parent only supplies layout params and inflate
    // returns the layout root itself; with true it would return parent, and bind would search from
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    // A true flag needs a non-null parent, since addView is called on it; the view is added before
    // bind runs, so a missing view still throws after the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and builds the binding, or throws if any is absent;
   * rootView must be a ConstraintLayout holding all these IDs.
   */
  @NonNull
  public static ActivityDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while a full pass returns from
    // inside, so code after the block runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that was
      // not found.
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to the variable's type here; a view of
      // another class with this ID throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.device_name;
      LinearLayout deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.horizontalGridView;
      DevicesHomeGridViewAdapter horizontalGridView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridView == null) {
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

      id = R.id.image_updata;
      ImageView imageUpdata = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdata == null) {
        break missingId;
      }

      id = R.id.is_run_bg;
      LinearLayout isRunBg = ViewBindings.findChildViewById(rootView, id);
      if (isRunBg == null) {
        break missingId;
      }

      id = R.id.linear_warning;
      LinearLayout linearWarning = ViewBindings.findChildViewById(rootView, id);
      if (linearWarning == null) {
        break missingId;
      }

      id = R.id.lineralayout1;
      LinearLayout lineralayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lineralayout1 == null) {
        break missingId;
      }

      id = R.id.menu_home;
      ImageView menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast to ConstraintLayout is checked only
      // now, after all lookups, and throws ClassCastException for another root type.
      return new ActivityDevicesBinding((ConstraintLayout) rootView, back, bottomLine,
          btnMoisturizing, btnSpeed, centerTitle, circleProgressView, deviceName, horizontalGridView,
          icHomeLeft, icHomeRight, icHomeStart, icHomeStartAdd, icHomeStartSubtraction,
          icHomeStopSubtraction, icStopStart, icStopStopAdd, imSettingMessage, imSettingParmeter,
          imageUpdata, isRunBg, linearWarning, lineralayout1, menuHome, startDown, startUp, toolbar,
          tvMsg);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/btn_speed when
    // btn_speed is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if several are absent, the next one
    // shows up once the first is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
