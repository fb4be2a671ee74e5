/*
 * Wraps an inflated recharge_succeed layout whose root is a LinearLayout and gives typed access to
 * that root. Both inflate overloads inflate the layout detached, add it to the parent only when
 * asked, and then hand it to bind, which checks for null and casts the view.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlerel.zhengli.R;

public final class RechargeSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RechargeSucceedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added with addView afterwards, so bind
    // always gets the layout's own root. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.recharge_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeSucceedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up here. A root that is not a LinearLayout fails with
    // ClassCastException.
    return new RechargeSucceedBinding((LinearLayout) rootView);
  }
}
