/*
 * Binds wifi_list_adapter, a LinearLayout row with two TextViews, one for tips and one for a
 * network SSID. inflate inflates the layout detached, adds it to the parent on request, and passes
 * the view to bind. bind looks up tv_tips and then wifi_ssid and throws NullPointerException
 * naming the first one missing.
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

public final class WifiListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView wifiSsid;

  private WifiListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips,
      @NonNull TextView wifiSsid) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, and addView attaches it only when asked. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.wifi_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is tv_tips then wifi_ssid. If both are missing, id still holds tv_tips at the
    // break, so only that name appears.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      TextView wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A root of another
      // type throws ClassCastException.
      return new WifiListAdapterBinding((LinearLayout) rootView, tvTips, wifiSsid);
    }
    // getResourceName converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
