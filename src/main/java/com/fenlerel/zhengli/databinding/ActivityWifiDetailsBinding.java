/*
 * Binds the activity_wifi_details layout to final typed fields: a LinearLayout root holding a
 * SuperButton, a nested LinearLayout, a TitleBar and five text views. The inflate overloads create
 * the view tree and pass it to bind, and bind can also take a tree inflated elsewhere. bind
 * resolves the eight children by id one after another and builds the binding only if every lookup
 * succeeds, so a returned binding has no null field. A missing child aborts with a
 * NullPointerException whose message carries that child's resource name.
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

public final class ActivityWifiDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnConnect;

  @NonNull
  public final LinearLayout liDevicesId;

  @NonNull
  public final TitleBar titlebar12;

  @NonNull
  public final TextView tvDevicesId;

  @NonNull
  public final TextView tvWifiMac;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNameTips;

  @NonNull
  public final TextView tvWifiPsw;

  private ActivityWifiDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnConnect, @NonNull LinearLayout liDevicesId,
      @NonNull TitleBar titlebar12, @NonNull TextView tvDevicesId, @NonNull TextView tvWifiMac,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiNameTips,
      @NonNull TextView tvWifiPsw) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.liDevicesId = liDevicesId;
    this.titlebar12 = titlebar12;
    this.tvDevicesId = tvDevicesId;
    this.tvWifiMac = tvWifiMac;
    this.tvWifiName = tvWifiName;
    this.tvWifiNameTips = tvWifiNameTips;
    this.tvWifiPsw = tvWifiPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent, so bind receives
    // the right view; attaching happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; the block otherwise
    // ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.btn_connect;
      SuperButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // The view under li_devices_id must be a LinearLayout, because the generic result is cast on
      // assignment and another type throws ClassCastException.
      id = R.id.li_devices_id;
      LinearLayout liDevicesId = ViewBindings.findChildViewById(rootView, id);
      if (liDevicesId == null) {
        break missingId;
      }

      id = R.id.titlebar12;
      TitleBar titlebar12 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar12 == null) {
        break missingId;
      }

      id = R.id.tv_devices_id;
      TextView tvDevicesId = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesId == null) {
        break missingId;
      }

      id = R.id.tv_wifi_mac;
      TextView tvWifiMac = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMac == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_tips;
      TextView tvWifiNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNameTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi_psw;
      TextView tvWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPsw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups, so a root of the
      // wrong type fails last.
      return new ActivityWifiDetailsBinding((LinearLayout) rootView, btnConnect, liDevicesId,
          titlebar12, tvDevicesId, tvWifiMac, tvWifiName, tvWifiNameTips, tvWifiPsw);
    }
    // getResourceName turns the id kept from the failed lookup into its full package:type/entry
    // name for the message; it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
