/*
 * Gives typed access to the views of the configure_option_softap_form layout, so callers skip
 * repeated id lookups: two text inputs, three spinners and their LinearLayout containers. Both
 * inflate methods build the view tree and pass its root to bind. bind finds each required child,
 * reuses the root itself as softapOptions, and throws with the resource name of the first id it
 * cannot find. Instances come only from bind, and every field is fixed once the constructor runs.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ConfigureOptionSoftapFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner softapChannel;

  @NonNull
  public final Spinner softapMaxConnection;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * that id.
   */
  @NonNull
  public final LinearLayout softapOptions;

  @NonNull
  public final TextInputEditText softapPassword;

  @NonNull
  public final LinearLayout softapPasswordForm;

  @NonNull
  public final Spinner softapSecuritySp;

  @NonNull
  public final TextInputEditText softapSsid;

  @NonNull
  public final LinearLayout softapSsidForm;

  /**
   * Private, so bind is the only route to an instance, and it passes only views it has already
   * checked for null.
   */
  private ConfigureOptionSoftapFormBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner softapChannel, @NonNull Spinner softapMaxConnection,
      @NonNull LinearLayout softapOptions, @NonNull TextInputEditText softapPassword,
      @NonNull LinearLayout softapPasswordForm, @NonNull Spinner softapSecuritySp,
      @NonNull TextInputEditText softapSsid, @NonNull LinearLayout softapSsidForm) {
    this.rootView = rootView;
    this.softapChannel = softapChannel;
    this.softapMaxConnection = softapMaxConnection;
    this.softapOptions = softapOptions;
    this.softapPassword = softapPassword;
    this.softapPasswordForm = softapPasswordForm;
    this.softapSecuritySp = softapSecuritySp;
    this.softapSsid = softapSsid;
    this.softapSsidForm = softapSsidForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureOptionSoftapFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes from the XML get no container to be
    // resolved against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureOptionSoftapFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Adding is done by hand below,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.configure_option_softap_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureOptionSoftapFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The block either returns a full binding or is left by a break, so the lines after it run
    // only when a view is missing.
    missingId: {
      id = R.id.softap_channel;
      Spinner softapChannel = ViewBindings.findChildViewById(rootView, id);
      if (softapChannel == null) {
        break missingId;
      }

      id = R.id.softap_max_connection;
      Spinner softapMaxConnection = ViewBindings.findChildViewById(rootView, id);
      if (softapMaxConnection == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this line is reached only
      // after both spinners were found.
      LinearLayout softapOptions = (LinearLayout) rootView;

      id = R.id.softap_password;
      TextInputEditText softapPassword = ViewBindings.findChildViewById(rootView, id);
      if (softapPassword == null) {
        break missingId;
      }

      id = R.id.softap_password_form;
      LinearLayout softapPasswordForm = ViewBindings.findChildViewById(rootView, id);
      if (softapPasswordForm == null) {
        break missingId;
      }

      id = R.id.softap_security_sp;
      Spinner softapSecuritySp = ViewBindings.findChildViewById(rootView, id);
      if (softapSecuritySp == null) {
        break missingId;
      }

      id = R.id.softap_ssid;
      TextInputEditText softapSsid = ViewBindings.findChildViewById(rootView, id);
      if (softapSsid == null) {
        break missingId;
      }

      id = R.id.softap_ssid_form;
      LinearLayout softapSsidForm = ViewBindings.findChildViewById(rootView, id);
      if (softapSsidForm == null) {
        break missingId;
      }

      return new ConfigureOptionSoftapFormBinding((LinearLayout) rootView, softapChannel,
          softapMaxConnection, softapOptions, softapPassword, softapPasswordForm, softapSecuritySp,
          softapSsid, softapSsidForm);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout without
    // softap_password yields a message ending in id/softap_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
