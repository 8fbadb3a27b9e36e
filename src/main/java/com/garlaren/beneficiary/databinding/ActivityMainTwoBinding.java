/*
 * Binds the activity_main_two layout: a RelativeLayout root holding three Buttons, an EditText, a
 * TextView and a LinearLayout. inflate builds the tree and hands its root to bind. bind looks up
 * the six ids in order and either returns a binding of all of them or throws naming the first
 * absent one.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class ActivityMainTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final EditText deviceName;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button open;

  @NonNull
  public final Button stop;

  /**
   * bind must pass arguments in exactly this order. The three Button parameters close, open and
   * stop could be swapped without any compile error, and each field would then hold the wrong
   * view.
   */
  private ActivityMainTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull EditText deviceName, @NonNull TextView label, @NonNull LinearLayout linearLayout,
      @NonNull Button open, @NonNull Button stop) {
    this.rootView = rootView;
    this.close = close;
    this.deviceName = deviceName;
    this.label = label;
    this.linearLayout = linearLayout;
    this.open = open;
    this.stop = stop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTwoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups go close, deviceName, label, linearLayout, open, stop. If close exists but
      // deviceName does not, id is left at R.id.deviceName and the message names that view,
      // whatever follows it.
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deviceName;
      EditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.open;
      Button open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMainTwoBinding((RelativeLayout) rootView, close, deviceName, label,
          linearLayout, open, stop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
