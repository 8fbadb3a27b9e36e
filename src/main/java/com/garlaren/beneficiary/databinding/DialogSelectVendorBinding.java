/*
 * Gives typed access to the vendor selection dialog layout: a LinearLayout root holding a vendor
 * Spinner, a countdown text, a RelativeLayout and yes/no texts. bottomSheet is taken from the root
 * itself rather than looked up, so it and getRoot refer to the same view. The inflate overloads
 * build the tree and pass it to bind. bind checks the five child ids in order and throws, naming
 * the first one absent.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogSelectVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlScheme;

  /**
   * Only the Spinner view is resolved here; no adapter or selection is set by the binding.
   */
  @NonNull
  public final Spinner spinnerVendorList;

  /**
   * Typed as AppCompatTextView, so the layout must declare that type or a subclass at this id. A
   * plain TextView there would make the generic assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCountDownTimer;

  private DialogSelectVendorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView dialogValidateNo,
      @NonNull TextView dialogValidateYes, @NonNull RelativeLayout fragmentAddGrievanceRlScheme,
      @NonNull Spinner spinnerVendorList, @NonNull AppCompatTextView tvCountDownTimer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
    this.fragmentAddGrievanceRlScheme = fragmentAddGrievanceRlScheme;
    this.spinnerVendorList = spinnerVendorList;
    this.tvCountDownTimer = tvCountDownTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; attachToRoot stays false so the
    // LinearLayout root, not parent, is bound.
    View root = inflater.inflate(R.layout.dialog_select_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVendorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // any missing-view check.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.dialog_validate_no;
      TextView dialogValidateNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogValidateNo == null) {
        break missingId;
      }

      id = R.id.dialog_validate_yes;
      TextView dialogValidateYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogValidateYes == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_rl_scheme;
      RelativeLayout fragmentAddGrievanceRlScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlScheme == null) {
        break missingId;
      }

      // If the yes/no texts and the RelativeLayout are found but spinnerVendorList is not, the
      // message names spinnerVendorList and tvCountDownTimer is never searched.
      id = R.id.spinnerVendorList;
      Spinner spinnerVendorList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVendorList == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimer;
      AppCompatTextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as bottomSheet.
      return new DialogSelectVendorBinding((LinearLayout) rootView, bottomSheet, dialogValidateNo,
          dialogValidateYes, fragmentAddGrievanceRlScheme, spinnerVendorList, tvCountDownTimer);
    }
    // Converts the failing id to its resource name and throws, so a partial binding is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
