/*
 * Exposes the five views of a LinearLayout screen layout (a back image, a list, its
 * swipe-to-refresh wrapper, a title text and a second image) as typed final fields. Either inflate
 * reads the blufi_activity2 layout and passes the result to bind. bind looks up each child in a
 * fixed order and either returns a fully filled binding or throws a NullPointerException naming
 * the first id it could not find. Callers hold the binding and use getRoot as the content view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class BlufiActivity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titlebar;

  @NonNull
  public final ImageView updateWifi;

  private BlufiActivity2Binding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titlebar, @NonNull ImageView updateWifi) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.updateWifi = updateWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlufiActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlufiActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // below with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.blufi_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlufiActivity2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in order: go_back, recycler_view, refresh_layout, titlebar, update_wifi. If
    // both refresh_layout and titlebar are absent, only refresh_layout is reported, because the
    // first failed check leaves the block with id still set to it.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      id = R.id.update_wifi;
      ImageView updateWifi = ViewBindings.findChildViewById(rootView, id);
      if (updateWifi == null) {
        break missingId;
      }

      // The lookups above search the root's children, not the root itself. The root is reused as
      // is and must be a LinearLayout.
      return new BlufiActivity2Binding((LinearLayout) rootView, goBack, recyclerView, refreshLayout,
          titlebar, updateWifi);
    }
    // This is reached only through a break. getResourceName turns the saved id into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
