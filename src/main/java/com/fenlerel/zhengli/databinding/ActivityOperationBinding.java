/*
 * Binds the activity_operation layout to a title bar and a WebView under a LinearLayout root.
 * inflate builds the tree and passes it to bind; bind looks up titlebar and then webView,
 * returning a binding only when both exist and otherwise throwing a NullPointerException that
 * names the missing id.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Standard platform WebView found by id webView; any page loading or settings are left to
   * callers.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller, after both children were found.
   */
  private ActivityOperationBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titlebar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    int id;
    // titlebar is checked first, so when both views are missing the message names titlebar.
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityOperationBinding((LinearLayout) rootView, titlebar, webView);
    }
    // Resolves whichever id failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
