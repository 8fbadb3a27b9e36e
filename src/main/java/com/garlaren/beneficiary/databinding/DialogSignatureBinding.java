/*
 * Gives typed access to the views of the dialog_signature layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up six required descendants by ID and
 * hands them, with the root, to the private constructor. The root ConstraintLayout is stored
 * twice: as rootView for getRoot and as the public bottomSheet field. All fields are final, so one
 * binding describes one view tree for its whole life, and a tree lacking any required ID makes
 * bind throw rather than return a partial binding.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.garlaren.beneficiary.R;

public final class DialogSignatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies the same object here and for bottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button dialogSignatureBtnClear;

  @NonNull
  public final Button dialogSignatureBtnSave;

  /**
   * Typed as the signature-pad library view, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SignaturePad dialogSignatureSignaturePad;

  @NonNull
  public final TextView dialogSignatureTxtTitle;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  /**
   * Private, so instances come only from bind, which has already rejected any null child.
   */
  private DialogSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout buttonsContainer,
      @NonNull Button dialogSignatureBtnClear, @NonNull Button dialogSignatureBtnSave,
      @NonNull SignaturePad dialogSignatureSignaturePad, @NonNull TextView dialogSignatureTxtTitle,
      @NonNull RelativeLayout signaturePadContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonsContainer = buttonsContainer;
    this.dialogSignatureBtnClear = dialogSignatureBtnClear;
    this.dialogSignatureBtnSave = dialogSignatureBtnSave;
    this.dialogSignatureSignaturePad = dialogSignatureSignaturePad;
    this.dialogSignatureTxtTitle = dialogSignatureTxtTitle;
    this.signaturePadContainer = signaturePadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; false keeps the result the layout's own root
    // rather than the parent, so bind below always sees the dialog's root.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as bottomSheet; a root that is not a ConstraintLayout fails this cast
      // before any lookup runs.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        // Jumps past the return to the throw, with id still naming this view.
        break missingId;
      }

      id = R.id.dialog_signature_btn_clear;
      Button dialogSignatureBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureBtnClear == null) {
        break missingId;
      }

      id = R.id.dialog_signature_btn_save;
      Button dialogSignatureBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_signature_signature_pad;
      SignaturePad dialogSignatureSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureSignaturePad == null) {
        break missingId;
      }

      id = R.id.dialog_signature_txt_title;
      TextView dialogSignatureTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureTxtTitle == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      return new DialogSignatureBinding((ConstraintLayout) rootView, bottomSheet, buttonsContainer,
          dialogSignatureBtnClear, dialogSignatureBtnSave, dialogSignatureSignaturePad,
          dialogSignatureTxtTitle, signaturePadContainer);
    }
    // id holds the ID of the first lookup that came back null; if only the clear button is absent,
    // the message ends with the full resource name of dialog_signature_btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
