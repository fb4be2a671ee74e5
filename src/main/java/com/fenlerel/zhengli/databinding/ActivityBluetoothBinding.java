/*
 * Binds the activity_bluetooth layout: inflate turns the layout into a view tree and passes its
 * root to bind, which finds four child views by id and keeps them, with the root, in final public
 * fields. Lookups run in a fixed order and stop at the first missing one, so a broken layout
 * raises a single NullPointerException naming that id instead of leaving a field null.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titlebar12;

  @NonNull
  public final TextView tvBluetoothTips;

  @NonNull
  public final ImageView wifiIcon;

  private ActivityBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titlebar12,
      @NonNull TextView tvBluetoothTips, @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titlebar12 = titlebar12;
    this.tvBluetoothTips = tvBluetoothTips;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters because attachToRoot is false; attaching
    // happens below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if recyclerView is found but titlebar12 is not, the break skips the constructor
    // with id still R.id.titlebar12, the last two lookups never run, and the message names
    // titlebar12.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titlebar12;
      TitleBar titlebar12 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar12 == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_tips;
      TextView tvBluetoothTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothTips == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // The root is cast only once all four children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityBluetoothBinding((ConstraintLayout) rootView, recyclerView, titlebar12,
          tvBluetoothTips, wifiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
