/*
 * Binds the forgot-password dialog layout to typed fields. The layout is a LinearLayout root
 * containing an email field, send and cancel texts, and a plain View with id line. The inflate
 * overloads create the view tree and hand it to bind. bind looks up the four children in order and
 * fails fast if any is missing, and the resulting fields are fixed for the object's lifetime.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogForgotPasswordBtnCancel;

  @NonNull
  public final TextView dialogForgotPasswordBtnSend;

  @NonNull
  public final EditText dialogForgotPasswordEdtEmail;

  /**
   * Held as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View line;

  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogForgotPasswordBtnCancel,
      @NonNull TextView dialogForgotPasswordBtnSend,
      @NonNull EditText dialogForgotPasswordEdtEmail, @NonNull View line) {
    this.rootView = rootView;
    this.dialogForgotPasswordBtnCancel = dialogForgotPasswordBtnCancel;
    this.dialogForgotPasswordBtnSend = dialogForgotPasswordBtnSend;
    this.dialogForgotPasswordEdtEmail = dialogForgotPasswordEdtEmail;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached; adding it to a window or container is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated LinearLayout itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run cancel, send, email, line. If the email field and line are both absent, the
    // exception names dialog_forgot_password_edt_email, because that lookup comes first.
    missingId: {
      id = R.id.dialog_forgot_password_btn_cancel;
      TextView dialogForgotPasswordBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_btn_send;
      TextView dialogForgotPasswordBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordBtnSend == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_edt_email;
      EditText dialogForgotPasswordEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordEdtEmail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, dialogForgotPasswordBtnCancel,
          dialogForgotPasswordBtnSend, dialogForgotPasswordEdtEmail, line);
    }
    // Converts the failing id to its resource name for the message, then throws rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
