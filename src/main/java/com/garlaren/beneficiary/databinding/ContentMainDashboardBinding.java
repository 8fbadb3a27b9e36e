/*
 * Holds direct references to the widgets of the content_main_dashboard layout so callers reach
 * them without repeated lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree and hand its root to bind, or they call bind on a tree they already hold.
 * bind looks up all twenty required children by id in a fixed order and builds the object only
 * when every one has been found. Any absent child ends in an exception that names its id. All
 * fields are final, so an instance never changes which views it points at.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class ContentMainDashboardBinding implements ViewBinding {
  /**
   * The top of the tree, typed as NestedScrollView because bind casts its argument to that type.
   * It is private and reached only through getRoot, which is the view a caller adds to a screen or
   * container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgViewRefresh;

  @NonNull
  public final LinearLayout linearLayoutVendorName;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAdharNo;

  @NonNull
  public final TextView textViewAppNo;

  @NonNull
  public final TextView textViewCasteCategory;

  @NonNull
  public final TextView textViewErrorMsg;

  @NonNull
  public final TextView textViewMakePayment;

  @NonNull
  public final TextView textViewMobileNo;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNotMatchErrorMsg;

  @NonNull
  public final TextView textViewPumpCapacity;

  @NonNull
  public final TextView textViewRefresh;

  @NonNull
  public final TextView textViewSchemeName;

  @NonNull
  public final TextView textViewSelectVendor;

  @NonNull
  public final TextView textViewSelfSurvey;

  @NonNull
  public final TextView textViewStage;

  @NonNull
  public final TextView textViewTotalAmt;

  @NonNull
  public final TextView textViewVendorName;

  @NonNull
  public final AppCompatTextView tvCountDownTimerRefresh;

  /**
   * Private so that instances come only from bind, which has checked that every argument is
   * non-null before this runs.
   */
  private ContentMainDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgViewRefresh, @NonNull LinearLayout linearLayoutVendorName,
      @NonNull TextView textViewAddress, @NonNull TextView textViewAdharNo,
      @NonNull TextView textViewAppNo, @NonNull TextView textViewCasteCategory,
      @NonNull TextView textViewErrorMsg, @NonNull TextView textViewMakePayment,
      @NonNull TextView textViewMobileNo, @NonNull TextView textViewName,
      @NonNull TextView textViewNotMatchErrorMsg, @NonNull TextView textViewPumpCapacity,
      @NonNull TextView textViewRefresh, @NonNull TextView textViewSchemeName,
      @NonNull TextView textViewSelectVendor, @NonNull TextView textViewSelfSurvey,
      @NonNull TextView textViewStage, @NonNull TextView textViewTotalAmt,
      @NonNull TextView textViewVendorName, @NonNull AppCompatTextView tvCountDownTimerRefresh) {
    this.rootView = rootView;
    this.imgViewRefresh = imgViewRefresh;
    this.linearLayoutVendorName = linearLayoutVendorName;
    this.textViewAddress = textViewAddress;
    this.textViewAdharNo = textViewAdharNo;
    this.textViewAppNo = textViewAppNo;
    this.textViewCasteCategory = textViewCasteCategory;
    this.textViewErrorMsg = textViewErrorMsg;
    this.textViewMakePayment = textViewMakePayment;
    this.textViewMobileNo = textViewMobileNo;
    this.textViewName = textViewName;
    this.textViewNotMatchErrorMsg = textViewNotMatchErrorMsg;
    this.textViewPumpCapacity = textViewPumpCapacity;
    this.textViewRefresh = textViewRefresh;
    this.textViewSchemeName = textViewSchemeName;
    this.textViewSelectVendor = textViewSelectVendor;
    this.textViewSelfSurvey = textViewSelfSurvey;
    this.textViewStage = textViewStage;
    this.textViewTotalAmt = textViewTotalAmt;
    this.textViewVendorName = textViewVendorName;
    this.tvCountDownTimerRefresh = tvCountDownTimerRefresh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // stays false. With false, the inflater returns the layout's own root, which bind needs; with
    // true it would return parent. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.content_main_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views itself, so it also works on a tree inflated elsewhere, as long as the root is
   * a NestedScrollView and all twenty ids are present.
   */
  @NonNull
  public static ContentMainDashboardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break id holds the first missing one.
      // Example: if textViewAppNo is absent, the four earlier lookups succeed, id is
      // R.id.textViewAppNo at the break, and the remaining fifteen lookups are never tried.
      id = R.id.imgViewRefresh;
      ImageView imgViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRefresh == null) {
        break missingId;
      }

      id = R.id.linearLayoutVendorName;
      LinearLayout linearLayoutVendorName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVendorName == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAdharNo;
      TextView textViewAdharNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdharNo == null) {
        break missingId;
      }

      id = R.id.textViewAppNo;
      TextView textViewAppNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppNo == null) {
        break missingId;
      }

      id = R.id.textViewCasteCategory;
      TextView textViewCasteCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCasteCategory == null) {
        break missingId;
      }

      id = R.id.textViewErrorMsg;
      TextView textViewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMsg == null) {
        break missingId;
      }

      id = R.id.textViewMakePayment;
      TextView textViewMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakePayment == null) {
        break missingId;
      }

      id = R.id.textViewMobileNo;
      TextView textViewMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNo == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNotMatchErrorMsg;
      TextView textViewNotMatchErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotMatchErrorMsg == null) {
        break missingId;
      }

      id = R.id.textViewPumpCapacity;
      TextView textViewPumpCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textViewPumpCapacity == null) {
        break missingId;
      }

      id = R.id.textViewRefresh;
      TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefresh == null) {
        break missingId;
      }

      id = R.id.textViewSchemeName;
      TextView textViewSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchemeName == null) {
        break missingId;
      }

      id = R.id.textViewSelectVendor;
      TextView textViewSelectVendor = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectVendor == null) {
        break missingId;
      }

      id = R.id.textViewSelfSurvey;
      TextView textViewSelfSurvey = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfSurvey == null) {
        break missingId;
      }

      id = R.id.textViewStage;
      TextView textViewStage = ViewBindings.findChildViewById(rootView, id);
      if (textViewStage == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmt;
      TextView textViewTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmt == null) {
        break missingId;
      }

      id = R.id.textViewVendorName;
      TextView textViewVendorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVendorName == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimerRefresh;
      // The generic lookup result is assigned to AppCompatTextView here, so a view with this id
      // that is a plain TextView makes bind fail with ClassCastException at this point rather than
      // returning null.
      AppCompatTextView tvCountDownTimerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimerRefresh == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. A root that is not a
      // NestedScrollView still fails here with ClassCastException, even though every child was
      // found.
      return new ContentMainDashboardBinding((NestedScrollView) rootView, imgViewRefresh,
          linearLayoutVendorName, textViewAddress, textViewAdharNo, textViewAppNo,
          textViewCasteCategory, textViewErrorMsg, textViewMakePayment, textViewMobileNo,
          textViewName, textViewNotMatchErrorMsg, textViewPumpCapacity, textViewRefresh,
          textViewSchemeName, textViewSelectVendor, textViewSelfSurvey, textViewStage,
          textViewTotalAmt, textViewVendorName, tvCountDownTimerRefresh);
    }
    // Turns the numeric id into its full resource name, so the message shows the id as written in
    // the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent
    // field. The exception is unchecked, so bind declares nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
