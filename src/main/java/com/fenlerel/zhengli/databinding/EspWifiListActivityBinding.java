/*
 * Binds esp_wifi_list_activity, a ConstraintLayout root holding a back ImageView, a RecyclerView,
 * a SwipeRefreshLayout, a TextView titlebar and a nested ConstraintLayout txtbar. Either inflate
 * overload inflates the layout and calls bind. bind resolves the five views in a fixed order and
 * returns a binding whose public final fields are all non-null. If any view is missing, bind
 * throws a NullPointerException naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class EspWifiListActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type; bind casts the root to that type before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titlebar;

  /**
   * Also a ConstraintLayout, but nested under the root and found by R.id.txtbar; it is not the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout txtbar;

  private EspWifiListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goBack,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titlebar, @NonNull ConstraintLayout txtbar) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.txtbar = txtbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EspWifiListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspWifiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.esp_wifi_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspWifiListActivityBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Order runs go_back, recycler_view, refresh_layout, titlebar, txtbar; the first null result
    // ends the block and is the only id reported.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view under recycler_view that is not a RecyclerView fails this assignment with
      // ClassCastException instead of reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TextView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.txtbar;
      ConstraintLayout txtbar = ViewBindings.findChildViewById(rootView, id);
      if (txtbar == null) {
        break missingId;
      }

      return new EspWifiListActivityBinding((ConstraintLayout) rootView, goBack, recyclerView,
          refreshLayout, titlebar, txtbar);
    }
    // If only refresh_layout is missing, id is R.id.refresh_layout here and the exception message
    // ends with id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
