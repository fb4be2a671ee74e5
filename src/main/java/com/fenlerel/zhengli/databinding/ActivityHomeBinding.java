/*
 * Binds the twelve required child views of the activity_home layout to public fields, under a
 * LinearLayout root. Both inflate overloads funnel into bind, which searches the root's subtree
 * for each id in turn and builds the instance only after all twelve are found. The first id that
 * cannot be found stops the search and is reported by name in a NullPointerException, so a
 * returned binding never holds a null field.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same object, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view looked up by id caozuo; it is a LinearLayout, so children can be added or
   * hidden as a group.
   */
  @NonNull
  public final LinearLayout caozuo;

  /**
   * LinearLayout found under id has_tips; it sits apart from the homeTips TextView, which is a
   * separate view with its own id.
   */
  @NonNull
  public final LinearLayout hasTips;

  /**
   * The only ImageView among the fields; every other clickable item here is a TextView or
   * LinearLayout.
   */
  @NonNull
  public final ImageView homeBottomPhone;

  @NonNull
  public final TextView homeLoginBtn;

  @NonNull
  public final TextView homeTips;

  @NonNull
  public final LinearLayout myInfo;

  @NonNull
  public final TextView tvBluetoothConnect;

  @NonNull
  public final TextView tvDevicesBluetoothList;

  @NonNull
  public final TextView tvDevicesList;

  @NonNull
  public final TextView wifiConnect;

  @NonNull
  public final TextView wifiHotspot;

  @NonNull
  public final TextView wifiHotspotList;

  /**
   * Takes the root first and then the children in the same order bind finds them; only bind calls
   * it.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout caozuo,
      @NonNull LinearLayout hasTips, @NonNull ImageView homeBottomPhone,
      @NonNull TextView homeLoginBtn, @NonNull TextView homeTips, @NonNull LinearLayout myInfo,
      @NonNull TextView tvBluetoothConnect, @NonNull TextView tvDevicesBluetoothList,
      @NonNull TextView tvDevicesList, @NonNull TextView wifiConnect,
      @NonNull TextView wifiHotspot, @NonNull TextView wifiHotspotList) {
    this.rootView = rootView;
    this.caozuo = caozuo;
    this.hasTips = hasTips;
    this.homeBottomPhone = homeBottomPhone;
    this.homeLoginBtn = homeLoginBtn;
    this.homeTips = homeTips;
    this.myInfo = myInfo;
    this.tvBluetoothConnect = tvBluetoothConnect;
    this.tvDevicesBluetoothList = tvDevicesBluetoothList;
    this.tvDevicesList = tvDevicesList;
    this.wifiConnect = wifiConnect;
    this.wifiHotspot = wifiHotspot;
    this.wifiHotspotList = wifiHotspotList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated standalone and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view rather
    // than the parent, which bind needs; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent was null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the error path below,
    // skipping construction. For example, if home_tips is absent, the first four lookups succeed,
    // id is set to R.id.home_tips, the lookup returns null, and control leaves the block with that
    // id.
    missingId: {
      id = R.id.caozuo;
      // ViewBindings.findChildViewById searches the views under rootView, so an id placed on the
      // root element itself is not matched here.
      LinearLayout caozuo = ViewBindings.findChildViewById(rootView, id);
      if (caozuo == null) {
        break missingId;
      }

      id = R.id.has_tips;
      LinearLayout hasTips = ViewBindings.findChildViewById(rootView, id);
      if (hasTips == null) {
        break missingId;
      }

      id = R.id.home_bottom_phone;
      ImageView homeBottomPhone = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomPhone == null) {
        break missingId;
      }

      id = R.id.home_login_btn;
      TextView homeLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeLoginBtn == null) {
        break missingId;
      }

      id = R.id.home_tips;
      TextView homeTips = ViewBindings.findChildViewById(rootView, id);
      if (homeTips == null) {
        break missingId;
      }

      id = R.id.my_info;
      LinearLayout myInfo = ViewBindings.findChildViewById(rootView, id);
      if (myInfo == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_connect;
      TextView tvBluetoothConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothConnect == null) {
        break missingId;
      }

      id = R.id.tv_devices_bluetooth_list;
      TextView tvDevicesBluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesBluetoothList == null) {
        break missingId;
      }

      id = R.id.tv_devices_list;
      TextView tvDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesList == null) {
        break missingId;
      }

      id = R.id.wifi_connect;
      TextView wifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnect == null) {
        break missingId;
      }

      id = R.id.wifi_hotspot;
      TextView wifiHotspot = ViewBindings.findChildViewById(rootView, id);
      if (wifiHotspot == null) {
        break missingId;
      }

      id = R.id.wifi_hotspot_list;
      TextView wifiHotspotList = ViewBindings.findChildViewById(rootView, id);
      if (wifiHotspotList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, caozuo, hasTips, homeBottomPhone,
          homeLoginBtn, homeTips, myInfo, tvBluetoothConnect, tvDevicesBluetoothList,
          tvDevicesList, wifiConnect, wifiHotspot, wifiHotspotList);
    }
    // Converts the remembered id into its resource name for the error text; in the home_tips case
    // the message ends in id/home_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
