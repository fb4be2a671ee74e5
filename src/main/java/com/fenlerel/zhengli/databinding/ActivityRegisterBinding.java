/*
 * Wraps the view tree of the activity_register layout and exposes its root LinearLayout plus
 * thirteen required child views as typed final fields. Both inflate overloads build the tree from
 * the layout resource and pass it to bind. Bind looks up every child by id in a fixed order and
 * calls the private constructor only after all of them are found. A missing child aborts with a
 * NullPointerException that names its resource, and nothing is changed after construction.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the cast in bind ensures it is a LinearLayout before it is
   * stored here.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final MaterialEditText etUserName;

  @NonNull
  public final MaterialEditText etVerifyCode;

  @NonNull
  public final MaterialEditText etVerifyPsw;

  @NonNull
  public final MaterialEditText etVerifySamePsw;

  @NonNull
  public final FrameLayout flVerifyCode;

  @NonNull
  public final TitleBar titlebar12;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvToEmail;

  /**
   * Private, so bind is the only source of instances, and bind calls this only after every lookup
   * succeeded; the constructor itself stores the references without checking them.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownButton btnGetVerifyCode, @NonNull SuperButton btnLogin,
      @NonNull CheckBox cbProtocol, @NonNull MaterialEditText etPhoneNumber,
      @NonNull MaterialEditText etPhoneOrder, @NonNull MaterialEditText etUserName,
      @NonNull MaterialEditText etVerifyCode, @NonNull MaterialEditText etVerifyPsw,
      @NonNull MaterialEditText etVerifySamePsw, @NonNull FrameLayout flVerifyCode,
      @NonNull TitleBar titlebar12, @NonNull XUIAlphaTextView tvPrivacyProtocol,
      @NonNull XUIAlphaTextView tvToEmail) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneOrder = etPhoneOrder;
    this.etUserName = etUserName;
    this.etVerifyCode = etVerifyCode;
    this.etVerifyPsw = etVerifyPsw;
    this.etVerifySamePsw = etVerifySamePsw;
    this.flVerifyCode = flVerifyCode;
    this.titlebar12 = titlebar12;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvToEmail = tvToEmail;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout parameters from, so the root
    // keeps none from a parent and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true means the parent only supplies layout
    // parameters and inflate returns the layout's own root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if a child is missing the exception is
    // thrown with the inflated view still inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each search, a break leaves it holding the failing id. For
    // example, if et_user_name and tv_to_email are both absent, the checks stop at et_user_name,
    // and that is the id reported.
    missingId: {
      id = R.id.btn_get_verify_code;
      // findChildViewById returns null when nothing under rootView has this id. A view of a
      // different class under this id passes the null check and fails with a ClassCastException at
      // this assignment instead.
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

      id = R.id.et_user_name;
      MaterialEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      MaterialEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_psw;
      MaterialEditText etVerifyPsw = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPsw == null) {
        break missingId;
      }

      id = R.id.et_verify_same_psw;
      MaterialEditText etVerifySamePsw = ViewBindings.findChildViewById(rootView, id);
      if (etVerifySamePsw == null) {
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

      // Reached only when all thirteen lookups found a view. The cast requires the root itself to
      // be a LinearLayout, so any other root class throws ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnGetVerifyCode, btnLogin,
          cbProtocol, etPhoneNumber, etPhoneOrder, etUserName, etVerifyCode, etVerifyPsw,
          etVerifySamePsw, flVerifyCode, titlebar12, tvPrivacyProtocol, tvToEmail);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // <package>:id/tv_to_email, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller either gets a binding
    // with every field non-null or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
