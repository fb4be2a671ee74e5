/*
 * Binds the activity_bluetooth_succeed layout: inflate turns the layout into a view tree, and bind
 * looks up three children by id under the root, keeping them with the root in final fields. A
 * missing child stops the lookup and raises a NullPointerException that names its resource id.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class ActivityBluetoothSucceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final SuperButton btnOk;

  @NonNull
  public final TitleBar titlebar12;

  private ActivityBluetoothSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bluetoothIcon, @NonNull SuperButton btnOk, @NonNull TitleBar titlebar12) {
    this.rootView = rootView;
    this.bluetoothIcon = bluetoothIcon;
    this.btnOk = btnOk;
    this.titlebar12 = titlebar12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_bluetooth_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSucceedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and reaches the error path; for example, if btn_ok is absent, id is
    // R.id.btn_ok and titlebar12 is never searched.
    missingId: {
      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // findChildViewById is generic, so a view with this id that is not a SuperButton throws
      // ClassCastException at this assignment instead of returning null.
      SuperButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.titlebar12;
      TitleBar titlebar12 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar12 == null) {
        break missingId;
      }

      return new ActivityBluetoothSucceedBinding((ConstraintLayout) rootView, bluetoothIcon, btnOk,
          titlebar12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
