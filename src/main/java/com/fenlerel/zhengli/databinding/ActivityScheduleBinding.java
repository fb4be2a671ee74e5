/*
 * Binds the activity_schedule layout and exposes its root LinearLayout plus five required
 * children: a button, an inner LinearLayout, a title text view, a RecyclerView and a Toolbar. Both
 * inflate overloads build the tree and hand it to bind. Bind resolves each child by id in
 * declaration order and constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final LinearLayout caozuo;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor; bind is the only caller and has already null-checked each argument.
   */
  private ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnLogin,
      @NonNull LinearLayout caozuo, @NonNull AppCompatTextView centerTitle,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.caozuo = caozuo;
    this.centerTitle = centerTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so inflate returns the layout root rather
    // than the parent. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: btn_login, caozuo, center_title, recyclerView, toolbar. If both
    // caozuo and toolbar are missing, the error names caozuo.
    missingId: {
      id = R.id.btn_login;
      SuperButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.caozuo;
      LinearLayout caozuo = ViewBindings.findChildViewById(rootView, id);
      if (caozuo == null) {
        break missingId;
      }

      id = R.id.center_title;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all five views were found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityScheduleBinding((LinearLayout) rootView, btnLogin, caozuo, centerTitle,
          recyclerView, toolbar);
    }
    // Converts the id left by the break into its resource name, such as <package>:id/toolbar, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
