/*
 * Wraps a LinearLayout row that shows a Bluetooth device's MAC and name in two TextViews, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view from
 * the bluetooth_list_adapter layout and hand it to bind. bind finds each child by id and throws at
 * once if one is absent, so a returned binding always has both views set.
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

public final class BluetoothListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBluetoothMac;

  @NonNull
  public final TextView tvBluetoothName;

  private BluetoothListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBluetoothMac, @NonNull TextView tvBluetoothName) {
    this.rootView = rootView;
    this.tvBluetoothMac = tvBluetoothMac;
    this.tvBluetoothName = tvBluetoothName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root that parent's layout params.
    // Attaching is done by hand below, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.bluetooth_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothListAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so a break reports the exact view that was missing.
    // The MAC view is checked before the name view.
    missingId: {
      id = R.id.tv_bluetooth_mac;
      TextView tvBluetoothMac = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothMac == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new BluetoothListAdapterBinding((LinearLayout) rootView, tvBluetoothMac,
          tvBluetoothName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
