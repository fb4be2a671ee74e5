/*
 * Binds the activity_error_message layout: a LinearLayout root with a toolbar, a title, an image,
 * two text views and a RecyclerView. Callers get an instance from inflate or bind. bind checks
 * each ID in the listed order, and the first one not found under the root ends the search with a
 * NullPointerException naming it. The fields are public and final, so the views are read directly
 * and cannot be replaced after binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ActivityErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final ImageView imSettingParmeter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelect;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; only bind calls it, after every argument has passed a null check.
   */
  private ActivityErrorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView centerTitle, @NonNull ImageView imSettingParmeter,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvDelect,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.imSettingParmeter = imSettingParmeter;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDelect = tvDelect;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs; when attaching is
    // requested, it is done just after with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searched for under rootView only, so a view with the same ID outside this layout is not
      // picked up.
      id = R.id.center_title;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.im_setting_parmeter;
      ImageView imSettingParmeter = ViewBindings.findChildViewById(rootView, id);
      if (imSettingParmeter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported: if both tv_delect and tv_msg are
      // absent, only tv_delect appears in the message.
      id = R.id.tv_delect;
      TextView tvDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDelect == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityErrorMessageBinding((LinearLayout) rootView, centerTitle,
          imSettingParmeter, recyclerView, toolbar, tvDelect, tvMsg);
    }
    // getResourceName gives the ID's name rather than its number, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
