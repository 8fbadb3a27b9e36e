/*
 * Turns an inflated fragment_survey_report tree into one object that holds the root LinearLayout
 * and 35 typed child views. inflate builds the tree without letting the inflater attach it and
 * then hands it to bind. bind looks each id up in a fixed order and calls the private constructor
 * only after every lookup succeeds, so a built binding never holds a null view. A missing id
 * becomes a NullPointerException naming that id's resource, and a view of the wrong type fails
 * with ClassCastException instead. Nothing is cached: every successful call returns a new binding.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

/**
 * Binding for fragment_survey_report, the self-survey form. Every view is required, and bind stops
 * at the first absent one.
 */
public final class FragmentSurveyReportBinding implements ViewBinding {
  /**
   * The tree's top view, which getRoot hands back; every public field below was found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView at R.id.TextViewIsIrrigationSourceExist, the first id bind checks; this id keeps its
   * capitalised form as it stands.
   */
  @NonNull
  public final TextView TextViewIsIrrigationSourceExist;

  /**
   * Spinner at R.id.fragment_ag_connection_present, checked second.
   */
  @NonNull
  public final Spinner fragmentAgConnectionPresent;

  /**
   * Spinner at R.id.fragment_benefited_by_other_scheme, checked third.
   */
  @NonNull
  public final Spinner fragmentBenefitedByOtherScheme;

  /**
   * Spinner at R.id.fragment_is_irrigation_source_exist, checked fourth; these first four ids lack
   * the fragment_survey_report_ prefix that every later id carries.
   */
  @NonNull
  public final Spinner fragmentIsIrrigationSourceExist;

  /**
   * CardView at cv_upload_copy, fifth; the ImageView at iv_upload_copy is a separate field,
   * checked eighteenth.
   */
  @NonNull
  public final CardView fragmentSurveyReportCvUploadCopy;

  /**
   * EditText at edt_benf_name, sixth; the TextView at txt_benf_name is a different view, checked
   * twenty-eighth.
   */
  @NonNull
  public final EditText fragmentSurveyReportEdtBenfName;

  /**
   * EditText at edt_photo1, seventh; there are three photo EditTexts against six photo ImageViews.
   */
  @NonNull
  public final EditText fragmentSurveyReportEdtPhoto1;

  /**
   * EditText at edt_photo2, eighth check.
   */
  @NonNull
  public final EditText fragmentSurveyReportEdtPhoto2;

  /**
   * EditText at edt_photo3, ninth check.
   */
  @NonNull
  public final EditText fragmentSurveyReportEdtPhoto3;

  /**
   * ImageView at img_toolbar_back, tenth; the only id here that uses img rather than iv.
   */
  @NonNull
  public final ImageView fragmentSurveyReportImgToolbarBack;

  /**
   * ImageView at iv_benf_sign, eleventh check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvBenfSign;

  /**
   * ImageView at iv_photo1, twelfth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto1;

  /**
   * ImageView at iv_photo2, thirteenth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto2;

  /**
   * ImageView at iv_photo3, fourteenth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto3;

  /**
   * ImageView at iv_photo4, fifteenth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto4;

  /**
   * ImageView at iv_photo5, sixteenth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto5;

  /**
   * ImageView at iv_photo6, seventeenth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto6;

  /**
   * ImageView at iv_upload_copy, eighteenth check.
   */
  @NonNull
  public final ImageView fragmentSurveyReportIvUploadCopy;

  /**
   * LinearLayout at ll_basic_details_edit, nineteenth check.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlBasicDetailsEdit;

  /**
   * LinearLayout at ll_basic_details_text, twentieth; it is a separate container from the edit
   * one, and both must exist at once.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlBasicDetailsText;

  /**
   * LinearLayout at ll_inspection, twenty-first check.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlInspection;

  /**
   * LinearLayout at ll_kusum, twenty-second check.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlKusum;

  /**
   * LinearLayout at ll_verification_remark, twenty-third check.
   */
  @NonNull
  public final LinearLayout fragmentSurveyReportLlVerificationRemark;

  /**
   * RadioButton at rb_network_yes, twenty-fourth; bind looks it up before the RadioGroup at
   * rg_network.
   */
  @NonNull
  public final RadioButton fragmentSurveyReportRbNetworkYes;

  /**
   * RadioGroup at rg_network, twenty-fifth check.
   */
  @NonNull
  public final RadioGroup fragmentSurveyReportRgNetwork;

