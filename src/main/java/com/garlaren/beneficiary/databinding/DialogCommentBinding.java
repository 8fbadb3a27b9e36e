/*
 * Gives typed access to the views of the comment dialog layout. Its root is a CardView holding a
 * comment field, an approve/unapprove radio pair in a radio group, a submit text and a label.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind resolves every child view once and
 * throws if any is absent, so each public field is non-null for the life of the binding.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

/**
 * Instances come only from bind through the private constructor, so a binding always holds views
 * found under a single root.
 */
public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText dialogCommentEdtComment;

  @NonNull
  public final RadioButton dialogCommentRbApprove;

  @NonNull
  public final RadioButton dialogCommentRbUnapprove;

  @NonNull
  public final RadioGroup dialogCommentRgStatus;

  @NonNull
  public final TextView dialogCommentTxtSubmit;

  @NonNull
  public final TextView textViewComment;

  private DialogCommentBinding(@NonNull CardView rootView,
      @NonNull EditText dialogCommentEdtComment, @NonNull RadioButton dialogCommentRbApprove,
      @NonNull RadioButton dialogCommentRbUnapprove, @NonNull RadioGroup dialogCommentRgStatus,
      @NonNull TextView dialogCommentTxtSubmit, @NonNull TextView textViewComment) {
    this.rootView = rootView;
    this.dialogCommentEdtComment = dialogCommentEdtComment;
    this.dialogCommentRbApprove = dialogCommentRbApprove;
    this.dialogCommentRbUnapprove = dialogCommentRbUnapprove;
    this.dialogCommentRgStatus = dialogCommentRgStatus;
    this.dialogCommentTxtSubmit = dialogCommentTxtSubmit;
    this.textViewComment = textViewComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and is left for the caller to place, for example in a dialog.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced for addView.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the inflated view itself is what gets
    // bound, with layout params taken from parent. Attaching inside inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the comment field is found but the approve button is not, id holds
    // R.id.dialog_comment_rb_approve at the break, and the later lookups are skipped.
    missingId: {
      id = R.id.dialog_comment_edt_comment;
      EditText dialogCommentEdtComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentEdtComment == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rb_approve;
      RadioButton dialogCommentRbApprove = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRbApprove == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rb_unapprove;
      RadioButton dialogCommentRbUnapprove = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRbUnapprove == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rg_status;
      RadioGroup dialogCommentRgStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRgStatus == null) {
        break missingId;
      }

      id = R.id.dialog_comment_txt_submit;
      TextView dialogCommentTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentTxtSubmit == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast assumes the layout root is a
      // CardView; any other root type fails here with a ClassCastException.
      return new DialogCommentBinding((CardView) rootView, dialogCommentEdtComment,
          dialogCommentRbApprove, dialogCommentRbUnapprove, dialogCommentRgStatus,
          dialogCommentTxtSubmit, textViewComment);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks. Throwing here means no half-filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
