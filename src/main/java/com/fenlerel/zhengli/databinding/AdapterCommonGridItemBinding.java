/*
 * Binds the adapter_common_grid_item layout, whose root is an XUIAlphaLinearLayout, to fields for
 * one image view and two text views, with llContainer pointing at the root itself. The inflate
 * overloads create the tree and pass it to bind. bind casts the root first, then finds the three
 * children in order. It returns a binding only when all of them exist, and otherwise throws,
 * naming the first missing id.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 通用 Grid Item（标题+副标题+图标）的 ViewBinding 包装。
 */
public final class AdapterCommonGridItemBinding implements ViewBinding {
  @NonNull
  private final XUIAlphaLinearLayout rootView;

  @NonNull
  public final XUIAlphaLinearLayout llContainer;

  @NonNull
  public final RadiusImageView rivItem;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AdapterCommonGridItemBinding(@NonNull XUIAlphaLinearLayout rootView,
      @NonNull XUIAlphaLinearLayout llContainer, @NonNull RadiusImageView rivItem,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rivItem = rivItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XUIAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, so bind can cast it; attaching
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_common_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not an XUIAlphaLinearLayout fails with
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static AdapterCommonGridItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    XUIAlphaLinearLayout llContainer = (XUIAlphaLinearLayout) rootView;

    // Holds the id of the lookup in progress, so the throw after the block can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.riv_item;
      RadiusImageView rivItem = ViewBindings.findChildViewById(rootView, id);
      if (rivItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passing llContainer twice makes rootView and llContainer the same object, so changes made
      // through either field affect the one root view.
      return new AdapterCommonGridItemBinding(llContainer, llContainer, rivItem, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
