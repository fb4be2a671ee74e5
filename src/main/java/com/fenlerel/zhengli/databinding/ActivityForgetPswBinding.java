/*
 * Holds direct references to the views of the activity_forget_psw layout, so callers read them as
 * fields instead of looking each one up. An instance comes from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or from calling bind on a tree inflated elsewhere.
 * bind looks up seven required children by id and either returns a fully populated instance or
 * throws, so every public field of a returned instance is non-null.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, so the whole layout
   * can be handed to setContentView or a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final MaterialEditText etPsw;

  @NonNull
  public final MaterialEditText etPsw1;

  @NonNull
  public final TitleBar titlebar12;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityForgetPswBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnLogin,
      @NonNull CheckBox cbProtocol, @NonNull MaterialEditText etPsw,
      @NonNull MaterialEditText etPsw1, @NonNull TitleBar titlebar12,
      @NonNull XUIAlphaTextView tvPrivacyProtocol, @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.etPsw = etPsw;
    this.etPsw1 = etPsw1;
    this.titlebar12 = titlebar12;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; parent only supplies the root's layout
    // params, and attaching is done separately below with addView.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id still holds
    // the id that was not found; lookups run in the order written, so with several views missing
    // only the earliest one is reported.
    missingId: {
      id = R.id.btn_login;
      SuperButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_psw;
      MaterialEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_psw1;
      MaterialEditText etPsw1 = ViewBindings.findChildViewById(rootView, id);
      if (etPsw1 == null) {
        break missingId;
      }

      id = R.id.titlebar12;
      TitleBar titlebar12 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar12 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      XUIAlphaTextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      XUIAlphaTextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityForgetPswBinding((LinearLayout) rootView, btnLogin, cbProtocol, etPsw,
          etPsw1, titlebar12, tvPrivacyProtocol, tvUserProtocol);
    }
    // getResourceName turns the int id into its readable package:type/name form, so a missing
    // btn_login yields a message ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
