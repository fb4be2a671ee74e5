/*
 * Gives typed access to the devices_home_grid_item_adapter layout: a Switch and three TextViews
 * for name, value and unit inside a root LinearLayout. inflate builds the view, and bind collects
 * the four children in order, throwing with the name of the first id it cannot find.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class DevicesHomeGridItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform Switch; the is_show view must be a Switch or a subclass for the assignment in bind
   * to hold.
   */
  @NonNull
  public final Switch isShow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private DevicesHomeGridItemAdapterBinding(@NonNull LinearLayout rootView, @NonNull Switch isShow,
      @NonNull TextView tvName, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.isShow = isShow;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesHomeGridItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesHomeGridItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, since the view is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.devices_home_grid_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesHomeGridItemAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // is_show is checked first and tv_value last, so a layout missing both tv_unit and tv_value
    // reports tv_unit.
    missingId: {
      id = R.id.is_show;
      Switch isShow = ViewBindings.findChildViewById(rootView, id);
      if (isShow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DevicesHomeGridItemAdapterBinding((LinearLayout) rootView, isShow, tvName, tvUnit,
          tvValue);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
