/*
 * View binding for fragment_profile: two menu rows, about and settings, under a LinearLayout root.
 * inflate builds the layout and passes it to bind. bind looks up both rows and throws, naming the
 * id, if either is missing.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * Holds the views of fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView menuAbout;

  @NonNull
  public final SuperTextView menuSettings;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView menuAbout, @NonNull SuperTextView menuSettings) {
    this.rootView = rootView;
    this.menuAbout = menuAbout;
    this.menuSettings = menuSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it on the missing view. If menu_about is
    // present but menu_settings is not, the message names menu_settings.
    missingId: {
      id = R.id.menu_about;
      SuperTextView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      SuperTextView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      // Reached only with both rows found. The root must be a LinearLayout for the cast.
      return new FragmentProfileBinding((LinearLayout) rootView, menuAbout, menuSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
