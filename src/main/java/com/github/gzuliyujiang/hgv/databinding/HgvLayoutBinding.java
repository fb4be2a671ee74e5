/*
 * Binds the hgv_layout views (a grid, a seek bar indicator and a horizontal scroll view) that are
 * inflated straight into a container the caller supplies. The container itself becomes the binding
 * root, so bind searches its children for the three ids and fails on the first missing one.
 */
package com.github.gzuliyujiang.hgv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.hgv.ExHorizontalScrollView;
import com.github.gzuliyujiang.hgv.NoScrollGridView;
import com.github.gzuliyujiang.hgv.R;

public final class HgvLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NoScrollGridView hgvGrid;

  @NonNull
  public final SeekBar hgvIndicator;

  @NonNull
  public final com.github.gzuliyujiang.hgv.ExHorizontalScrollView hgvScroll;

  /**
   * Reached only from bind once all three children were found.
   */
  private HgvLayoutBinding(@NonNull View rootView, @NonNull NoScrollGridView hgvGrid,
      @NonNull SeekBar hgvIndicator,
      @NonNull com.github.gzuliyujiang.hgv.ExHorizontalScrollView hgvScroll) {
    this.rootView = rootView;
    this.hgvGrid = hgvGrid;
    this.hgvIndicator = hgvIndicator;
    this.hgvScroll = hgvScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HgvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the method rejects it before inflating,
    // since the layout has to go into a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookup that follows
    // runs on parent rather than on the view that inflate returns.
    inflater.inflate(R.layout.hgv_layout, parent);
    // The parent becomes getRoot, so the root can also hold children the caller added earlier.
    return bind(parent);
  }

  @NonNull
  public static HgvLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, whose id is then reported.
    int id;
    missingId: {
      id = R.id.hgv_grid;
      NoScrollGridView hgvGrid = ViewBindings.findChildViewById(rootView, id);
      if (hgvGrid == null) {
        break missingId;
      }

      id = R.id.hgv_indicator;
      SeekBar hgvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hgvIndicator == null) {
        break missingId;
      }

      id = R.id.hgv_scroll;
      ExHorizontalScrollView hgvScroll = ViewBindings.findChildViewById(rootView, id);
      if (hgvScroll == null) {
        break missingId;
      }

      // No cast is made here, so any view whose descendants carry these three ids can serve as
      // root.
      return new HgvLayoutBinding(rootView, hgvGrid, hgvIndicator, hgvScroll);
    }
    // id still holds the last id tried, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
