/*
 * Binds adapter_devices_list: a LinearLayout root with a RecyclerView and an included layout whose
 * views are wrapped in a nested DevicesItemBinding. bind finds the RecyclerView, then the
 * include's root by id, and hands that subtree to DevicesItemBinding.bind. The nested binding's
 * own checks therefore also apply. A missing id here or a failure inside the nested bind stops
 * construction.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class AdapterDevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deivcesRecycler;

  /**
   * The included item's views are reached through this nested binding, not as fields of this
   * class.
   */
  @NonNull
  public final DevicesItemBinding devicesItem;

  private AdapterDevicesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deivcesRecycler, @NonNull DevicesItemBinding devicesItem) {
    this.rootView = rootView;
    this.deivcesRecycler = deivcesRecycler;
    this.devicesItem = devicesItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevicesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.deivces_recycler;
      RecyclerView deivcesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deivcesRecycler == null) {
        break missingId;
      }

      id = R.id.devices_item;
      // Fetched as a plain View because only its presence is checked here; its typed inner views
      // are resolved by DevicesItemBinding.bind.
      View devicesItem = ViewBindings.findChildViewById(rootView, id);
      if (devicesItem == null) {
        break missingId;
      }
      // Has no null check of its own; an exception thrown by the nested bind propagates directly,
      // not through the throw below.
      DevicesItemBinding binddevicesItem = DevicesItemBinding.bind(devicesItem);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AdapterDevicesListBinding((LinearLayout) rootView, deivcesRecycler,
          binddevicesItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
