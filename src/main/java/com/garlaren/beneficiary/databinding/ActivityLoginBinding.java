/*
 * Gives typed access to the views of the activity_login layout: a ScrollView root plus twenty-five
 * child views. These include EditText fields, ImageView and TextView controls, LinearLayout
 * sections, a CheckBox, a PinEntryEditText and a ToggleButton. Callers get an instance only
 * through inflate or bind. inflate builds the tree and passes its root to bind, which looks up
 * each id in a fixed order. bind then either returns a binding holding every view or throws,
 * naming the first id it could not find.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;
import com.garlaren.beneficiary.utils.PinEntryEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText activityEditPassword;

  @NonNull
  public final LinearLayout activityLlMobileLogin;

  @NonNull
  public final LinearLayout activityLlPassword;

  @NonNull
  public final TextView activityLoginBtnForgotPassword;

  @NonNull
  public final ImageView activityLoginBtnLogin;

  @NonNull
  public final TextView activityLoginBtnLoginUsingQrCode;

  @NonNull
  public final ImageView activityLoginBtnPassword;

  @NonNull
  public final TextView activityLoginBtnRegister;

  @NonNull
  public final TextView activityLoginBtnSignUp;

  @NonNull
  public final LinearLayout activityLoginCardMain;

  @NonNull
  public final CheckBox activityLoginCheckboxPrivacyPolicy;

  @NonNull
  public final EditText activityLoginEdtApplicationNumber;

  /**
   * Typed as the project's PinEntryEditText rather than EditText, so the view bind finds under
   * activity_login_edt_otp must be of that class. A plain EditText there fails with
   * ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final PinEntryEditText activityLoginEdtOtp;

  @NonNull
  public final EditText activityLoginEdtPassword;

  @NonNull
  public final EditText activityLoginEdtUpdateMobileNo;

  @NonNull
  public final EditText activityLoginEdtUsername;

  @NonNull
  public final FrameLayout activityLoginFrameMain;

  @NonNull
  public final LinearLayout activityLoginLlApplicationNumber;

  @NonNull
  public final LinearLayout activityLoginLlOtp;

  @NonNull
  public final LinearLayout activityLoginLlUpdate;

  @NonNull
  public final TextView activityLoginTextviewPrivacyPolicy;

  @NonNull
  public final ImageView activityLoginUpdateBtnLogin;

  @NonNull
  public final ImageView activityLoginVerifyOtp;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ToggleButton tbLanguage;

  /**
   * Stores each reference as given and checks nothing. The non-null guarantee rests on bind, which
   * calls this only after every lookup returned a view. Argument order in bind must match this
   * list exactly: five parameters are EditText and several others share a type, so a swap would
   * still compile.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull EditText activityEditPassword, @NonNull LinearLayout activityLlMobileLogin,
      @NonNull LinearLayout activityLlPassword, @NonNull TextView activityLoginBtnForgotPassword,
      @NonNull ImageView activityLoginBtnLogin, @NonNull TextView activityLoginBtnLoginUsingQrCode,
      @NonNull ImageView activityLoginBtnPassword, @NonNull TextView activityLoginBtnRegister,
      @NonNull TextView activityLoginBtnSignUp, @NonNull LinearLayout activityLoginCardMain,
      @NonNull CheckBox activityLoginCheckboxPrivacyPolicy,
      @NonNull EditText activityLoginEdtApplicationNumber,
      @NonNull PinEntryEditText activityLoginEdtOtp, @NonNull EditText activityLoginEdtPassword,
      @NonNull EditText activityLoginEdtUpdateMobileNo, @NonNull EditText activityLoginEdtUsername,
      @NonNull FrameLayout activityLoginFrameMain,
      @NonNull LinearLayout activityLoginLlApplicationNumber,
      @NonNull LinearLayout activityLoginLlOtp, @NonNull LinearLayout activityLoginLlUpdate,
      @NonNull TextView activityLoginTextviewPrivacyPolicy,
      @NonNull ImageView activityLoginUpdateBtnLogin, @NonNull ImageView activityLoginVerifyOtp,
      @NonNull ImageView imgMain, @NonNull ToggleButton tbLanguage) {
    this.rootView = rootView;
    this.activityEditPassword = activityEditPassword;
    this.activityLlMobileLogin = activityLlMobileLogin;
    this.activityLlPassword = activityLlPassword;
    this.activityLoginBtnForgotPassword = activityLoginBtnForgotPassword;
    this.activityLoginBtnLogin = activityLoginBtnLogin;
    this.activityLoginBtnLoginUsingQrCode = activityLoginBtnLoginUsingQrCode;
    this.activityLoginBtnPassword = activityLoginBtnPassword;
    this.activityLoginBtnRegister = activityLoginBtnRegister;
    this.activityLoginBtnSignUp = activityLoginBtnSignUp;
    this.activityLoginCardMain = activityLoginCardMain;
    this.activityLoginCheckboxPrivacyPolicy = activityLoginCheckboxPrivacyPolicy;
    this.activityLoginEdtApplicationNumber = activityLoginEdtApplicationNumber;
    this.activityLoginEdtOtp = activityLoginEdtOtp;
    this.activityLoginEdtPassword = activityLoginEdtPassword;
    this.activityLoginEdtUpdateMobileNo = activityLoginEdtUpdateMobileNo;
    this.activityLoginEdtUsername = activityLoginEdtUsername;
    this.activityLoginFrameMain = activityLoginFrameMain;
    this.activityLoginLlApplicationNumber = activityLoginLlApplicationNumber;
    this.activityLoginLlOtp = activityLoginLlOtp;
    this.activityLoginLlUpdate = activityLoginLlUpdate;
    this.activityLoginTextviewPrivacyPolicy = activityLoginTextviewPrivacyPolicy;
    this.activityLoginUpdateBtnLogin = activityLoginUpdateBtnLogin;
    this.activityLoginVerifyOtp = activityLoginVerifyOtp;
    this.imgMain = imgMain;
    this.tbLanguage = tbLanguage;
  }

  /**
   * Returns the ScrollView at the top of the inflated tree. It is the one view here not reached
   * through an id lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container, and the caller must
   * place getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so bind receives the inflated
   * root rather than the parent LayoutInflater would return when attaching. parent may be null
   * only while attachToParent is false. A true flag with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build the root's layout params from
    // the parent's type. With a null parent, the root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens before bind, so if bind throws for a missing view, the root is already a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twenty-five children before constructing anything, so a failure never yields a
   * partly filled binding. The root's type is checked only by the cast at the end, after every
   * lookup succeeded.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // Each lookup writes its id before searching, which lets the code after the block report the
    // right name. The block ends in a return, so it is left early only through a break.
    missingId: {
      // Checks run in this sequence, so only the first absent view is reported. For example, if
      // activity_edit_password is found but activity_ll_mobile_login is not, id stays at
      // R.id.activity_ll_mobile_login and the message names it, even when later views are missing
      // too.
      id = R.id.activity_edit_password;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself, and
      // yields null when none has the id. The assignment narrows its generic result to EditText.
      EditText activityEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPassword == null) {
        break missingId;
      }

      id = R.id.activity_ll_mobile_login;
      LinearLayout activityLlMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLlMobileLogin == null) {
        break missingId;
      }

      id = R.id.activity_ll_password;
      LinearLayout activityLlPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLlPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_forgot_password;
      TextView activityLoginBtnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnForgotPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_login;
      ImageView activityLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_login_using_qr_code;
      TextView activityLoginBtnLoginUsingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnLoginUsingQrCode == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_password;
      ImageView activityLoginBtnPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_register;
      TextView activityLoginBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnRegister == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_sign_up;
      TextView activityLoginBtnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnSignUp == null) {
        break missingId;
      }

      id = R.id.activity_login_card_main;
      LinearLayout activityLoginCardMain = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCardMain == null) {
        break missingId;
      }

      id = R.id.activity_login_checkbox_privacy_policy;
      CheckBox activityLoginCheckboxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCheckboxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_application_number;
      EditText activityLoginEdtApplicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtApplicationNumber == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_otp;
      PinEntryEditText activityLoginEdtOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtOtp == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_password;
      EditText activityLoginEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_update_mobile_no;
      EditText activityLoginEdtUpdateMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtUpdateMobileNo == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_username;
      EditText activityLoginEdtUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtUsername == null) {
        break missingId;
      }

      id = R.id.activity_login_frame_main;
      FrameLayout activityLoginFrameMain = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFrameMain == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_application_number;
      LinearLayout activityLoginLlApplicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlApplicationNumber == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_otp;
      LinearLayout activityLoginLlOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlOtp == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_update;
      LinearLayout activityLoginLlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlUpdate == null) {
        break missingId;
      }

      id = R.id.activity_login_textview_privacy_policy;
      TextView activityLoginTextviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTextviewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_login_update_btn_login;
      ImageView activityLoginUpdateBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUpdateBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_verify_otp;
      ImageView activityLoginVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginVerifyOtp == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.tb_language;
      ToggleButton tbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tbLanguage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityLoginBinding((ScrollView) rootView, activityEditPassword,
          activityLlMobileLogin, activityLlPassword, activityLoginBtnForgotPassword,
          activityLoginBtnLogin, activityLoginBtnLoginUsingQrCode, activityLoginBtnPassword,
          activityLoginBtnRegister, activityLoginBtnSignUp, activityLoginCardMain,
          activityLoginCheckboxPrivacyPolicy, activityLoginEdtApplicationNumber,
          activityLoginEdtOtp, activityLoginEdtPassword, activityLoginEdtUpdateMobileNo,
          activityLoginEdtUsername, activityLoginFrameMain, activityLoginLlApplicationNumber,
          activityLoginLlOtp, activityLoginLlUpdate, activityLoginTextviewPrivacyPolicy,
          activityLoginUpdateBtnLogin, activityLoginVerifyOtp, imgMain, tbLanguage);
    }
    // Turns the numeric id back into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which is distinct from the ClassCastException a wrong view
    // type raises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
