/*
 * Holds typed references to the five child views of the fragment_help_support layout under its
 * LinearLayout root. inflate creates the tree and delegates to bind, which looks each view up by
 * id in declaration order and throws NullPointerException naming the first absent id, so a
 * returned binding has every field set.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class FragmentHelpSupportBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast means the layout root must be a LinearLayout or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentHelpSupportImgToolbarBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewPDFUrl;

  @NonNull
  public final TextView textViewVendorServiceCenters;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private FragmentHelpSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentHelpSupportImgToolbarBack, @NonNull LinearLayout llMain,
      @NonNull TextView textViewEmail, @NonNull TextView textViewPDFUrl,
      @NonNull TextView textViewVendorServiceCenters) {
    this.rootView = rootView;
    this.fragmentHelpSupportImgToolbarBack = fragmentHelpSupportImgToolbarBack;
    this.llMain = llMain;
    this.textViewEmail = textViewEmail;
    this.textViewPDFUrl = textViewPDFUrl;
    this.textViewVendorServiceCenters = textViewVendorServiceCenters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than the parent,
    // which is what bind needs; parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one, in the
    // order below, is reported.
    missingId: {
      id = R.id.fragment_helpSupport_img_toolbar_back;
      ImageView fragmentHelpSupportImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpSupportImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewPDFUrl;
      TextView textViewPDFUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewPDFUrl == null) {
        break missingId;
      }

      id = R.id.textViewVendorServiceCenters;
      TextView textViewVendorServiceCenters = ViewBindings.findChildViewById(rootView, id);
      if (textViewVendorServiceCenters == null) {
        break missingId;
      }

      return new FragmentHelpSupportBinding((LinearLayout) rootView,
          fragmentHelpSupportImgToolbarBack, llMain, textViewEmail, textViewPDFUrl,
          textViewVendorServiceCenters);
    }
    // Example: with the toolbar image and llMain present but textViewEmail missing, id holds
    // R.id.textViewEmail and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
