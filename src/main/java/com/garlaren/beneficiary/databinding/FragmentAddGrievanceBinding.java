/*
 * Gives typed access to the views of the fragment_add_grievance layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which fetches twenty-one
 * required descendants by ID in a fixed order. bind then hands them, with the root, to the private
 * constructor. No child field aliases the root, so the root is reachable only through getRoot. The
 * lookup order matters for reporting: when several IDs are absent, the exception names the first
 * one in that order.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class FragmentAddGrievanceBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, the only way to reach the root, since bind casts
   * it to LinearLayout without storing it anywhere else.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers see only TextView members; bind accepts any TextView subclass at
   * this ID.
   */
  @NonNull
  public final TextView fragmentAddGrievanceBtnSubmitGrievance;

  @NonNull
  public final CardView fragmentAddGrievanceCvTitle;

  @NonNull
  public final EditText fragmentAddGrievanceEdtDescription;

  @NonNull
  public final EditText fragmentAddGrievanceEdtTitle;

  @NonNull
  public final ImageView fragmentAddGrievanceImgToolbarBack;

  @NonNull
  public final LinearLayout fragmentAddGrievanceLlEdit;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlGrievanceImage;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlScheme;

  /**
   * Typed as TextView as well, so bind requires a TextView or subclass under this ID.
   */
  @NonNull
  public final TextView fragmentAddGrievanceSpScheme;

  /**
   * The three numbered photo TextViews and the three numbered photo ImageViews below are separate
   * fields with separate IDs, so code handling the photo slots must pick each one by name; there
   * is no array to index.
   */
  @NonNull
  public final TextView fragmentSurveyReportEdtPhoto1;

  @NonNull
  public final TextView fragmentSurveyReportEdtPhoto2;

  @NonNull
  public final TextView fragmentSurveyReportEdtPhoto3;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto1;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto2;

  @NonNull
  public final ImageView fragmentSurveyReportIvPhoto3;

  @NonNull
  public final ImageView imageViewBill;

  @NonNull
  public final LinearLayout llimages;

  @NonNull
  public final RelativeLayout relativeLayoutBillUpload;

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewSelectedCategory;

  @NonNull
  public final TextView tvUploadDoc;

  /**
   * Private, with arguments in the same order bind passes them; adding a view means updating the
   * fields, this signature, the lookup in bind and the constructor call together.
   */
  private FragmentAddGrievanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentAddGrievanceBtnSubmitGrievance,
      @NonNull CardView fragmentAddGrievanceCvTitle,
      @NonNull EditText fragmentAddGrievanceEdtDescription,
      @NonNull EditText fragmentAddGrievanceEdtTitle,
      @NonNull ImageView fragmentAddGrievanceImgToolbarBack,
      @NonNull LinearLayout fragmentAddGrievanceLlEdit,
      @NonNull RelativeLayout fragmentAddGrievanceRlGrievanceImage,
      @NonNull RelativeLayout fragmentAddGrievanceRlScheme,
      @NonNull TextView fragmentAddGrievanceSpScheme,
      @NonNull TextView fragmentSurveyReportEdtPhoto1,
      @NonNull TextView fragmentSurveyReportEdtPhoto2,
      @NonNull TextView fragmentSurveyReportEdtPhoto3,
      @NonNull ImageView fragmentSurveyReportIvPhoto1,
      @NonNull ImageView fragmentSurveyReportIvPhoto2,
      @NonNull ImageView fragmentSurveyReportIvPhoto3, @NonNull ImageView imageViewBill,
      @NonNull LinearLayout llimages, @NonNull RelativeLayout relativeLayoutBillUpload,
      @NonNull TextView textViewFileName, @NonNull TextView textViewSelectedCategory,
      @NonNull TextView tvUploadDoc) {
    this.rootView = rootView;
    this.fragmentAddGrievanceBtnSubmitGrievance = fragmentAddGrievanceBtnSubmitGrievance;
    this.fragmentAddGrievanceCvTitle = fragmentAddGrievanceCvTitle;
    this.fragmentAddGrievanceEdtDescription = fragmentAddGrievanceEdtDescription;
    this.fragmentAddGrievanceEdtTitle = fragmentAddGrievanceEdtTitle;
    this.fragmentAddGrievanceImgToolbarBack = fragmentAddGrievanceImgToolbarBack;
    this.fragmentAddGrievanceLlEdit = fragmentAddGrievanceLlEdit;
    this.fragmentAddGrievanceRlGrievanceImage = fragmentAddGrievanceRlGrievanceImage;
    this.fragmentAddGrievanceRlScheme = fragmentAddGrievanceRlScheme;
    this.fragmentAddGrievanceSpScheme = fragmentAddGrievanceSpScheme;
    this.fragmentSurveyReportEdtPhoto1 = fragmentSurveyReportEdtPhoto1;
    this.fragmentSurveyReportEdtPhoto2 = fragmentSurveyReportEdtPhoto2;
    this.fragmentSurveyReportEdtPhoto3 = fragmentSurveyReportEdtPhoto3;
    this.fragmentSurveyReportIvPhoto1 = fragmentSurveyReportIvPhoto1;
    this.fragmentSurveyReportIvPhoto2 = fragmentSurveyReportIvPhoto2;
    this.fragmentSurveyReportIvPhoto3 = fragmentSurveyReportIvPhoto3;
    this.imageViewBill = imageViewBill;
    this.llimages = llimages;
    this.relativeLayoutBillUpload = relativeLayoutBillUpload;
    this.textViewFileName = textViewFileName;
    this.textViewSelectedCategory = textViewSelectedCategory;
    this.tvUploadDoc = tvUploadDoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the LinearLayout root of the inflated layout, never one of the child fields.
    return rootView;
  }

  @NonNull
  public static FragmentAddGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to whatever container it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the returned view the layout root,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_add_grievance, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGrievanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // No cast of the root happens before this first lookup, so a wrong root type only shows up
      // at the constructor call, after all twenty-one views are found.
      id = R.id.fragment_add_grievance_btn_submit_grievance;
      TextView fragmentAddGrievanceBtnSubmitGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceBtnSubmitGrievance == null) {
        // Leaves the labelled block with id naming this view, skipping every later lookup and the
        // return.
        break missingId;
      }

      id = R.id.fragment_add_grievance_cv_title;
      // The generic lookup returns the type of the assigned variable, so a view of another class
      // under this ID throws ClassCastException instead of reaching the null check.
      CardView fragmentAddGrievanceCvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceCvTitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_edt_description;
      // This lookup and the next one need an EditText or subclass under their IDs.
      EditText fragmentAddGrievanceEdtDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceEdtDescription == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_edt_title;
      EditText fragmentAddGrievanceEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceEdtTitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_img_toolbar_back;
      ImageView fragmentAddGrievanceImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_ll_edit;
      LinearLayout fragmentAddGrievanceLlEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceLlEdit == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_rl_grievance_image;
      RelativeLayout fragmentAddGrievanceRlGrievanceImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlGrievanceImage == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_rl_scheme;
      RelativeLayout fragmentAddGrievanceRlScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlScheme == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_sp_scheme;
      TextView fragmentAddGrievanceSpScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceSpScheme == null) {
        break missingId;
      }

      // The photo text views are fetched before the photo image views, so with both sets absent
      // the message names fragment_survey_report_edt_photo1.
      id = R.id.fragment_survey_report_edt_photo1;
      TextView fragmentSurveyReportEdtPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto1 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo2;
      TextView fragmentSurveyReportEdtPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto2 == null) {
        break missingId;
      }

      id = R.id.fragment_survey_report_edt_photo3;
      TextView fragmentSurveyReportEdtPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyReportEdtPhoto3 == null) {
        break missingId;
      }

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

      id = R.id.imageViewBill;
      ImageView imageViewBill = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBill == null) {
        break missingId;
      }

      id = R.id.llimages;
      LinearLayout llimages = ViewBindings.findChildViewById(rootView, id);
      if (llimages == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBillUpload;
      RelativeLayout relativeLayoutBillUpload = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBillUpload == null) {
        break missingId;
      }

      id = R.id.textViewFileName;
      TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileName == null) {
        break missingId;
      }

      id = R.id.textViewSelectedCategory;
      TextView textViewSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedCategory == null) {
        break missingId;
      }

      // Last lookup; falling through to the constructor means all twenty-one references are
      // non-null, matching the NonNull annotations on the fields.
      id = R.id.tv_upload_doc;
      TextView tvUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDoc == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout throws ClassCastException even
      // though every child was found.
      return new FragmentAddGrievanceBinding((LinearLayout) rootView,
          fragmentAddGrievanceBtnSubmitGrievance, fragmentAddGrievanceCvTitle,
          fragmentAddGrievanceEdtDescription, fragmentAddGrievanceEdtTitle,
          fragmentAddGrievanceImgToolbarBack, fragmentAddGrievanceLlEdit,
          fragmentAddGrievanceRlGrievanceImage, fragmentAddGrievanceRlScheme,
          fragmentAddGrievanceSpScheme, fragmentSurveyReportEdtPhoto1, fragmentSurveyReportEdtPhoto2,
          fragmentSurveyReportEdtPhoto3, fragmentSurveyReportIvPhoto1, fragmentSurveyReportIvPhoto2,
          fragmentSurveyReportIvPhoto3, imageViewBill, llimages, relativeLayoutBillUpload,
          textViewFileName, textViewSelectedCategory, tvUploadDoc);
    }
    // id still holds the ID assigned just before the failed lookup; for example, with only
    // textViewFileName absent, every earlier lookup passes and the message ends with that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