  /**
   * Typed as a TextView although its id contains rg; checked twenty-sixth.
   */
  @NonNull
  public final TextView fragmentSurveyReportRgNetworkTitle;

  /**
   * TextView at txt_address, twenty-seventh check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtAddress;

  /**
   * TextView at txt_benf_name, twenty-eighth check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtBenfName;

  /**
   * TextView at txt_cast, twenty-ninth check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtCast;

  /**
   * TextView at txt_lat_lng, thirtieth check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtLatLng;

  /**
   * TextView at txt_location, thirty-first check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtLocation;

  /**
   * TextView at txt_mobile, thirty-second check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtMobile;

  /**
   * TextView at txt_scheme, thirty-third check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtScheme;

  /**
   * TextView at txt_submit, thirty-fourth check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtSubmit;

  /**
   * TextView at txt_toolbar_name, the thirty-fifth and last check.
   */
  @NonNull
  public final TextView fragmentSurveyReportTxtToolbarName;

  private FragmentSurveyReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextViewIsIrrigationSourceExist,
      @NonNull Spinner fragmentAgConnectionPresent, @NonNull Spinner fragmentBenefitedByOtherScheme,
      @NonNull Spinner fragmentIsIrrigationSourceExist,
      @NonNull CardView fragmentSurveyReportCvUploadCopy,
      @NonNull EditText fragmentSurveyReportEdtBenfName,
      @NonNull EditText fragmentSurveyReportEdtPhoto1,
      @NonNull EditText fragmentSurveyReportEdtPhoto2,
      @NonNull EditText fragmentSurveyReportEdtPhoto3,
      @NonNull ImageView fragmentSurveyReportImgToolbarBack,
      @NonNull ImageView fragmentSurveyReportIvBenfSign,
      @NonNull ImageView fragmentSurveyReportIvPhoto1,
      @NonNull ImageView fragmentSurveyReportIvPhoto2,
      @NonNull ImageView fragmentSurveyReportIvPhoto3,
      @NonNull ImageView fragmentSurveyReportIvPhoto4,
      @NonNull ImageView fragmentSurveyReportIvPhoto5,
      @NonNull ImageView fragmentSurveyReportIvPhoto6,
      @NonNull ImageView fragmentSurveyReportIvUploadCopy,
      @NonNull LinearLayout fragmentSurveyReportLlBasicDetailsEdit,
      @NonNull LinearLayout fragmentSurveyReportLlBasicDetailsText,
      @NonNull LinearLayout fragmentSurveyReportLlInspection,
      @NonNull LinearLayout fragmentSurveyReportLlKusum,
      @NonNull LinearLayout fragmentSurveyReportLlVerificationRemark,
      @NonNull RadioButton fragmentSurveyReportRbNetworkYes,
      @NonNull RadioGroup fragmentSurveyReportRgNetwork,
      @NonNull TextView fragmentSurveyReportRgNetworkTitle,
      @NonNull TextView fragmentSurveyReportTxtAddress,
      @NonNull TextView fragmentSurveyReportTxtBenfName,
      @NonNull TextView fragmentSurveyReportTxtCast,
      @NonNull TextView fragmentSurveyReportTxtLatLng,
      @NonNull TextView fragmentSurveyReportTxtLocation,
      @NonNull TextView fragmentSurveyReportTxtMobile,
      @NonNull TextView fragmentSurveyReportTxtScheme,
      @NonNull TextView fragmentSurveyReportTxtSubmit,
      @NonNull TextView fragmentSurveyReportTxtToolbarName) {
    // These are plain stores with no checks of their own; because the fields are final, a
    // binding's views never change after construction.
    this.rootView = rootView;
    this.TextViewIsIrrigationSourceExist = TextViewIsIrrigationSourceExist;
    this.fragmentAgConnectionPresent = fragmentAgConnectionPresent;
    this.fragmentBenefitedByOtherScheme = fragmentBenefitedByOtherScheme;
    this.fragmentIsIrrigationSourceExist = fragmentIsIrrigationSourceExist;
    this.fragmentSurveyReportCvUploadCopy = fragmentSurveyReportCvUploadCopy;
    this.fragmentSurveyReportEdtBenfName = fragmentSurveyReportEdtBenfName;
    this.fragmentSurveyReportEdtPhoto1 = fragmentSurveyReportEdtPhoto1;
    this.fragmentSurveyReportEdtPhoto2 = fragmentSurveyReportEdtPhoto2;
    this.fragmentSurveyReportEdtPhoto3 = fragmentSurveyReportEdtPhoto3;
    this.fragmentSurveyReportImgToolbarBack = fragmentSurveyReportImgToolbarBack;
    this.fragmentSurveyReportIvBenfSign = fragmentSurveyReportIvBenfSign;
    this.fragmentSurveyReportIvPhoto1 = fragmentSurveyReportIvPhoto1;
    this.fragmentSurveyReportIvPhoto2 = fragmentSurveyReportIvPhoto2;
    this.fragmentSurveyReportIvPhoto3 = fragmentSurveyReportIvPhoto3;
    this.fragmentSurveyReportIvPhoto4 = fragmentSurveyReportIvPhoto4;
    this.fragmentSurveyReportIvPhoto5 = fragmentSurveyReportIvPhoto5;
    this.fragmentSurveyReportIvPhoto6 = fragmentSurveyReportIvPhoto6;
    this.fragmentSurveyReportIvUploadCopy = fragmentSurveyReportIvUploadCopy;
    this.fragmentSurveyReportLlBasicDetailsEdit = fragmentSurveyReportLlBasicDetailsEdit;
    this.fragmentSurveyReportLlBasicDetailsText = fragmentSurveyReportLlBasicDetailsText;
    this.fragmentSurveyReportLlInspection = fragmentSurveyReportLlInspection;
    this.fragmentSurveyReportLlKusum = fragmentSurveyReportLlKusum;
    this.fragmentSurveyReportLlVerificationRemark = fragmentSurveyReportLlVerificationRemark;
    this.fragmentSurveyReportRbNetworkYes = fragmentSurveyReportRbNetworkYes;
    this.fragmentSurveyReportRgNetwork = fragmentSurveyReportRgNetwork;
    this.fragmentSurveyReportRgNetworkTitle = fragmentSurveyReportRgNetworkTitle;
    this.fragmentSurveyReportTxtAddress = fragmentSurveyReportTxtAddress;
    this.fragmentSurveyReportTxtBenfName = fragmentSurveyReportTxtBenfName;
    this.fragmentSurveyReportTxtCast = fragmentSurveyReportTxtCast;
    this.fragmentSurveyReportTxtLatLng = fragmentSurveyReportTxtLatLng;
    this.fragmentSurveyReportTxtLocation = fragmentSurveyReportTxtLocation;
    this.fragmentSurveyReportTxtMobile = fragmentSurveyReportTxtMobile;
    this.fragmentSurveyReportTxtScheme = fragmentSurveyReportTxtScheme;
    this.fragmentSurveyReportTxtSubmit = fragmentSurveyReportTxtSubmit;
    this.fragmentSurveyReportTxtToolbarName = fragmentSurveyReportTxtToolbarName;
  }

  /**
   * Returns the same LinearLayout that bind was given, not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can build matching LayoutParams for the root, and
   * attaching is done by hand below; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSurveyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_survey_report, parent, false);
    if (attachToParent) {
      // This attaches before bind runs, so if a view is missing, the exception comes after the
      // tree is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose ids match, not only one built by inflate; the lookups follow the field
   * order, not the order of views in the layout.
   */
  @NonNull
  public static FragmentSurveyReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id of the view
      // that failed.
      id = R.id.TextViewIsIrrigationSourceExist;
      // The generic result is cast to TextView on assignment, so a view of another type with this
      // id throws ClassCastException instead of breaking out.
      TextView TextViewIsIrrigationSourceExist = ViewBindings.findChildViewById(rootView, id);
      if (TextViewIsIrrigationSourceExist == null) {
        // The break leaves the labelled block at once, and no later id is looked up.
        break missingId;
      }

      // Adding a view needs a field, a constructor parameter, an assignment and a step like this
      // one, and the argument order in the constructor call must match the parameter list.
      id = R.id.fragment_ag_connection_present;
      Spinner fragmentAgConnectionPresent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAgConnectionPresent == null) {
        break missingId;
      }

      id = R.id.fragment_benefited_by_other_scheme;
      Spinner fragmentBenefitedByOtherScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBenefitedByOtherScheme == null) {
        break missingId;
      }

      id = R.id.fragment_is_irrigation_source_exist;
      Spinner fragmentIsIrrigationSourceExist = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIsIrrigationSourceExist == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_cv_upload_copy;
      CardView fragmentSurveyReportCvUploadCopy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportCvUploadCopy == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_benf_name;
      EditText fragmentSurveyReportEdtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo1;
      EditText fragmentSurveyReportEdtPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo2;
      EditText fragmentSurveyReportEdtPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo3;
      EditText fragmentSurveyReportEdtPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto3 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_img_toolbar_back;
      ImageView fragmentSurveyReportImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_benf_sign;
      ImageView fragmentSurveyReportIvBenfSign = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvBenfSign == null) {
        break missingId;
      }

      // Example: if iv_photo1 and txt_mobile are both absent, this break fires first and only
      // iv_photo1 is reported; txt_mobile is never looked up.
      id = R.id.fragment_survey_report_iv_photo1;
      ImageView fragmentSurveyReportIvPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo2;
      ImageView fragmentSurveyReportIvPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo3;
      ImageView fragmentSurveyReportIvPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto3 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo4;
      ImageView fragmentSurveyReportIvPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto4 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo5;
      ImageView fragmentSurveyReportIvPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto5 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_photo6;
      ImageView fragmentSurveyReportIvPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvPhoto6 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_iv_upload_copy;
      ImageView fragmentSurveyReportIvUploadCopy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportIvUploadCopy == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_basic_details_edit;
      LinearLayout fragmentSurveyReportLlBasicDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlBasicDetailsEdit == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_basic_details_text;
      LinearLayout fragmentSurveyReportLlBasicDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlBasicDetailsText == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_inspection;
      LinearLayout fragmentSurveyReportLlInspection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlInspection == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_kusum;
      LinearLayout fragmentSurveyReportLlKusum = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlKusum == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_ll_verification_remark;
      LinearLayout fragmentSurveyReportLlVerificationRemark = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportLlVerificationRemark == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_rb_network_yes;
      RadioButton fragmentSurveyReportRbNetworkYes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportRbNetworkYes == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_rg_network;
      RadioGroup fragmentSurveyReportRgNetwork = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportRgNetwork == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_rg_network_title;
      TextView fragmentSurveyReportRgNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportRgNetworkTitle == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_address;
      TextView fragmentSurveyReportTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtAddress == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_benf_name;
      TextView fragmentSurveyReportTxtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_cast;
      TextView fragmentSurveyReportTxtCast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtCast == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_lat_lng;
      TextView fragmentSurveyReportTxtLatLng = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtLatLng == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_location;
      TextView fragmentSurveyReportTxtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtLocation == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_mobile;
      TextView fragmentSurveyReportTxtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_scheme;
      TextView fragmentSurveyReportTxtScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtScheme == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_txt_submit;
      TextView fragmentSurveyReportTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtSubmit == null) {
        break missingId;
      }

      // Last check; reaching the return means all 35 ids resolved.
      id = R.id.fragment_survey_report_txt_toolbar_name;
      TextView fragmentSurveyReportTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportTxtToolbarName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new FragmentSurveyReportBinding((LinearLayout) rootView,
          TextViewIsIrrigationSourceExist, fragmentAgConnectionPresent,
          fragmentBenefitedByOtherScheme, fragmentIsIrrigationSourceExist,
          fragmentSurveyReportCvUploadCopy, fragmentSurveyReportEdtBenfName,
          fragmentSurveyReportEdtPhoto1, fragmentSurveyReportEdtPhoto2,
          fragmentSurveyReportEdtPhoto3, fragmentSurveyReportImgToolbarBack,
          fragmentSurveyReportIvBenfSign, fragmentSurveyReportIvPhoto1,
          fragmentSurveyReportIvPhoto2, fragmentSurveyReportIvPhoto3, fragmentSurveyReportIvPhoto4,
          fragmentSurveyReportIvPhoto5, fragmentSurveyReportIvPhoto6,
          fragmentSurveyReportIvUploadCopy, fragmentSurveyReportLlBasicDetailsEdit,
          fragmentSurveyReportLlBasicDetailsText, fragmentSurveyReportLlInspection,
          fragmentSurveyReportLlKusum, fragmentSurveyReportLlVerificationRemark,
          fragmentSurveyReportRbNetworkYes, fragmentSurveyReportRgNetwork,
          fragmentSurveyReportRgNetworkTitle, fragmentSurveyReportTxtAddress,
          fragmentSurveyReportTxtBenfName, fragmentSurveyReportTxtCast,
          fragmentSurveyReportTxtLatLng, fragmentSurveyReportTxtLocation,
          fragmentSurveyReportTxtMobile, fragmentSurveyReportTxtScheme,
          fragmentSurveyReportTxtSubmit, fragmentSurveyReportTxtToolbarName);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so the
    // message ends in something like id/fragment_survey_report_txt_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
