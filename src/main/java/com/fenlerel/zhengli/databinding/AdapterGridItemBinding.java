/*
 * Binds adapter_grid_item, a LinearLayout root, to final fields. The fields are two sets of name,
 * number and unit text views (the second set suffixed 1), a plain View view_line and two inner
 * LinearLayouts. The inflate overloads build the tree and call bind. bind resolves the nine
 * children in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws with the name of the first absent id.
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

/**
 * Grid Item（两列数值）的 ViewBinding 包装。
 */
public final class AdapterGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit1;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under view_line, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewLineLinearLayout;

  @NonNull
  public final LinearLayout viewLineLinearLayout1;

  /**
   * Arguments bind by position: with six TextView parameters in a row, swapping two compiles but
   * wires the wrong views to the fields.
   */
  private AdapterGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvNumber, @NonNull TextView tvNumber1,
      @NonNull TextView tvUnit, @NonNull TextView tvUnit1, @NonNull View viewLine,
      @NonNull LinearLayout viewLineLinearLayout, @NonNull LinearLayout viewLineLinearLayout1) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvNumber = tvNumber;
    this.tvNumber1 = tvNumber1;
    this.tvUnit = tvUnit;
    this.tvUnit1 = tvUnit1;
    this.viewLine = viewLine;
    this.viewLineLinearLayout = viewLineLinearLayout;
    this.viewLineLinearLayout1 = viewLineLinearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind to use; addView then attaches it and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Example of the ordering: if tvNumber and tvUnit1 are both missing, tvName and tvName1 are
    // found, the block breaks at tvNumber, and only tvNumber is named in the message.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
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

      id = R.id.view_line_linearLayout1;
      LinearLayout viewLineLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLinearLayout1 == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a wrongly typed root throws
      // ClassCastException only after all nine lookups pass.
      return new AdapterGridItemBinding((LinearLayout) rootView, tvName, tvName1, tvNumber,
          tvNumber1, tvUnit, tvUnit1, viewLine, viewLineLinearLayout, viewLineLinearLayout1);
    }
    // The stored id comes from the lookup that failed; getResourceName converts it to a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
