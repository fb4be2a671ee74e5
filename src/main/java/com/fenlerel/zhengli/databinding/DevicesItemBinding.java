/*
 * Gives typed access to the devices_item layout under a ConstraintLayout root: ten TextViews with
 * device details and names, two ImageViews and a LinearLayout. Both inflate methods end in bind,
 * which looks up all twelve children in a fixed order. bind throws with the resource name of the
 * first absent id, and the constructor runs only after every lookup returned a view. Callers then
 * read the public final fields and use getRoot() as the item's view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class DevicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devicesConnectType;

  @NonNull
  public final TextView devicesId;

  @NonNull
  public final TextView devicesMaxSpeed;

  @NonNull
  public final TextView devicesPower;

  @NonNull
  public final TextView devicesTop;

  @NonNull
  public final TextView devicesType;

  @NonNull
  public final ImageView imDevicesImage;

  @NonNull
  public final ImageView imageUpdata;

  /**
   * A LinearLayout with id line1, found among the root's descendants like every other field.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView tvAddDevicesObey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  /**
   * Takes the root plus twelve children in a fixed argument order that bind must match. Swapping
   * two TextViews here would still compile but bind the wrong views.
   */
  private DevicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devicesConnectType, @NonNull TextView devicesId,
      @NonNull TextView devicesMaxSpeed, @NonNull TextView devicesPower,
      @NonNull TextView devicesTop, @NonNull TextView devicesType, @NonNull ImageView imDevicesImage,
      @NonNull ImageView imageUpdata, @NonNull LinearLayout line1,
      @NonNull TextView tvAddDevicesObey, @NonNull TextView tvName, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.devicesConnectType = devicesConnectType;
    this.devicesId = devicesId;
    this.devicesMaxSpeed = devicesMaxSpeed;
    this.devicesPower = devicesPower;
    this.devicesTop = devicesTop;
    this.devicesType = devicesType;
    this.imDevicesImage = imDevicesImage;
    this.imageUpdata = imageUpdata;
    this.line1 = line1;
    this.tvAddDevicesObey = tvAddDevicesObey;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no layout parameters from a container; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates relative to the parent but always with attach false, then adds by hand only when
    // asked; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Twelve lookups run in declaration order, devices_connect_type first and tv_nick_name last.
    // The first null stops the block, so a layout lacking both image_updata and line1 reports
    // image_updata.
    missingId: {
      id = R.id.devices_connect_type;
      TextView devicesConnectType = ViewBindings.findChildViewById(rootView, id);
      if (devicesConnectType == null) {
        break missingId;
      }

      id = R.id.devices_id;
      TextView devicesId = ViewBindings.findChildViewById(rootView, id);
      if (devicesId == null) {
        break missingId;
      }

      id = R.id.devices_max_speed;
      TextView devicesMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (devicesMaxSpeed == null) {
        break missingId;
      }

      id = R.id.devices_power;
      TextView devicesPower = ViewBindings.findChildViewById(rootView, id);
      if (devicesPower == null) {
        break missingId;
      }

      id = R.id.devices_top;
      TextView devicesTop = ViewBindings.findChildViewById(rootView, id);
      if (devicesTop == null) {
        break missingId;
      }

      id = R.id.devices_type;
      TextView devicesType = ViewBindings.findChildViewById(rootView, id);
      if (devicesType == null) {
        break missingId;
      }

      id = R.id.im_devices_image;
      ImageView imDevicesImage = ViewBindings.findChildViewById(rootView, id);
      if (imDevicesImage == null) {
        break missingId;
      }

      id = R.id.image_updata;
      ImageView imageUpdata = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdata == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_add_devices_obey;
      TextView tvAddDevicesObey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevicesObey == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of any other type throws
      // ClassCastException even when all twelve children exist.
      return new DevicesItemBinding((ConstraintLayout) rootView, devicesConnectType, devicesId,
          devicesMaxSpeed, devicesPower, devicesTop, devicesType, imDevicesImage, imageUpdata, line1,
          tvAddDevicesObey, tvName, tvNickName);
    }
    // id holds the lookup that failed, because each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
