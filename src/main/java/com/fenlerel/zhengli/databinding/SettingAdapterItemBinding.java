/*
 * Inflates or binds the setting_adapter_item layout and exposes its title, value, unit, right-hand
 * image and two Switch children as typed final fields. inflate creates the view without attaching
 * it, adds it to the parent only when attachToParent is true, and then passes it to bind. bind
 * resolves each child by resource ID in a fixed order and aborts at the first one that is absent,
 * so every child field of a returned binding is non-null.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class SettingAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edUnit;

  @NonNull
  public final TextView edValue;

  @NonNull
  public final ImageView ivRight;

  /**
   * This is the root LinearLayout itself, not a separate child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final Switch tvSwitch;

  @NonNull
  public final Switch tvSwitch2;

  @NonNull
  public final TextView tvTitle;

  private SettingAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView edUnit,
      @NonNull TextView edValue, @NonNull ImageView ivRight, @NonNull LinearLayout llItem,
      @NonNull Switch tvSwitch, @NonNull Switch tvSwitch2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edUnit = edUnit;
    this.edValue = edValue;
    this.ivRight = ivRight;
    this.llItem = llItem;
    this.tvSwitch = tvSwitch;
    this.tvSwitch2 = tvSwitch2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only supplies layout params, and it is
    // attached by addView afterwards. A true flag with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.setting_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAdapterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error path with id still holding the ID that failed.
    // For example, if tv_switch2 is absent, id stays R.id.tv_switch2 and that name goes into the
    // message.
    missingId: {
      id = R.id.ed_unit;
      TextView edUnit = ViewBindings.findChildViewById(rootView, id);
      if (edUnit == null) {
        break missingId;
      }

      id = R.id.ed_value;
      TextView edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // llItem is not looked up. It is the root cast to LinearLayout, so it cannot be reported
      // missing and id is left unchanged here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_switch;
      Switch tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch2;
      Switch tvSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingAdapterItemBinding((LinearLayout) rootView, edUnit, edValue, ivRight,
          llItem, tvSwitch, tvSwitch2, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
