/*
 * Binds a RelativeLayout form row that pairs a Spinner with a TextView, both reached through final
 * fields. It is inflated from the configure_option_select_form layout, or bound from an existing
 * view when ConfigureOptionContentBinding resolves its selectForm include. bind returns only when
 * both children are found.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ConfigureOptionSelectFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner deviceModeSp;

  @NonNull
  public final TextView deviceModeText;

  private ConfigureOptionSelectFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner deviceModeSp, @NonNull TextView deviceModeText) {
    this.rootView = rootView;
    this.deviceModeSp = deviceModeSp;
    this.deviceModeText = deviceModeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureOptionSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureOptionSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching with addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.configure_option_select_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureOptionSelectFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The spinner is checked before the text. If both are missing, only device_mode_sp is named in
    // the exception.
    missingId: {
      id = R.id.device_mode_sp;
      Spinner deviceModeSp = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeSp == null) {
        break missingId;
      }

      id = R.id.device_mode_text;
      TextView deviceModeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeText == null) {
        break missingId;
      }

      // When this class is bound as an include, the view with id selectForm must be this
      // RelativeLayout. Otherwise the cast throws ClassCastException.
      return new ConfigureOptionSelectFormBinding((RelativeLayout) rootView, deviceModeSp,
          deviceModeText);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
