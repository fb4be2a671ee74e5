/*
 * Gives typed access to the configure_option_station_form layout: an autocomplete SSID field, a
 * password EditText, a password row and an ImageView, with the root LinearLayout also kept as
 * stationOptions. inflate builds the tree and hands its root to bind. bind looks up four children
 * in a fixed order and throws naming the first id that is absent. Callers read the public final
 * fields after bind succeeds.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ConfigureOptionStationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stationOptions;

  @NonNull
  public final AppCompatAutoCompleteTextView stationSsid;

  @NonNull
  public final EditText stationWifiPassword;

  @NonNull
  public final LinearLayout stationWifiPasswordForm;

  /**
   * Typed as an ImageView, so the view with id station_wifi_ssid_form must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView stationWifiSsidForm;

  private ConfigureOptionStationFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stationOptions, @NonNull AppCompatAutoCompleteTextView stationSsid,
      @NonNull EditText stationWifiPassword, @NonNull LinearLayout stationWifiPasswordForm,
      @NonNull ImageView stationWifiSsidForm) {
    this.rootView = rootView;
    this.stationOptions = stationOptions;
    this.stationSsid = stationSsid;
    this.stationWifiPassword = stationWifiPassword;
    this.stationWifiPasswordForm = stationWifiPasswordForm;
    this.stationWifiSsidForm = stationWifiSsidForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureOptionStationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so whoever takes getRoot() must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureOptionStationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the view is added below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.configure_option_station_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureOptionStationFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing id is reported.
      LinearLayout stationOptions = (LinearLayout) rootView;

      id = R.id.station_ssid;
      AppCompatAutoCompleteTextView stationSsid = ViewBindings.findChildViewById(rootView, id);
      if (stationSsid == null) {
        break missingId;
      }

      id = R.id.station_wifi_password;
      EditText stationWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (stationWifiPassword == null) {
        break missingId;
      }

      id = R.id.station_wifi_password_form;
      LinearLayout stationWifiPasswordForm = ViewBindings.findChildViewById(rootView, id);
      if (stationWifiPasswordForm == null) {
        break missingId;
      }

      id = R.id.station_wifi_ssid_form;
      ImageView stationWifiSsidForm = ViewBindings.findChildViewById(rootView, id);
      if (stationWifiSsidForm == null) {
        break missingId;
      }

      return new ConfigureOptionStationFormBinding((LinearLayout) rootView, stationOptions,
          stationSsid, stationWifiPassword, stationWifiPasswordForm, stationWifiSsidForm);
    }
    // Only reached via break, with id still holding the failed lookup. For example, it holds
    // station_wifi_password when station_ssid was found and the password field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
