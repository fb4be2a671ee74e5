/*
 * Holds typed references to the views of the activity_wifi_connect layout: a ConstraintLayout root
 * with two text views, a SuperButton, a RecyclerView, a TitleBar and an ImageView. Callers either
 * inflate the layout through one of the inflate overloads, which pass the new view tree to bind,
 * or hand an already inflated tree straight to bind. bind looks up every child by id in a fixed
 * order and builds the binding only when all of them are found. Otherwise it throws, naming the
 * first id it could not find. Fields are final and set once in the private constructor, so an
 * instance refers to exactly one view tree.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView already;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titlebar12;

  @NonNull
  public final TextView tvWifiTips;

  @NonNull
  public final ImageView wifiIcon;

  private ActivityWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView already, @NonNull SuperButton btnLogin,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titlebar12,
      @NonNull TextView tvWifiTips, @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.already = already;
    this.btnLogin = btnLogin;
    this.recyclerView = recyclerView;
    this.titlebar12 = titlebar12;
    this.tvWifiTips = tvWifiTips;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root belongs to no parent until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by addView instead, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.already;
      TextView already = ViewBindings.findChildViewById(rootView, id);
      if (already == null) {
        break missingId;
      }

      id = R.id.btn_login;
      SuperButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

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

      id = R.id.tv_wifi_tips;
      TextView tvWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTips == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // throws ClassCastException even after every child lookup has succeeded.
      return new ActivityWifiConnectBinding((ConstraintLayout) rootView, already, btnLogin,
          recyclerView, titlebar12, tvWifiTips, wifiIcon);
    }
    // Reached only through a break, so id holds the first lookup that returned null; for example,
    // if btn_login is absent, already was found and id equals R.id.btn_login, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
