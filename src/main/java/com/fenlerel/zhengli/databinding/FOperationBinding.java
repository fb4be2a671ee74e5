/*
 * View binding for f_operation: a title bar, a message text and a WebView under a LinearLayout
 * root. inflate builds the layout and passes it to bind. bind finds each required child in turn
 * and fails at the first one that is missing.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Holds the views of f_operation.
 */
public final class FOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final WebView webView;

  private FOperationBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titlebar, @NonNull TextView tvMsg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.tvMsg = tvMsg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.f_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first missing
    // view, and the lines after the block report that id.
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FOperationBinding((LinearLayout) rootView, titlebar, tvMsg, webView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
