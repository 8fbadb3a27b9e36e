/*
 * Gives typed access to the fragment_faq layout: inflate builds the tree and passes its root to
 * bind, which fetches the single required child and pairs it with the LinearLayout root in the
 * private constructor.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentFaqImgToolbarBack;

  private FragmentFaqBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentFaqImgToolbarBack) {
    this.rootView = rootView;
    this.fragmentFaqImgToolbarBack = fragmentFaqImgToolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching keeps the returned view the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.id.fragment_faq_img_toolbar_back;
      ImageView fragmentFaqImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaqImgToolbarBack == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentFaqBinding((LinearLayout) rootView, fragmentFaqImgToolbarBack);
    }
    // With a single lookup, id can only name fragment_faq_img_toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
