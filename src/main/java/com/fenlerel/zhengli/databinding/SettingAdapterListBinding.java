/*
 * Binds the setting_adapter_list layout, a LinearLayout root holding a title TextView, a
 * right-hand ImageView and a RecyclerView. inflate creates the view unattached, optionally adds it
 * to the parent, and calls bind. bind finds the three children by ID and throws
 * NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class SettingAdapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root LinearLayout itself, the same object as rootView, not to a child found
   * by ID.
   */
  @NonNull
  public final LinearLayout itemViewId;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleName;

  private SettingAdapterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemViewId, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.itemViewId = itemViewId;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAdapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.setting_adapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAdapterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout itemViewId = (LinearLayout) rootView;

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The lookups run in the order iv_right, recyclerView, titleName. If several are absent,
      // only the earliest in that order is named.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new SettingAdapterListBinding((LinearLayout) rootView, itemViewId, ivRight,
          recyclerView, titleName);
    }
    // The message carries the full resource name of the ID left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
