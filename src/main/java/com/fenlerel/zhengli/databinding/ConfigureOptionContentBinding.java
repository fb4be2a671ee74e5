/*
 * Binds a scrolling options section: a confirm button plus three included forms (select, softap
 * and station), each exposed as its own nested binding. bind first finds the button, then reuses
 * the root as scrollForm, then resolves each include in turn by binding it through its own class.
 * Any missing id, at this level or inside an include, stops the build with a NullPointerException.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;

public final class ConfigureOptionContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ScrollView scrollForm;

  @NonNull
  public final ConfigureOptionSelectFormBinding selectForm;

  @NonNull
  public final ConfigureOptionSoftapFormBinding softapForm;

  @NonNull
  public final ConfigureOptionStationFormBinding stationForm;

  private ConfigureOptionContentBinding(@NonNull ScrollView rootView, @NonNull Button confirm,
      @NonNull ScrollView scrollForm, @NonNull ConfigureOptionSelectFormBinding selectForm,
      @NonNull ConfigureOptionSoftapFormBinding softapForm,
      @NonNull ConfigureOptionStationFormBinding stationForm) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.scrollForm = scrollForm;
    this.selectForm = selectForm;
    this.softapForm = softapForm;
    this.stationForm = stationForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it is added by hand with
    // addView.
    View root = inflater.inflate(R.layout.configure_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureOptionContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is confirm, selectForm, softapForm, then stationForm. The first missing id
    // is the one reported.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // scroll_form is the root view itself, so it is cast rather than searched for. The child
      // lookups here do not match the root. As a result, rootView and scrollForm always refer to
      // the same object.
      ScrollView scrollForm = (ScrollView) rootView;

      id = R.id.selectForm;
      // Each include is found as a plain View and then passed to its own bind. That bind throws
      // with the inner id if a view inside the include is missing.
      View selectForm = ViewBindings.findChildViewById(rootView, id);
      if (selectForm == null) {
        break missingId;
      }
      ConfigureOptionSelectFormBinding binding_selectForm = ConfigureOptionSelectFormBinding.bind(selectForm);

      id = R.id.softapForm;
      View softapForm = ViewBindings.findChildViewById(rootView, id);
      if (softapForm == null) {
        break missingId;
      }
      ConfigureOptionSoftapFormBinding binding_softapForm = ConfigureOptionSoftapFormBinding.bind(softapForm);

      id = R.id.stationForm;
      View stationForm = ViewBindings.findChildViewById(rootView, id);
      if (stationForm == null) {
        break missingId;
      }
      ConfigureOptionStationFormBinding binding_stationForm = ConfigureOptionStationFormBinding.bind(stationForm);

      // The root is cast a second time here. Both casts need the top view of
      // configure_option_content to be a ScrollView.
      return new ConfigureOptionContentBinding((ScrollView) rootView, confirm, scrollForm,
          binding_selectForm, binding_softapForm, binding_stationForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
