/*
 * Binds the activity_set_network layout and exposes its root LinearLayout plus five required
 * children: a connect button, a back ImageView, two TextViews and an editable EditText. Inflating
 * goes through bind. Bind looks up each id in order and returns a binding only when all views are
 * present; the first missing id produces a NullPointerException carrying its resource name.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivitySetNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnConnect;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView titlebar;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Declared EditText, not TextView, so code can read and edit its text directly; bind's
   * assignment fails with ClassCastException if the layout puts another view class under this id.
   */
  @NonNull
  public final EditText tvWifiPsw;

  /**
   * Reached only from bind, after every argument was checked for null.
   */
  private ActivitySetNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnConnect, @NonNull ImageView goBack, @NonNull TextView titlebar,
      @NonNull TextView tvWifiName, @NonNull EditText tvWifiPsw) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.goBack = goBack;
    this.titlebar = titlebar;
    this.tvWifiName = tvWifiName;
    this.tvWifiPsw = tvWifiPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root. A true attachToParent then adds it
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is btn_connect, go_back, titlebar, tv_wifi_name, tv_wifi_psw. If go_back is missing,
    // the later ids are never searched and go_back is reported.
    missingId: {
      id = R.id.btn_connect;
      SuperButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TextView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_psw;
      EditText tvWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPsw == null) {
        break missingId;
      }

      // All five lookups succeeded. Casting requires a LinearLayout root; any other root class
      // throws ClassCastException.
      return new ActivitySetNetworkBinding((LinearLayout) rootView, btnConnect, goBack, titlebar,
          tvWifiName, tvWifiPsw);
    }
    // Resolves the id kept from the break to a name such as <package>:id/tv_wifi_psw for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
