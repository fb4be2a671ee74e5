/*
 * Binds the activity_my layout, rooted in a ConstraintLayout, to five required children: a back
 * image button, two image views, a RecyclerView and a text view. The inflate overloads inflate the
 * layout and delegate to bind; bind resolves each id under the root in turn and builds the
 * instance only when all are present. A missing id stops the lookups and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ActivityMyBinding implements ViewBinding {
  /**
   * ConstraintLayout root, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Image view with rounded corners, separate from the plain ImageView myImage.
   */
  @NonNull
  public final RadiusImageView touxiang;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; its arguments follow the order in which bind resolves them.
   */
  private ActivityMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBack,
      @NonNull ImageView myImage, @NonNull RecyclerView recyclerView,
      @NonNull RadiusImageView touxiang, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.myImage = myImage;
    this.recyclerView = recyclerView;
    this.touxiang = touxiang;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view instead of the parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      // NullPointerException results if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set, so breaking out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_image;
      ImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
        break missingId;
      }

      // This id is the camelCase recyclerView, unlike the snake_case ids around it; it must match
      // the layout exactly or bind fails here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.touxiang;
      RadiusImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // ClassCastException here if the root element is not a ConstraintLayout.
      return new ActivityMyBinding((ConstraintLayout) rootView, ivBack, myImage, recyclerView,
          touxiang, tvVersion);
    }
    // Maps the failing int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
