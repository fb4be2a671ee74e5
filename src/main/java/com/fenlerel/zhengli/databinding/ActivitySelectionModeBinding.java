/*
 * Binds the activity_selection_mode layout, whose root is a ConstraintLayout, and exposes five
 * required children: three LinearLayouts and two TextViews. The inflate overloads produce the view
 * tree and delegate to bind. Bind finds each child by id and builds the immutable binding only if
 * all five exist; otherwise it throws a NullPointerException with the missing resource name.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ActivitySelectionModeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings, so getRoot and
   * the cast in bind both expect that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout automaticSearch;

  @NonNull
  public final LinearLayout scanCode;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout txtbar;

  /**
   * Only bind calls this, and only with views it has already confirmed are non-null.
   */
  private ActivitySelectionModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout automaticSearch, @NonNull LinearLayout scanCode,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull LinearLayout txtbar) {
    this.rootView = rootView;
    this.automaticSearch = automaticSearch;
    this.scanCode = scanCode;
    this.text1 = text1;
    this.text2 = text2;
    this.txtbar = txtbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selection_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run automatic_search, scan_code, text1, text2, then txtbar. When text1 and txtbar are
    // both absent, id still holds text1 at the break, so text1 is reported.
    missingId: {
      id = R.id.automatic_search;
      LinearLayout automaticSearch = ViewBindings.findChildViewById(rootView, id);
      if (automaticSearch == null) {
        break missingId;
      }

      id = R.id.scan_code;
      LinearLayout scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.txtbar;
      LinearLayout txtbar = ViewBindings.findChildViewById(rootView, id);
      if (txtbar == null) {
        break missingId;
      }

      // Every child was found. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ActivitySelectionModeBinding((ConstraintLayout) rootView, automaticSearch,
          scanCode, text1, text2, txtbar);
    }
    // Maps the failing int id to a name such as <package>:id/txtbar for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
