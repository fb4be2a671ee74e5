/*
 * Wraps one inflated hgv_item row. Inflating or binding finds its five child views by id once, so
 * callers reach the name, number and unit texts and the line views through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which checks the children in a fixed order
 * and fails on the first one that is absent.
 */
package com.github.gzuliyujiang.hgv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.hgv.R;

public final class HgvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewLineLinearLayout;

  /**
   * Only bind calls this, and only after every child was found, so each field is non-null.
   */
  private HgvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvUnit, @NonNull View viewLine,
      @NonNull LinearLayout viewLineLinearLayout) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUnit = tvUnit;
    this.viewLine = viewLine;
    this.viewLineLinearLayout = viewLineLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HgvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HgvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still takes its layout params from
    // it; attaching is done separately below. If attachToParent is true, parent must be non-null
    // or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.hgv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HgvItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, whose id is then reported.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_linearLayout;
      LinearLayout viewLineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLinearLayout == null) {
        break missingId;
      }

      // The cast requires the root of hgv_item to be a LinearLayout; any other view type passed in
      // ends in a ClassCastException.
      return new HgvItemBinding((LinearLayout) rootView, tvName, tvNumber, tvUnit, viewLine,
          viewLineLinearLayout);
    }
    // Example: if tvUnit is absent, id holds R.id.tvUnit here and the message names that resource,
    // even though tvName and tvNumber were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
