/*
 * Gives typed access to the views of the dialog_verify_otp layout. inflate builds the tree and
 * passes its root to bind. bind fetches six required descendants by ID, including the app's
 * PinEntryEditText, and hands them with the root to the private constructor. The root
 * ConstraintLayout is kept both as rootView and as the public bottomSheet field, and a tree
 * lacking any required ID ends in an exception instead of a binding.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;
import com.garlaren.beneficiary.utils.PinEntryEditText;

public final class DialogVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  /**
   * bind succeeds only if the view under R.id.pinEntry is this class or a subclass; any other type
   * fails the assignment with ClassCastException.
   */
  @NonNull
  public final PinEntryEditText pinEntry;

  @NonNull
  public final TextView textViewResendOtp;

  @NonNull
  public final TextView textViewVerifyNow;

  private DialogVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView dialogTitle,
      @NonNull TextView dialogValidateNo, @NonNull TextView dialogValidateYes,
      @NonNull PinEntryEditText pinEntry, @NonNull TextView textViewResendOtp,
      @NonNull TextView textViewVerifyNow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogTitle = dialogTitle;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
    this.pinEntry = pinEntry;
    this.textViewResendOtp = textViewResendOtp;
    this.textViewVerifyNow = textViewVerifyNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params and keeps
    // the return value the layout root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Casts the root itself; a root that is not a ConstraintLayout throws here, before the child
      // lookups.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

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

      id = R.id.pinEntry;
      PinEntryEditText pinEntry = ViewBindings.findChildViewById(rootView, id);
      if (pinEntry == null) {
        break missingId;
      }

      id = R.id.textViewResendOtp;
      TextView textViewResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendOtp == null) {
        break missingId;
      }

      id = R.id.textViewVerifyNow;
      TextView textViewVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerifyNow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogVerifyOtpBinding((ConstraintLayout) rootView, bottomSheet, dialogTitle,
          dialogValidateNo, dialogValidateYes, pinEntry, textViewResendOtp, textViewVerifyNow);
    }
    // The message is built from whichever ID was assigned last, for example the full resource name
    // of textViewResendOtp when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
