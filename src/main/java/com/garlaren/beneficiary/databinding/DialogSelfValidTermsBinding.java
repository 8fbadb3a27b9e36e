/*
 * Gives typed access to the self-validation terms dialog, a LinearLayout root with three
 * AppCompatCheckBox views, a title and yes/no texts. The root doubles as bottomSheet. bind
 * resolves the six children in a fixed order: three checkboxes, title, no, yes. It either returns
 * a fully populated binding or throws a NullPointerException naming the first missing id, so
 * callers never see partly bound fields.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogSelfValidTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Each checkbox field must be backed by an AppCompatCheckBox or subclass. A plain CheckBox at
   * that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkbox2;

  @NonNull
  public final AppCompatCheckBox checkbox3;

  @NonNull
  public final AppCompatCheckBox checkbox4;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  private DialogSelfValidTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatCheckBox checkbox2,
      @NonNull AppCompatCheckBox checkbox3, @NonNull AppCompatCheckBox checkbox4,
      @NonNull TextView dialogTitle, @NonNull TextView dialogValidateNo,
      @NonNull TextView dialogValidateYes) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.dialogTitle = dialogTitle;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfValidTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller supplies the container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfValidTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; attachToRoot is false so the
    // LinearLayout root is what gets bound.
    View root = inflater.inflate(R.layout.dialog_self_valid_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfValidTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a non-LinearLayout root fails with ClassCastException rather
      // than a missing-view error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // With checkbox2 and checkbox3 present but checkbox4 absent, id is R.id.checkbox4 at the
      // break, and the title and button lookups never run.
      id = R.id.checkbox2;
      AppCompatCheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      AppCompatCheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      AppCompatCheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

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

      // Reached only when all six lookups returned non-null; the root is passed both as rootView
      // and as bottomSheet.
      return new DialogSelfValidTermsBinding((LinearLayout) rootView, bottomSheet, checkbox2,
          checkbox3, checkbox4, dialogTitle, dialogValidateNo, dialogValidateYes);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
