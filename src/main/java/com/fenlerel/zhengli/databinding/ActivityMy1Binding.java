/*
 * Gives typed access to the five required child views of the activity_my1 layout: two buttons, a
 * phone text view, a title bar and a LinearLayout found under id tv_psw. Callers either inflate
 * the layout through inflate, which then calls bind, or pass an existing root to bind. bind checks
 * the ids in a fixed order and throws a NullPointerException naming the first one it cannot find,
 * so a returned instance has no null fields.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityMy1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * exit1Login and exitLogin are two distinct SuperButtons with separate ids, exit1_login and
   * exit_login.
   */
  @NonNull
  public final SuperButton exit1Login;

  @NonNull
  public final SuperButton exitLogin;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Declared as LinearLayout, not a text view, because the view behind id tv_psw is a LinearLayout
   * in this layout.
   */
  @NonNull
  public final LinearLayout tvPsw;

  /**
   * Private; only bind builds instances, after every lookup succeeded.
   */
  private ActivityMy1Binding(@NonNull LinearLayout rootView, @NonNull SuperButton exit1Login,
      @NonNull SuperButton exitLogin, @NonNull TextView phone, @NonNull TitleBar titlebar,
      @NonNull LinearLayout tvPsw) {
    this.rootView = rootView;
    this.exit1Login = exit1Login;
    this.exitLogin = exitLogin;
    this.phone = phone;
    this.titlebar = titlebar;
    this.tvPsw = tvPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMy1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach flag: the root is inflated standalone with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attach is always false so root is the layout's own top view; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMy1Binding bind(@NonNull View rootView) {
    int id;
    // If exit1_login and phone are both absent, the break at the first lookup leaves id as
    // R.id.exit1_login, so only that id is reported.
    missingId: {
      id = R.id.exit1_login;
      SuperButton exit1Login = ViewBindings.findChildViewById(rootView, id);
      if (exit1Login == null) {
        break missingId;
      }

      id = R.id.exit_login;
      SuperButton exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      LinearLayout tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      // Root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityMy1Binding((LinearLayout) rootView, exit1Login, exitLogin, phone, titlebar,
          tvPsw);
    }
    // Resource name of the first missing id, such as one ending in id/exit1_login, becomes part of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
