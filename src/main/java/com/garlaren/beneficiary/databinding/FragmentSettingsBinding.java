/*
 * Wraps the fragment_settings layout so callers reach its seven child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each child by id in a fixed order and constructs the object only once all of
 * them are found. A caller that already holds an inflated tree can call bind directly. The
 * instance keeps nothing but these view references, and its root must be a LinearLayout because
 * bind casts it to one.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentSettingsEdtConfirmPassword;

  @NonNull
  public final EditText fragmentSettingsEdtNewPassword;

  @NonNull
  public final EditText fragmentSettingsEdtOldPassword;

  @NonNull
  public final ImageView fragmentSettingsImgToolbarBack;

  @NonNull
  public final Switch fragmentSettingsSwMessageAlert;

  @NonNull
  public final Switch fragmentSettingsSwNotificationAlert;

  @NonNull
  public final TextView fragmentSettingsTxtSave;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentSettingsEdtConfirmPassword,
      @NonNull EditText fragmentSettingsEdtNewPassword,
      @NonNull EditText fragmentSettingsEdtOldPassword,
      @NonNull ImageView fragmentSettingsImgToolbarBack,
      @NonNull Switch fragmentSettingsSwMessageAlert,
      @NonNull Switch fragmentSettingsSwNotificationAlert,
      @NonNull TextView fragmentSettingsTxtSave) {
    this.rootView = rootView;
    this.fragmentSettingsEdtConfirmPassword = fragmentSettingsEdtConfirmPassword;
    this.fragmentSettingsEdtNewPassword = fragmentSettingsEdtNewPassword;
    this.fragmentSettingsEdtOldPassword = fragmentSettingsEdtOldPassword;
    this.fragmentSettingsImgToolbarBack = fragmentSettingsImgToolbarBack;
    this.fragmentSettingsSwMessageAlert = fragmentSettingsSwMessageAlert;
    this.fragmentSettingsSwNotificationAlert = fragmentSettingsSwNotificationAlert;
    this.fragmentSettingsTxtSave = fragmentSettingsTxtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree comes back detached and without parent-supplied layout
    // parameters, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the parent produce layout parameters
    // for the root without adding it; the add happens below only on request. With attachToParent
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // the old-password field is absent, the block exits with id equal to
      // R.id.fragment_settings_edt_old_password and the later checks never run.
      id = R.id.fragment_settings_edt_confirm_password;
      EditText fragmentSettingsEdtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsEdtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.fragment_settings_edt_new_password;
      EditText fragmentSettingsEdtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsEdtNewPassword == null) {
        break missingId;
      }

      id = R.id.fragment_settings_edt_old_password;
      EditText fragmentSettingsEdtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsEdtOldPassword == null) {
        break missingId;
      }

      id = R.id.fragment_settings_img_toolbar_back;
      ImageView fragmentSettingsImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_settings_sw_message_alert;
      Switch fragmentSettingsSwMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSwMessageAlert == null) {
        break missingId;
      }

      id = R.id.fragment_settings_sw_notification_alert;
      Switch fragmentSettingsSwNotificationAlert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSwNotificationAlert == null) {
        break missingId;
      }

      id = R.id.fragment_settings_txt_save;
      TextView fragmentSettingsTxtSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTxtSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView,
          fragmentSettingsEdtConfirmPassword, fragmentSettingsEdtNewPassword,
          fragmentSettingsEdtOldPassword, fragmentSettingsImgToolbarBack,
          fragmentSettingsSwMessageAlert, fragmentSettingsSwNotificationAlert,
          fragmentSettingsTxtSave);
    }
    // The label and this local can share the name missingId because Java keeps labels and
    // variables in separate namespaces. getResourceName returns the full "package:type/entry"
    // form, so the message names the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
