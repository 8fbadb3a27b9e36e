/*
 * Binds the nine child views of the fragment_my_profile layout (four EditText fields, two
 * ImageViews, a LinearLayout, a RelativeLayout and a TextView) to typed final fields. inflate
 * inflates the layout and hands the root to bind; bind can also be used on a tree inflated
 * elsewhere. bind resolves each view by id in a fixed order and, on the first one it cannot find,
 * throws NullPointerException with that id's resource name, so no instance is built with a missing
 * view.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts the incoming view to this type, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentMyProfileEdtEmail;

  @NonNull
  public final EditText fragmentMyProfileEdtFirstName;

  @NonNull
  public final EditText fragmentMyProfileEdtLocation;

  @NonNull
  public final EditText fragmentMyProfileEdtMobile;

  @NonNull
  public final ImageView fragmentMyProfileImgProfilePic;

  @NonNull
  public final ImageView fragmentMyProfileImgToolbarBack;

  @NonNull
  public final LinearLayout fragmentMyProfileLlEdit;

  @NonNull
  public final RelativeLayout fragmentMyProfileRlProfilePic;

  @NonNull
  public final TextView fragmentMyProfileTxtUpdateProfile;

  /**
   * Reachable only from bind, which passes views that have all been found, so every field is
   * non-null for the life of the binding.
   */
  private FragmentMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentMyProfileEdtEmail, @NonNull EditText fragmentMyProfileEdtFirstName,
      @NonNull EditText fragmentMyProfileEdtLocation, @NonNull EditText fragmentMyProfileEdtMobile,
      @NonNull ImageView fragmentMyProfileImgProfilePic,
      @NonNull ImageView fragmentMyProfileImgToolbarBack,
      @NonNull LinearLayout fragmentMyProfileLlEdit,
      @NonNull RelativeLayout fragmentMyProfileRlProfilePic,
      @NonNull TextView fragmentMyProfileTxtUpdateProfile) {
    this.rootView = rootView;
    this.fragmentMyProfileEdtEmail = fragmentMyProfileEdtEmail;
    this.fragmentMyProfileEdtFirstName = fragmentMyProfileEdtFirstName;
    this.fragmentMyProfileEdtLocation = fragmentMyProfileEdtLocation;
    this.fragmentMyProfileEdtMobile = fragmentMyProfileEdtMobile;
    this.fragmentMyProfileImgProfilePic = fragmentMyProfileImgProfilePic;
    this.fragmentMyProfileImgToolbarBack = fragmentMyProfileImgToolbarBack;
    this.fragmentMyProfileLlEdit = fragmentMyProfileLlEdit;
    this.fragmentMyProfileRlProfilePic = fragmentMyProfileRlProfilePic;
    this.fragmentMyProfileTxtUpdateProfile = fragmentMyProfileTxtUpdateProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root itself; with true it would return
    // parent and bind would search the wrong view. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      // Adds the root by hand; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each null check jumps past the return to the error path below, leaving id at
    // the failed lookup.
    missingId: {
      id = R.id.fragment_my_profile_edt_email;
      EditText fragmentMyProfileEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtEmail == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_first_name;
      EditText fragmentMyProfileEdtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_location;
      EditText fragmentMyProfileEdtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtLocation == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_mobile;
      EditText fragmentMyProfileEdtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_img_profile_pic;
      ImageView fragmentMyProfileImgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileImgProfilePic == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_img_toolbar_back;
      ImageView fragmentMyProfileImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileImgToolbarBack == null) {
        break missingId;
      }

      // The lookup result is cast to the variable's type, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than returning null.
      id = R.id.fragment_my_profile_ll_edit;
      LinearLayout fragmentMyProfileLlEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileLlEdit == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_rl_profile_pic;
      RelativeLayout fragmentMyProfileRlProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileRlProfilePic == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_txt_update_profile;
      TextView fragmentMyProfileTxtUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileTxtUpdateProfile == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentMyProfileBinding((LinearLayout) rootView, fragmentMyProfileEdtEmail,
          fragmentMyProfileEdtFirstName, fragmentMyProfileEdtLocation, fragmentMyProfileEdtMobile,
          fragmentMyProfileImgProfilePic, fragmentMyProfileImgToolbarBack,
          fragmentMyProfileLlEdit, fragmentMyProfileRlProfilePic,
          fragmentMyProfileTxtUpdateProfile);
    }
    // Example: if the four EditText fields resolve but the profile picture ImageView does not, id
    // is R.id.fragment_my_profile_img_profile_pic and getResourceName expands it to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
