/*
 * Binds setting_adapter_list_item, a row with an editable value field, unit and title labels, a
 * check image, a right-hand image and a title image. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and then call bind. bind requires all six children;
 * if one is absent, it throws a NullPointerException naming the first one in its lookup order.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class SettingAdapterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as EditText, so if the layout's ed_value view is some other kind of widget,
   * the assignment in bind throws ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final EditText edValue;

  @NonNull
  public final ImageView isCheck;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private SettingAdapterListItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edValue,
      @NonNull ImageView isCheck, @NonNull ImageView ivRight, @NonNull ImageView ivTitleImage,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.isCheck = isCheck;
    this.ivRight = ivRight;
    this.ivTitleImage = ivTitleImage;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAdapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added with addView only when attachToParent is true. A
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_adapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAdapterListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run in the order ed_value, isCheck, iv_right, iv_title_image, tv_title,
    // tvUnit. If, say, both iv_right and tvUnit are absent, the block is left with id at iv_right,
    // and only that name is reported.
    missingId: {
      id = R.id.ed_value;
      EditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.isCheck;
      ImageView isCheck = ViewBindings.findChildViewById(rootView, id);
      if (isCheck == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title_image;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of the wrong type
      // shows up as ClassCastException, not as a missing ID.
      return new SettingAdapterListItemBinding((LinearLayout) rootView, edValue, isCheck, ivRight,
          ivTitleImage, tvTitle, tvUnit);
    }
    // getResourceName maps the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
