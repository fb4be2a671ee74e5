/*
 * Gives typed access to the data_list_info_adapter layout: copy and speed TextViews, a
 * SuperButton, three LinearLayout rows, and the start and end time TextViews. inflate produces a
 * root that bind searches for eight ids in a fixed order. All eight must exist, or bind throws
 * naming the first absent one. The root is kept only as rootView and returned by getRoot.
 */
package com.fenlerel.zhengli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlerel.zhengli.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class DataListInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  /**
   * Typed as the XUI SuperButton, so the btn_moisturizing view must be that widget or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperButton btnMoisturizing;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final LinearLayout lineSpeed;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final LinearLayout lineTimeEnd;

  @NonNull
  public final TextView timeEnd1;

  @NonNull
  public final TextView timeStart;

  /**
   * Private; only bind calls it, after every one of the eight lookups returned a view.
   */
  private DataListInfoAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull SuperButton btnMoisturizing, @NonNull TextView btnSpeed,
      @NonNull LinearLayout lineSpeed, @NonNull LinearLayout lineTime,
      @NonNull LinearLayout lineTimeEnd, @NonNull TextView timeEnd1, @NonNull TextView timeStart) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnMoisturizing = btnMoisturizing;
    this.btnSpeed = btnSpeed;
    this.lineSpeed = lineSpeed;
    this.lineTime = lineTime;
    this.lineTimeEnd = lineTimeEnd;
    this.timeEnd1 = timeEnd1;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataListInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here by hand rather than by the inflater, so true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.data_list_info_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataListInfoAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Checks run from btn_copy through time_start, so when several views are missing the earliest
    // in this sequence is the one reported.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_moisturizing;
      SuperButton btnMoisturizing = ViewBindings.findChildViewById(rootView, id);
      if (btnMoisturizing == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.line_speed;
      LinearLayout lineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeed == null) {
        break missingId;
      }

      id = R.id.line_time;
      LinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.line_time_end;
      LinearLayout lineTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeEnd == null) {
        break missingId;
      }

      id = R.id.time_end1;
      TextView timeEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd1 == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must also be a LinearLayout or
      // this cast throws.
      return new DataListInfoAdapterBinding((LinearLayout) rootView, btnCopy, btnMoisturizing,
          btnSpeed, lineSpeed, lineTime, lineTimeEnd, timeEnd1, timeStart);
    }
    // id still holds the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
