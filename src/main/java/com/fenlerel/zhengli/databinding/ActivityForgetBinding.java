/*
 * Binds the activity_forget layout, a LinearLayout root holding input fields, buttons, a check
 * box, a title bar and text views, several of them widget classes from the xui library. inflate
 * creates the view tree unattached and passes its root to bind. bind finds each view under that
 * root by ID, in a fixed order, and builds the binding only if all twelve are present. On the
 * first missing view it throws, and a view of an unexpected class fails on assignment instead.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.CountDownButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * Every view is held in a public final field set once in the constructor; there are no setters, so
 * binding another tree means calling bind again with its root.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types must match the classes in the layout; the four MaterialEditText fields, for
   * example, need each ID to name that class or a subclass.
   */
  @NonNull
  public final CountDownButton btnGetVerifyCode;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final MaterialEditText etPhoneNumber;

  @NonNull
  public final MaterialEditText etPhoneOrder;

  @NonNull
  public final MaterialEditText etPsw;

  @NonNull
  public final MaterialEditText etVerifyCode;

  @NonNull
  public final FrameLayout flVerifyCode;

  @NonNull
  public final TitleBar titlebar12;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvToEmail;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  /**
   * Only bind calls this private constructor, so each argument has already passed a null check.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownButton btnGetVerifyCode, @NonNull SuperButton btnLogin,
      @NonNull CheckBox cbProtocol, @NonNull MaterialEditText etPhoneNumber,
      @NonNull MaterialEditText etPhoneOrder, @NonNull MaterialEditText etPsw,
      @NonNull MaterialEditText etVerifyCode, @NonNull FrameLayout flVerifyCode,
      @NonNull TitleBar titlebar12, @NonNull XUIAlphaTextView tvPrivacyProtocol,
      @NonNull XUIAlphaTextView tvToEmail, @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneOrder = etPhoneOrder;
    this.etPsw = etPsw;
    this.etVerifyCode = etVerifyCode;
    this.flVerifyCode = flVerifyCode;
    this.titlebar12 = titlebar12;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvToEmail = tvToEmail;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-generated
   * layout params and stays detached.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root itself, which bind expects, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    // When true, parent must be non-null, since addView is called on it; the view is added before
    // bind, so a later throw leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so the break path reports exactly the view whose lookup
      // returned null.
      id = R.id.btn_get_verify_code;
      CountDownButton btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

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

      id = R.id.et_phone_number;
      MaterialEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_order;
      MaterialEditText etPhoneOrder = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneOrder == null) {
        break missingId;
      }

      id = R.id.et_psw;
      MaterialEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      MaterialEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.fl_verify_code;
      FrameLayout flVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (flVerifyCode == null) {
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

      id = R.id.tv_to_email;
      XUIAlphaTextView tvToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvToEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      XUIAlphaTextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is cast to LinearLayout only here,
      // so a root of another type fails after the lookups.
      return new ActivityForgetBinding((LinearLayout) rootView, btnGetVerifyCode, btnLogin,
          cbProtocol, etPhoneNumber, etPhoneOrder, etPsw, etVerifyCode, flVerifyCode, titlebar12,
          tvPrivacyProtocol, tvToEmail, tvUserProtocol);
    }
    // For example, if et_psw is missing, the lookups before it succeeded, id holds R.id.et_psw,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
