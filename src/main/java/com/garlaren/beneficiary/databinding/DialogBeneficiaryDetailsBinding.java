/*
 * Binds the seven TextViews and one plain View of the dialog_beneficiary_details layout, whose
 * root is a LinearLayout. The inflate overloads produce the view tree and delegate to bind. bind
 * looks up every child by id, stops at the first absent one, and otherwise wraps the root and its
 * children in an immutable holder. Java field names are camel-case forms of snake-case ids; for
 * example, dialogBeneficiaryDetailsBtnOk holds the view found at
 * R.id.dialog_beneficiary_details_btn_ok.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogBeneficiaryDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it as the view a dialog or
   * container should show.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBeneficiaryDetailsAddress;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBarcode;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBenfName;

  /**
   * Declared as TextView, so any TextView subclass placed at this id, such as a Button, passes the
   * lookup.
   */
  @NonNull
  public final TextView dialogBeneficiaryDetailsBtnCancel;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBtnOk;

  @NonNull
  public final TextView dialogBeneficiaryDetailsSchemeName;

  @NonNull
  public final TextView dialogBeneficiaryDetailsSystem;

  /**
   * Declared as View, the widest type, so whatever widget carries R.id.line is accepted without a
   * cast failure.
   */
  @NonNull
  public final View line;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private DialogBeneficiaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBeneficiaryDetailsAddress,
      @NonNull TextView dialogBeneficiaryDetailsBarcode,
      @NonNull TextView dialogBeneficiaryDetailsBenfName,
      @NonNull TextView dialogBeneficiaryDetailsBtnCancel,
      @NonNull TextView dialogBeneficiaryDetailsBtnOk,
      @NonNull TextView dialogBeneficiaryDetailsSchemeName,
      @NonNull TextView dialogBeneficiaryDetailsSystem, @NonNull View line) {
    this.rootView = rootView;
    this.dialogBeneficiaryDetailsAddress = dialogBeneficiaryDetailsAddress;
    this.dialogBeneficiaryDetailsBarcode = dialogBeneficiaryDetailsBarcode;
    this.dialogBeneficiaryDetailsBenfName = dialogBeneficiaryDetailsBenfName;
    this.dialogBeneficiaryDetailsBtnCancel = dialogBeneficiaryDetailsBtnCancel;
    this.dialogBeneficiaryDetailsBtnOk = dialogBeneficiaryDetailsBtnOk;
    this.dialogBeneficiaryDetailsSchemeName = dialogBeneficiaryDetailsSchemeName;
    this.dialogBeneficiaryDetailsSystem = dialogBeneficiaryDetailsSystem;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeneficiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeneficiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_beneficiary_details, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeneficiaryDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // The lookup order fixes which id an error reports. If dialog_beneficiary_details_btn_cancel
      // is missing, address, barcode and benf_name resolve first, the message names btn_cancel,
      // and the later ids are never checked.
      id = R.id.dialog_beneficiary_details_address;
      TextView dialogBeneficiaryDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsAddress == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_barcode;
      TextView dialogBeneficiaryDetailsBarcode = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBarcode == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_benf_name;
      TextView dialogBeneficiaryDetailsBenfName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBenfName == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_btn_cancel;
      TextView dialogBeneficiaryDetailsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_btn_ok;
      TextView dialogBeneficiaryDetailsBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_scheme_name;
      TextView dialogBeneficiaryDetailsSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsSchemeName == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_system;
      TextView dialogBeneficiaryDetailsSystem = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsSystem == null) {
        break missingId;
      }

      id = R.id.line;
      // No narrower type is requested here, so this lookup fails only when the id is absent, never
      // on the widget's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all eight children were found. A root of any type other than
      // LinearLayout fails here with ClassCastException.
      return new DialogBeneficiaryDetailsBinding((LinearLayout) rootView,
          dialogBeneficiaryDetailsAddress, dialogBeneficiaryDetailsBarcode,
          dialogBeneficiaryDetailsBenfName, dialogBeneficiaryDetailsBtnCancel,
          dialogBeneficiaryDetailsBtnOk, dialogBeneficiaryDetailsSchemeName,
          dialogBeneficiaryDetailsSystem, line);
    }
    // Maps the last stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
