/*
 * Binds a ConstraintLayout screen made of a LinearLayout bar and an included options section,
 * which is exposed as a nested ConfigureOptionContentBinding. bind resolves the include and then
 * the bar. Resolving the include pulls in the whole nested chain beneath it: content, then the
 * select, softap and station forms. A failure anywhere in that chain surfaces here as an
 * exception.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ConfigureOptionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfigureOptionContentBinding optionContent;

  @NonNull
  public final LinearLayout txtbar;

  private ConfigureOptionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigureOptionContentBinding optionContent, @NonNull LinearLayout txtbar) {
    this.rootView = rootView;
    this.optionContent = optionContent;
    this.txtbar = txtbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureOptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureOptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attachment happens below with addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.configure_option_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureOptionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The optionContent include is resolved before txtbar, so a broken include is reported even
    // when txtbar is also missing.
    missingId: {
      id = R.id.optionContent;
      View optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }
      // This call recurses into three further bind calls. The thrown message names the deepest
      // missing id, while id here stays optionContent.
      ConfigureOptionContentBinding binding_optionContent = ConfigureOptionContentBinding.bind(optionContent);

      id = R.id.txtbar;
      LinearLayout txtbar = ViewBindings.findChildViewById(rootView, id);
      if (txtbar == null) {
        break missingId;
      }

      // The screen's top view must be a ConstraintLayout for this cast.
      return new ConfigureOptionActivityBinding((ConstraintLayout) rootView,
          binding_optionContent, txtbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
