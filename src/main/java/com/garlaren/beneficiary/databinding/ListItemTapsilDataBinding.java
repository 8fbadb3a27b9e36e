/*
 * Binds one row in a LinearLayout root with three text views, named for inspection, No and system
 * details. The inflate overloads create the tree from R.layout.list_item_tapsil_data and delegate
 * to bind. bind looks up each child by id and builds the binding only when all three exist.
 * Otherwise it throws and names the first missing id. Once constructed, every field is non-null
 * and final, so one binding can be reused for the life of the row.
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

public final class ListItemTapsilDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemTapsilDataTxtInspection;

  @NonNull
  public final TextView listItemTapsilDataTxtNo;

  @NonNull
  public final TextView listItemTapsilDataTxtSystemDetails;

  private ListItemTapsilDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemTapsilDataTxtInspection, @NonNull TextView listItemTapsilDataTxtNo,
      @NonNull TextView listItemTapsilDataTxtSystemDetails) {
    this.rootView = rootView;
    this.listItemTapsilDataTxtInspection = listItemTapsilDataTxtInspection;
    this.listItemTapsilDataTxtNo = listItemTapsilDataTxtNo;
    this.listItemTapsilDataTxtSystemDetails = listItemTapsilDataTxtSystemDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTapsilDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTapsilDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, and attaching afterwards only when requested, keeps root as the row
    // itself. bind then casts and searches that row rather than the parent.
    View root = inflater.inflate(R.layout.list_item_tapsil_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTapsilDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each assignment to id happens just before its lookup, so on a break id identifies exactly
    // the child that was not found. For example, a layout without the system-details view fails on
    // the third lookup with that view's resource name.
    missingId: {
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

      id = R.id.list_item_tapsil_data_txt_system_details;
      TextView listItemTapsilDataTxtSystemDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtSystemDetails == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. A different root type throws
      // ClassCastException here even though every child was found.
      return new ListItemTapsilDataBinding((LinearLayout) rootView, listItemTapsilDataTxtInspection,
          listItemTapsilDataTxtNo, listItemTapsilDataTxtSystemDetails);
    }
    // Builds the error message from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
