/*
 * Binds the third slide, a layout made only of a LinearLayout root. The inflate overloads inflate
 * R.layout.slide_three and pass the result to bind. bind rejects null, casts the root, and stores
 * the same object as both rootView and relativeLayout, so the two references always agree.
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

public final class SlideThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeLayout;

  private SlideThreeBinding(@NonNull LinearLayout rootView,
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
  public static SlideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The slide is inflated without attaching so that inflate returns the slide's root. Adding it
    // to parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.slide_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideThreeBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView when the argument is null, since the
    // annotation does not prevent a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, because the only bound view is the root. relativeLayout is therefore
    // the same LinearLayout that getRoot returns.
    LinearLayout relativeLayout = (LinearLayout) rootView;

    return new SlideThreeBinding((LinearLayout) rootView, relativeLayout);
  }
}
