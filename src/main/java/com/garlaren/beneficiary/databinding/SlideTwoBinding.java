/*
 * Binds the second slide, whose layout consists of one LinearLayout root. The inflate overloads
 * inflate R.layout.slide_two and forward the view to bind. bind checks for null, casts the root,
 * and uses that single object for both rootView and relativeLayout, so no child lookup can fail.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlaren.beneficiary.R;

public final class SlideTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeLayout;

  private SlideTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the slide's root and not the parent. The
    // parent receives it only when attachToParent is true.
    View root = inflater.inflate(R.layout.slide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideTwoBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming rootView, because @NonNull is not
    // checked when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as relativeLayout. Casting it to LinearLayout throws ClassCastException if
    // the inflated root has another type.
    LinearLayout relativeLayout = (LinearLayout) rootView;

    return new SlideTwoBinding((LinearLayout) rootView, relativeLayout);
  }
}
