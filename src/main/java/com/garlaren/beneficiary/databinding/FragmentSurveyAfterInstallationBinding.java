/*
 * Wraps the fragment_survey_after_installation layout, whose top element is a NestedScrollView,
 * and exposes twenty-one of its child views as final fields: a MultiAutoCompleteTextView, a
 * LinearLayout, a CardView, an ImageView, sixteen TextViews and a ToggleButton. Either inflate
 * overload builds the tree and passes its root to bind. bind then looks up each child in field
 * order and calls the private constructor only once every view has been found. The object keeps no
 * state beyond these references, and getRoot hands back the same scroll view on every call.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class FragmentSurveyAfterInstallationBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class, which lets getRoot return
   * the narrower type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names follow the resource ids with underscores dropped and the next letter capitalised,
   * so R.id.editText_device_id becomes editTextDeviceId; ids already in camel case, such as
   * toggleOnOff, keep their spelling.
   */
  @NonNull
  public final MultiAutoCompleteTextView editTextDeviceId;

  @NonNull
  public final LinearLayout linearLayoutDevice;

  /**
   * Despite their list_item_ prefixes, these views are searched for inside this layout's own tree,
   * so their ids must appear within it for bind to succeed.
   */
  @NonNull
  public final CardView listItemMySchemeCv;

  @NonNull
  public final ImageView listItemMySchemeImgSchemeLogo;

  @NonNull
  public final TextView listItemMySchemeTxtPayment;

  @NonNull
  public final TextView listItemMySchemeTxtSchemeAmount;

  @NonNull
  public final TextView listItemMySchemeTxtSchemeDate;

  @NonNull
  public final TextView listItemMySchemeTxtSchemeDescription;

  @NonNull
  public final TextView listItemMySchemeTxtSchemeName;

  @NonNull
  public final TextView listItemMySchemeTxtStatus;

  @NonNull
  public final TextView listItemMySchemeTxtStatusTitle;

  @NonNull
  public final TextView listItemTapsilDataTxtSystemDetails;

  @NonNull
  public final TextView textViewButtonStatus;

  @NonNull
  public final TextView textViewCurrentStatus;

  @NonNull
  public final TextView textViewElectricalPercentage;

  @NonNull
  public final TextView textViewErrorrMsg;

  @NonNull
  public final TextView textViewLastUpdated;

  @NonNull
  public final TextView textViewRefreshh;

  @NonNull
  public final TextView textViewShowDetails;

  @NonNull
  public final TextView textViewWaterPercentage;

  @NonNull
  public final ToggleButton toggleOnOff;

  /**
   * bind is the only caller and passes the views in field-declaration order, so adding or removing
   * a view means changing the fields, this parameter list and the call in bind together.
   */
  private FragmentSurveyAfterInstallationBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiAutoCompleteTextView editTextDeviceId,
      @NonNull LinearLayout linearLayoutDevice, @NonNull CardView listItemMySchemeCv,
      @NonNull ImageView listItemMySchemeImgSchemeLogo,
      @NonNull TextView listItemMySchemeTxtPayment,
      @NonNull TextView listItemMySchemeTxtSchemeAmount,
      @NonNull TextView listItemMySchemeTxtSchemeDate,
      @NonNull TextView listItemMySchemeTxtSchemeDescription,
      @NonNull TextView listItemMySchemeTxtSchemeName,
      @NonNull TextView listItemMySchemeTxtStatus,
      @NonNull TextView listItemMySchemeTxtStatusTitle,
      @NonNull TextView listItemTapsilDataTxtSystemDetails,
      @NonNull TextView textViewButtonStatus, @NonNull TextView textViewCurrentStatus,
      @NonNull TextView textViewElectricalPercentage, @NonNull TextView textViewErrorrMsg,
      @NonNull TextView textViewLastUpdated, @NonNull TextView textViewRefreshh,
      @NonNull TextView textViewShowDetails, @NonNull TextView textViewWaterPercentage,
      @NonNull ToggleButton toggleOnOff) {
    this.rootView = rootView;
    this.editTextDeviceId = editTextDeviceId;
    this.linearLayoutDevice = linearLayoutDevice;
    this.listItemMySchemeCv = listItemMySchemeCv;
    this.listItemMySchemeImgSchemeLogo = listItemMySchemeImgSchemeLogo;
    this.listItemMySchemeTxtPayment = listItemMySchemeTxtPayment;
    this.listItemMySchemeTxtSchemeAmount = listItemMySchemeTxtSchemeAmount;
    this.listItemMySchemeTxtSchemeDate = listItemMySchemeTxtSchemeDate;
    this.listItemMySchemeTxtSchemeDescription = listItemMySchemeTxtSchemeDescription;
    this.listItemMySchemeTxtSchemeName = listItemMySchemeTxtSchemeName;
    this.listItemMySchemeTxtStatus = listItemMySchemeTxtStatus;
    this.listItemMySchemeTxtStatusTitle = listItemMySchemeTxtStatusTitle;
    this.listItemTapsilDataTxtSystemDetails = listItemTapsilDataTxtSystemDetails;
    this.textViewButtonStatus = textViewButtonStatus;
    this.textViewCurrentStatus = textViewCurrentStatus;
    this.textViewElectricalPercentage = textViewElectricalPercentage;
    this.textViewErrorrMsg = textViewErrorrMsg;
    this.textViewLastUpdated = textViewLastUpdated;
    this.textViewRefreshh = textViewRefreshh;
    this.textViewShowDetails = textViewShowDetails;
    this.textViewWaterPercentage = textViewWaterPercentage;
    this.toggleOnOff = toggleOnOff;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyAfterInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyAfterInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done by hand below;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_survey_after_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyAfterInstallationBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are missing
      // only the earliest is reported: if both linearLayoutDevice and toggleOnOff are absent, the
      // exception names linearLayoutDevice and the toggle is never searched for.
      id = R.id.editText_device_id;
      // findChildViewById returns null rather than throwing when no descendant matches, which is
      // what lets the block use break instead of exception handling. Its result type is inferred
      // from the variable, so a view that has this id but a different class fails here with
      // ClassCastException rather than null.
      MultiAutoCompleteTextView editTextDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceId == null) {
        break missingId;
      }

      id = R.id.linearLayoutDevice;
      LinearLayout linearLayoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDevice == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_cv;
      CardView listItemMySchemeCv = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeCv == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_img_scheme_logo;
      ImageView listItemMySchemeImgSchemeLogo = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeImgSchemeLogo == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_payment;
      TextView listItemMySchemeTxtPayment = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtPayment == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_scheme_amount;
      TextView listItemMySchemeTxtSchemeAmount = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtSchemeAmount == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_scheme_date;
      TextView listItemMySchemeTxtSchemeDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtSchemeDate == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_scheme_description;
      TextView listItemMySchemeTxtSchemeDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtSchemeDescription == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_scheme_name;
      TextView listItemMySchemeTxtSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtSchemeName == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_status;
      TextView listItemMySchemeTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtStatus == null) {
        break missingId;
      }

      id = R.id.list_item_my_scheme_txt_status_title;
      TextView listItemMySchemeTxtStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemMySchemeTxtStatusTitle == null) {
        break missingId;
      }

      id = R.id.list_item_tapsil_data_txt_system_details;
      TextView listItemTapsilDataTxtSystemDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtSystemDetails == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase spellings, as in textView_button_status beside
      // textViewCurrentStatus, and each R.id constant must match the id declared in the layout
      // exactly.
      id = R.id.textView_button_status;
      TextView textViewButtonStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonStatus == null) {
        break missingId;
      }

      id = R.id.textViewCurrentStatus;
      TextView textViewCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentStatus == null) {
        break missingId;
      }

      id = R.id.textView_electrical_percentage;
      TextView textViewElectricalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewElectricalPercentage == null) {
        break missingId;
      }

      id = R.id.textViewErrorrMsg;
      TextView textViewErrorrMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorrMsg == null) {
        break missingId;
      }

      id = R.id.textViewLastUpdated;
      TextView textViewLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastUpdated == null) {
        break missingId;
      }

      id = R.id.textViewRefreshh;
      TextView textViewRefreshh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefreshh == null) {
        break missingId;
      }

      id = R.id.textViewShowDetails;
      TextView textViewShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowDetails == null) {
        break missingId;
      }

      id = R.id.textView_water_percentage;
      TextView textViewWaterPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaterPercentage == null) {
        break missingId;
      }

      id = R.id.toggleOnOff;
      ToggleButton toggleOnOff = ViewBindings.findChildViewById(rootView, id);
      if (toggleOnOff == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views; the cast requires the view given
      // to bind to be a NestedScrollView, otherwise ClassCastException is thrown before any
      // binding exists.
      return new FragmentSurveyAfterInstallationBinding((NestedScrollView) rootView,
          editTextDeviceId, linearLayoutDevice, listItemMySchemeCv, listItemMySchemeImgSchemeLogo,
          listItemMySchemeTxtPayment, listItemMySchemeTxtSchemeAmount, listItemMySchemeTxtSchemeDate,
          listItemMySchemeTxtSchemeDescription, listItemMySchemeTxtSchemeName, listItemMySchemeTxtStatus,
          listItemMySchemeTxtStatusTitle, listItemTapsilDataTxtSystemDetails, textViewButtonStatus,
          textViewCurrentStatus, textViewElectricalPercentage, textViewErrorrMsg, textViewLastUpdated,
          textViewRefreshh, textViewShowDetails, textViewWaterPercentage, toggleOnOff);
    }
    // id still holds the constant set just before the lookup that failed, and getResourceName
    // expands it to "package:type/entry"; a missing toggle, for instance, yields a message ending
    // in "id/toggleOnOff".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind's signature gives no warning, and both inflate overloads
    // pass it on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
