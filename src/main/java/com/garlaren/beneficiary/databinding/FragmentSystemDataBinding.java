/*
 * Binds the fragment_system_data layout. inflate builds the view tree with a LayoutInflater and
 * passes its root to bind. bind looks up each required child by resource id and, only once every
 * lookup succeeds, wraps the root and those views in a holder of final references. Callers then
 * reach the toolbar, image, chart, list and text views through the public fields without further
 * lookups. The first absent id ends the lookups with a NullPointerException naming it, so no
 * holder exists with a null view. bind also accepts an already inflated tree if its root is a
 * LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;
import com.garlaren.beneficiary.utils.graph.barchart.charts.LineChart;

public final class FragmentSystemDataBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot. bind casts the view it was given to LinearLayout before
   * it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views resolved each by its own id in bind. The fields ending in One are separate views
   * with their own ids, not second references to the fields without the suffix.
   */
  @NonNull
  public final ImageView fragmentSystemDataImgToolbarBack;

  @NonNull
  public final ImageView fragmentSystemDataImgToolbarNotifications;

  @NonNull
  public final ImageView fragmentSystemDataIvInspection;

  @NonNull
  public final ImageView fragmentSystemDataIvInstallation;

  @NonNull
  public final ImageView fragmentSystemDataIvInstallationOne;

  @NonNull
  public final ImageView fragmentSystemDataIvJsr;

  @NonNull
  public final ImageView fragmentSystemDataIvJsrOne;

  @NonNull
  public final ImageView fragmentSystemDataIvPayment;

  @NonNull
  public final ImageView fragmentSystemDataIvPaymentOne;

  /**
   * Holds the app's own LineChart view class. This binding passes it no data or settings; it only
   * keeps the reference.
   */
  @NonNull
  public final LineChart fragmentSystemDataLineGraph;

  /**
   * A LinearLayout found by its own id inside the tree, distinct from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout fragmentSystemDataLlLineGraph;

  /**
   * Only located here. No adapter or layout manager is attached to either RecyclerView by this
   * class, so the caller has to set both before a list can show items.
   */
  @NonNull
  public final RecyclerView fragmentSystemDataRvList;

  @NonNull
  public final RecyclerView fragmentSystemDataRvTapsilData;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. The layout has to declare that
   * same class, or the typed assignment in bind fails.
   */
  @NonNull
  public final Toolbar fragmentSystemDataToolbar;

  /**
   * Text views whose text this class never sets; it only keeps references for the caller to fill.
   */
  @NonNull
  public final TextView fragmentSystemDataTxtAddress;

  @NonNull
  public final TextView fragmentSystemDataTxtApplicationStatus;

  @NonNull
  public final TextView fragmentSystemDataTxtBenfName;

  @NonNull
  public final TextView fragmentSystemDataTxtCondition;

  @NonNull
  public final TextView fragmentSystemDataTxtDateText;

  @NonNull
  public final TextView fragmentSystemDataTxtDateVal;

  @NonNull
  public final TextView fragmentSystemDataTxtHomeTender;

  @NonNull
  public final TextView fragmentSystemDataTxtHumidity;

  @NonNull
  public final TextView fragmentSystemDataTxtInspectionDate;

  @NonNull
  public final TextView fragmentSystemDataTxtInspectionStatus;

  @NonNull
  public final TextView fragmentSystemDataTxtInstallationDate;

  @NonNull
  public final TextView fragmentSystemDataTxtInstallationStatus;

  @NonNull
  public final TextView fragmentSystemDataTxtJsrDate;

  @NonNull
  public final TextView fragmentSystemDataTxtJsrStatus;

  @NonNull
  public final TextView fragmentSystemDataTxtPaymentDate;

  @NonNull
  public final TextView fragmentSystemDataTxtPaymentStatus;

  @NonNull
  public final TextView fragmentSystemDataTxtSunrise;

  @NonNull
  public final TextView fragmentSystemDataTxtSunset;

  @NonNull
  public final TextView fragmentSystemDataTxtSystemVoltageData;

  @NonNull
  public final TextView fragmentSystemDataTxtTapsilData;

  @NonNull
  public final TextView fragmentSystemDataTxtToolbarName;

  /**
   * These three ids carry the list_item_tapsil_data prefix but are still searched for under this
   * fragment's root. The views therefore have to be present in this inflated tree when bind runs,
   * not only in some other layout.
   */
  @NonNull
  public final TextView listItemTapsilDataTxtInspection;

  @NonNull
  public final TextView listItemTapsilDataTxtNo;

  @NonNull
  public final TextView listItemTapsilDataTxtSystemDetails;

  /**
   * Twenty-four parameters are TextViews and nine are ImageViews, so the compiler cannot catch two
   * of them swapped in the call from bind. When adding or removing a view, keep the field, this
   * parameter list, the assignments, the lookup and the argument list in bind all in the same
   * order.
   */
  private FragmentSystemDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentSystemDataImgToolbarBack,
      @NonNull ImageView fragmentSystemDataImgToolbarNotifications,
      @NonNull ImageView fragmentSystemDataIvInspection,
      @NonNull ImageView fragmentSystemDataIvInstallation,
      @NonNull ImageView fragmentSystemDataIvInstallationOne,
      @NonNull ImageView fragmentSystemDataIvJsr, @NonNull ImageView fragmentSystemDataIvJsrOne,
      @NonNull ImageView fragmentSystemDataIvPayment,
      @NonNull ImageView fragmentSystemDataIvPaymentOne,
      @NonNull LineChart fragmentSystemDataLineGraph,
      @NonNull LinearLayout fragmentSystemDataLlLineGraph,
      @NonNull RecyclerView fragmentSystemDataRvList,
      @NonNull RecyclerView fragmentSystemDataRvTapsilData, @NonNull Toolbar fragmentSystemDataToolbar,
      @NonNull TextView fragmentSystemDataTxtAddress,
      @NonNull TextView fragmentSystemDataTxtApplicationStatus,
      @NonNull TextView fragmentSystemDataTxtBenfName,
      @NonNull TextView fragmentSystemDataTxtCondition,
      @NonNull TextView fragmentSystemDataTxtDateText,
      @NonNull TextView fragmentSystemDataTxtDateVal,
      @NonNull TextView fragmentSystemDataTxtHomeTender,
      @NonNull TextView fragmentSystemDataTxtHumidity,
      @NonNull TextView fragmentSystemDataTxtInspectionDate,
      @NonNull TextView fragmentSystemDataTxtInspectionStatus,
      @NonNull TextView fragmentSystemDataTxtInstallationDate,
      @NonNull TextView fragmentSystemDataTxtInstallationStatus,
      @NonNull TextView fragmentSystemDataTxtJsrDate, @NonNull TextView fragmentSystemDataTxtJsrStatus,
      @NonNull TextView fragmentSystemDataTxtPaymentDate,
      @NonNull TextView fragmentSystemDataTxtPaymentStatus,
      @NonNull TextView fragmentSystemDataTxtSunrise, @NonNull TextView fragmentSystemDataTxtSunset,
      @NonNull TextView fragmentSystemDataTxtSystemVoltageData,
      @NonNull TextView fragmentSystemDataTxtTapsilData,
      @NonNull TextView fragmentSystemDataTxtToolbarName,
      @NonNull TextView listItemTapsilDataTxtInspection,
      @NonNull TextView listItemTapsilDataTxtNo,
      @NonNull TextView listItemTapsilDataTxtSystemDetails) {
    // No null checks here: bind has already rejected every null before calling, and nothing else
    // can reach this private constructor.
    this.rootView = rootView;
    this.fragmentSystemDataImgToolbarBack = fragmentSystemDataImgToolbarBack;
    this.fragmentSystemDataImgToolbarNotifications = fragmentSystemDataImgToolbarNotifications;
    this.fragmentSystemDataIvInspection = fragmentSystemDataIvInspection;
    this.fragmentSystemDataIvInstallation = fragmentSystemDataIvInstallation;
    this.fragmentSystemDataIvInstallationOne = fragmentSystemDataIvInstallationOne;
    this.fragmentSystemDataIvJsr = fragmentSystemDataIvJsr;
    this.fragmentSystemDataIvJsrOne = fragmentSystemDataIvJsrOne;
    this.fragmentSystemDataIvPayment = fragmentSystemDataIvPayment;
    this.fragmentSystemDataIvPaymentOne = fragmentSystemDataIvPaymentOne;
    this.fragmentSystemDataLineGraph = fragmentSystemDataLineGraph;
    this.fragmentSystemDataLlLineGraph = fragmentSystemDataLlLineGraph;
    this.fragmentSystemDataRvList = fragmentSystemDataRvList;
    this.fragmentSystemDataRvTapsilData = fragmentSystemDataRvTapsilData;
    this.fragmentSystemDataToolbar = fragmentSystemDataToolbar;
    this.fragmentSystemDataTxtAddress = fragmentSystemDataTxtAddress;
    this.fragmentSystemDataTxtApplicationStatus = fragmentSystemDataTxtApplicationStatus;
    this.fragmentSystemDataTxtBenfName = fragmentSystemDataTxtBenfName;
    this.fragmentSystemDataTxtCondition = fragmentSystemDataTxtCondition;
    this.fragmentSystemDataTxtDateText = fragmentSystemDataTxtDateText;
    this.fragmentSystemDataTxtDateVal = fragmentSystemDataTxtDateVal;
    this.fragmentSystemDataTxtHomeTender = fragmentSystemDataTxtHomeTender;
    this.fragmentSystemDataTxtHumidity = fragmentSystemDataTxtHumidity;
    this.fragmentSystemDataTxtInspectionDate = fragmentSystemDataTxtInspectionDate;
    this.fragmentSystemDataTxtInspectionStatus = fragmentSystemDataTxtInspectionStatus;
    this.fragmentSystemDataTxtInstallationDate = fragmentSystemDataTxtInstallationDate;
    this.fragmentSystemDataTxtInstallationStatus = fragmentSystemDataTxtInstallationStatus;
    this.fragmentSystemDataTxtJsrDate = fragmentSystemDataTxtJsrDate;
    this.fragmentSystemDataTxtJsrStatus = fragmentSystemDataTxtJsrStatus;
    this.fragmentSystemDataTxtPaymentDate = fragmentSystemDataTxtPaymentDate;
    this.fragmentSystemDataTxtPaymentStatus = fragmentSystemDataTxtPaymentStatus;
    this.fragmentSystemDataTxtSunrise = fragmentSystemDataTxtSunrise;
    this.fragmentSystemDataTxtSunset = fragmentSystemDataTxtSunset;
    this.fragmentSystemDataTxtSystemVoltageData = fragmentSystemDataTxtSystemVoltageData;
    this.fragmentSystemDataTxtTapsilData = fragmentSystemDataTxtTapsilData;
    this.fragmentSystemDataTxtToolbarName = fragmentSystemDataTxtToolbarName;
    this.listItemTapsilDataTxtInspection = listItemTapsilDataTxtInspection;
    this.listItemTapsilDataTxtNo = listItemTapsilDataTxtNo;
    this.listItemTapsilDataTxtSystemDetails = listItemTapsilDataTxtSystemDetails;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentSystemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds it.
   */
  @NonNull
  public static FragmentSystemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached, so the inflated root itself, not the parent, is what gets bound and returned.
    View root = inflater.inflate(R.layout.fragment_system_data, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the freshly inflated tree makes bind throw, so inflate never
    // returns a partial binding.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all 38 required ids, and does no
   * inflation of its own.
   */
  @NonNull
  public static FragmentSystemDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the earliest is reported. For example, with both toolbar image ids absent, the message
    // names img_toolbar_back and the notifications id is never looked up.
    missingId: {
      // id is assigned before each lookup, not after, because the break that follows a failure
      // relies on it to name the absent view.
      id = R.id.fragment_system_data_img_toolbar_back;
      // findChildViewById searches the root's children, not the root itself, and returns the first
      // match in child order. If two descendants share this id, the one under the earlier child is
      // bound.
      ImageView fragmentSystemDataImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      // A root that is not a ViewGroup makes this first lookup return null. Such input therefore
      // ends in the NullPointerException for this id before the LinearLayout cast is ever reached.
      if (fragmentSystemDataImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_img_toolbar_notifications;
      ImageView fragmentSystemDataImgToolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataImgToolbarNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_inspection;
      ImageView fragmentSystemDataIvInspection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvInspection == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_installation;
      ImageView fragmentSystemDataIvInstallation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvInstallation == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_installation_one;
      ImageView fragmentSystemDataIvInstallationOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvInstallationOne == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_jsr;
      ImageView fragmentSystemDataIvJsr = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvJsr == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_jsr_one;
      ImageView fragmentSystemDataIvJsrOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvJsrOne == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_payment;
      ImageView fragmentSystemDataIvPayment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvPayment == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_iv_payment_one;
      ImageView fragmentSystemDataIvPaymentOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataIvPaymentOne == null) {
        break missingId;
      }

      // The generic lookup takes LineChart from the variable's type, so a view with this id of
      // another class throws ClassCastException here instead of yielding null.
      id = R.id.fragment_system_data_line_graph;
      LineChart fragmentSystemDataLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataLineGraph == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_ll_line_graph;
      LinearLayout fragmentSystemDataLlLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataLlLineGraph == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_rv_list;
      RecyclerView fragmentSystemDataRvList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataRvList == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_rv_tapsil_data;
      RecyclerView fragmentSystemDataRvTapsilData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataRvTapsilData == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_toolbar;
      Toolbar fragmentSystemDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_address;
      TextView fragmentSystemDataTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtAddress == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_application_status;
      TextView fragmentSystemDataTxtApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtApplicationStatus == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_benf_name;
      TextView fragmentSystemDataTxtBenfName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtBenfName == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_condition;
      TextView fragmentSystemDataTxtCondition = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtCondition == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_date_text;
      TextView fragmentSystemDataTxtDateText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtDateText == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_date_val;
      TextView fragmentSystemDataTxtDateVal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtDateVal == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_home_tender;
      TextView fragmentSystemDataTxtHomeTender = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtHomeTender == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_humidity;
      TextView fragmentSystemDataTxtHumidity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtHumidity == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_inspection_date;
      TextView fragmentSystemDataTxtInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtInspectionDate == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_inspection_status;
      TextView fragmentSystemDataTxtInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtInspectionStatus == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_installation_date;
      TextView fragmentSystemDataTxtInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtInstallationDate == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_installation_status;
      TextView fragmentSystemDataTxtInstallationStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtInstallationStatus == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_jsr_date;
      TextView fragmentSystemDataTxtJsrDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtJsrDate == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_jsr_status;
      TextView fragmentSystemDataTxtJsrStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtJsrStatus == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_payment_date;
      TextView fragmentSystemDataTxtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtPaymentDate == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_payment_status;
      TextView fragmentSystemDataTxtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_sunrise;
      TextView fragmentSystemDataTxtSunrise = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtSunrise == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_sunset;
      TextView fragmentSystemDataTxtSunset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtSunset == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_system_voltage_data;
      TextView fragmentSystemDataTxtSystemVoltageData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtSystemVoltageData == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_tapsil_data;
      TextView fragmentSystemDataTxtTapsilData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtTapsilData == null) {
        break missingId;
      }

      id = R.id.fragment_system_data_txt_toolbar_name;
      TextView fragmentSystemDataTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemDataTxtToolbarName == null) {
        break missingId;
      }

      // No lookup in this method is optional. Dropping any of these list_item ids from the
      // fragment layout makes every bind fail at that id.
      id = R.id.list_item_tapsil_data_txt_inspection;
      TextView listItemTapsilDataTxtInspection = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtInspection == null) {
        break missingId;
      }

      id = R.id.list_item_tapsil_data_txt_no;
      TextView listItemTapsilDataTxtNo = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtNo == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 38 lookups returned non-null views.
      id = R.id.list_item_tapsil_data_txt_system_details;
      TextView listItemTapsilDataTxtSystemDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtSystemDetails == null) {
        break missingId;
      }

      // The cast is the only type check on rootView itself. A ViewGroup root of another class that
      // holds every id passes all lookups and then throws ClassCastException here.
      return new FragmentSystemDataBinding((LinearLayout) rootView,
          fragmentSystemDataImgToolbarBack, fragmentSystemDataImgToolbarNotifications,
          fragmentSystemDataIvInspection, fragmentSystemDataIvInstallation,
          fragmentSystemDataIvInstallationOne, fragmentSystemDataIvJsr,
          fragmentSystemDataIvJsrOne, fragmentSystemDataIvPayment,
          fragmentSystemDataIvPaymentOne, fragmentSystemDataLineGraph,
          fragmentSystemDataLlLineGraph, fragmentSystemDataRvList, fragmentSystemDataRvTapsilData,
          fragmentSystemDataToolbar, fragmentSystemDataTxtAddress,
          fragmentSystemDataTxtApplicationStatus, fragmentSystemDataTxtBenfName,
          fragmentSystemDataTxtCondition, fragmentSystemDataTxtDateText,
          fragmentSystemDataTxtDateVal, fragmentSystemDataTxtHomeTender,
          fragmentSystemDataTxtHumidity, fragmentSystemDataTxtInspectionDate,
          fragmentSystemDataTxtInspectionStatus, fragmentSystemDataTxtInstallationDate,
          fragmentSystemDataTxtInstallationStatus, fragmentSystemDataTxtJsrDate,
          fragmentSystemDataTxtJsrStatus, fragmentSystemDataTxtPaymentDate,
          fragmentSystemDataTxtPaymentStatus, fragmentSystemDataTxtSunrise,
          fragmentSystemDataTxtSunset, fragmentSystemDataTxtSystemVoltageData,
          fragmentSystemDataTxtTapsilData, fragmentSystemDataTxtToolbarName,
          listItemTapsilDataTxtInspection, listItemTapsilDataTxtNo, listItemTapsilDataTxtSystemDetails);
    }
    // Gives the full name, e.g. com.garlaren.beneficiary:id/fragment_system_data_txt_sunset, so the
    // message identifies the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null because bind is declared @NonNull, and inflate passes its
    // result on without checking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
