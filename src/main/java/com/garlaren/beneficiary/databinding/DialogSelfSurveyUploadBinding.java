/*
 * Binds the self-survey upload dialog layout, a RelativeLayout root with a title and yes/no texts.
 * bottomSheet is the root view itself, while bind searches for the other three by id. If one
 * cannot be found, bind throws a NullPointerException naming it. The binding is built once and its
 * fields do not change.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogSelfSurveyUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  private DialogSelfSurveyUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull TextView dialogTitle,
      @NonNull TextView dialogValidateNo, @NonNull TextView dialogValidateYes) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogTitle = dialogTitle;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfSurveyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfSurveyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the inflated RelativeLayout, not
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_self_survey_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfSurveyUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast happens first, so a root that is not a RelativeLayout throws ClassCastException
      // before any lookup.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // dialog_validate_no and dialog_validate_yes are ids shared with the vendor and terms
      // dialogs. Each binding searches only under its own root, so they resolve to this layout's
      // views.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // With the title present but the no text absent, id is R.id.dialog_validate_no at the break,
      // and the yes lookup is skipped.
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

      return new DialogSelfSurveyUploadBinding((RelativeLayout) rootView, bottomSheet, dialogTitle,
          dialogValidateNo, dialogValidateYes);
    }
    // Reached only after a break; the message carries the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
