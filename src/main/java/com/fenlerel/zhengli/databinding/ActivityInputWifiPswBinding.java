/*
 * Ties the activity_input_wifi_psw layout to four typed fields under a LinearLayout root: a submit
 * button, a password edit field, a title bar and a tips text view. inflate builds the view tree
 * and passes it to bind, and bind finds each child by id, returning a binding only when all four
 * exist and otherwise throwing a NullPointerException that names the first missing id.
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
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityInputWifiPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final MaterialEditText etWifiPsw;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is the only caller, after each view has been found.
   */
  private ActivityInputWifiPswBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull MaterialEditText etWifiPsw,
      @NonNull TitleBar titlebar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etWifiPsw = etWifiPsw;
    this.titlebar = titlebar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputWifiPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller attaches getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputWifiPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout's own view; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_input_wifi_psw, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputWifiPswBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the failing id out of the block to the
    // error path.
    missingId: {
      id = R.id.btn_submit;
      SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_wifi_psw;
      MaterialEditText etWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPsw == null) {
        break missingId;
      }

      // The id titlebar is a shared name that other layouts also use; the lookup only searches
      // this root's subtree, so views from other screens are not matched.
      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's top element is of
      // another type.
      return new ActivityInputWifiPswBinding((LinearLayout) rootView, btnSubmit, etWifiPsw,
          titlebar, tvTips);
    }
    // Resolves the int id to a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
