/*
 * Binds the dialog_name layout, a FrameLayout root holding a content LinearLayout, an EditText for
 * input, a unit TextView, and title, positive and negative controls. Callers get an instance only
 * from inflate or bind, and bind checks all six child views before calling the private
 * constructor. Once built, the binding holds every view as a non-null final field. A layout that
 * lacks one of them makes bind throw a NullPointerException naming the first missing id.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class DialogNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * The one editable field here; text is read from or written to it directly.
   */
  @NonNull
  public final EditText message;

  /**
   * A plain TextView, whereas positiveButton and title below are SuperButton, so code that styles
   * or wires both buttons must use the matching types.
   */
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final SuperButton positiveButton;

  @NonNull
  public final SuperButton title;

  @NonNull
  public final TextView tvUnit;

  private DialogNameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull EditText message, @NonNull TextView negativeButton,
      @NonNull SuperButton positiveButton, @NonNull SuperButton title, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither sized by nor
    // attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent decides below whether addView is
    // called, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each break jumps past the return straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      SuperButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      SuperButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogNameBinding((FrameLayout) rootView, content, message, negativeButton,
          positiveButton, title, tvUnit);
    }
    // For example, if only the title view is missing, id is R.id.title here and the message ends
    // with its resource name, id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
