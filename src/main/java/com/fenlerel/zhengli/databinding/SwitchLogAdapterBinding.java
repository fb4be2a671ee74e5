/*
 * Binds switch_log_adapter, a row with an index label, a title label, an inner LinearLayout and
 * two plain View lines above and below. inflate creates the view detached and optionally attaches
 * it before calling bind. bind resolves the five children by ID in order and throws
 * NullPointerException with the resource name of the first one missing, so a returned binding has
 * all five set.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class SwitchLogAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLayout;

  /**
   * This field is typed as plain View, so any widget with this ID satisfies the lookup. The same
   * holds for idLineTop.
   */
  @NonNull
  public final View idLineBottom;

  @NonNull
  public final View idLineTop;

  @NonNull
  public final TextView idShowTitle;

  @NonNull
  public final TextView tvIndex;

  private SwitchLogAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLayout, @NonNull View idLineBottom, @NonNull View idLineTop,
      @NonNull TextView idShowTitle, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.idLayout = idLayout;
    this.idLineBottom = idLineBottom;
    this.idLineTop = idLineTop;
    this.idShowTitle = idShowTitle;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; addView does that only on request. A null parent combined
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.switch_log_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLogAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.id_layout;
      // id_layout is a child found by ID, not the root. If it is missing, this is the first and
      // only name reported, because the check order starts here.
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_line_bottom;
      View idLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (idLineBottom == null) {
        break missingId;
      }

      id = R.id.id_line_top;
      View idLineTop = ViewBindings.findChildViewById(rootView, id);
      if (idLineTop == null) {
        break missingId;
      }

      id = R.id.id_show_title;
      TextView idShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (idShowTitle == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed. A root of another
      // type throws ClassCastException.
      return new SwitchLogAdapterBinding((LinearLayout) rootView, idLayout, idLineBottom, idLineTop,
          idShowTitle, tvIndex);
    }
    // The message names the ID held in id at the break, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
