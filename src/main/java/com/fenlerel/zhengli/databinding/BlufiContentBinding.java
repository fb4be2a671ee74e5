/*
 * Gives typed access to the views of a RelativeLayout section: eight action buttons, a GridLayout
 * and a RecyclerView. It is bound standalone from the blufi_content layout, or nested by
 * BlufiActivityBinding, which passes in the view found under the id content. bind checks the ten
 * ids one by one and either builds the binding in one constructor call or throws on the first
 * missing id. The fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class BlufiContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button blufiConfigure;

  @NonNull
  public final Button blufiConnect;

  @NonNull
  public final Button blufiCustom;

  @NonNull
  public final Button blufiDeviceScan;

  @NonNull
  public final Button blufiDeviceStatus;

  @NonNull
  public final Button blufiDisconnect;

  @NonNull
  public final Button blufiSecurity;

  @NonNull
  public final Button blufiVersion;

  /**
   * The eight buttons are laid out as siblings of this grid, not as its children. This binding
   * only holds references to them and does not touch their arrangement.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private BlufiContentBinding(@NonNull RelativeLayout rootView, @NonNull Button blufiConfigure,
      @NonNull Button blufiConnect, @NonNull Button blufiCustom, @NonNull Button blufiDeviceScan,
      @NonNull Button blufiDeviceStatus, @NonNull Button blufiDisconnect,
      @NonNull Button blufiSecurity, @NonNull Button blufiVersion, @NonNull GridLayout gridLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blufiConfigure = blufiConfigure;
    this.blufiConnect = blufiConnect;
    this.blufiCustom = blufiCustom;
    this.blufiDeviceScan = blufiDeviceScan;
    this.blufiDeviceStatus = blufiDeviceStatus;
    this.blufiDisconnect = blufiDisconnect;
    this.blufiSecurity = blufiSecurity;
    this.blufiVersion = blufiVersion;
    this.gridLayout = gridLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlufiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlufiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand. This gives the same result whether
    // or not the caller wants it attached, as long as parent is non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.blufi_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlufiContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order the fields are declared. For example, if blufi_security is absent,
    // the six buttons before it are found, id is set to R.id.blufi_security, and the break fires
    // before blufi_version, grid_layout or recycler_view are searched.
    missingId: {
      id = R.id.blufi_configure;
      Button blufiConfigure = ViewBindings.findChildViewById(rootView, id);
      if (blufiConfigure == null) {
        break missingId;
      }

      id = R.id.blufi_connect;
      Button blufiConnect = ViewBindings.findChildViewById(rootView, id);
      if (blufiConnect == null) {
        break missingId;
      }

      id = R.id.blufi_custom;
      Button blufiCustom = ViewBindings.findChildViewById(rootView, id);
      if (blufiCustom == null) {
        break missingId;
      }

      id = R.id.blufi_device_scan;
      Button blufiDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (blufiDeviceScan == null) {
        break missingId;
      }

      id = R.id.blufi_device_status;
      Button blufiDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (blufiDeviceStatus == null) {
        break missingId;
      }

      id = R.id.blufi_disconnect;
      Button blufiDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (blufiDisconnect == null) {
        break missingId;
      }

      id = R.id.blufi_security;
      Button blufiSecurity = ViewBindings.findChildViewById(rootView, id);
      if (blufiSecurity == null) {
        break missingId;
      }

      id = R.id.blufi_version;
      Button blufiVersion = ViewBindings.findChildViewById(rootView, id);
      if (blufiVersion == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // Other layouts in this module also define recycler_view. The search is limited to this
      // root's subtree, so the ids do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout. When this class is
      // nested by BlufiActivityBinding, the view with id content must be that RelativeLayout.
      return new BlufiContentBinding((RelativeLayout) rootView, blufiConfigure, blufiConnect,
          blufiCustom, blufiDeviceScan, blufiDeviceStatus, blufiDisconnect, blufiSecurity,
          blufiVersion, gridLayout, recyclerView);
    }
    // Continuing the blufi_security example, the message ends with a name of the form
    // package:id/blufi_security.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
