/*
 * Wraps the activity_my_bluetooh_test layout, which exposes no child views, so the binding only
 * carries its ConstraintLayout root. inflate inflates the layout and passes its root to bind,
 * which checks for null and casts the root to ConstraintLayout.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlerel.zhengli.R;

public final class ActivityMyBluetoohTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the only state; there are no child fields to populate.
   */
  private ActivityMyBluetoohTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBluetoohTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBluetoohTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if requested, happens below with addView.
    View root = inflater.inflate(R.layout.activity_my_bluetooh_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBluetoohTestBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; it throws a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new ActivityMyBluetoohTestBinding((ConstraintLayout) rootView);
  }
}
