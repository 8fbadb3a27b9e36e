/*
 * Binds one row of system data in a LinearLayout root that holds three text views for title, unit
 * and value. Each inflate overload builds the tree from R.layout.list_item_system_data and then
 * calls bind. bind resolves the three children by id in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException that names the first missing
 * id. A caller usually keeps the binding with the row and writes into the three fields when
 * filling it with data.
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

public final class ListItemSystemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemSystemDataTxtTitle;

  @NonNull
  public final TextView listItemSystemDataTxtUnit;

  @NonNull
  public final TextView listItemSystemDataTxtVal;

  private ListItemSystemDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemSystemDataTxtTitle, @NonNull TextView listItemSystemDataTxtUnit,
      @NonNull TextView listItemSystemDataTxtVal) {
    this.rootView = rootView;
    this.listItemSystemDataTxtTitle = listItemSystemDataTxtTitle;
    this.listItemSystemDataTxtUnit = listItemSystemDataTxtUnit;
    this.listItemSystemDataTxtVal = listItemSystemDataTxtVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSystemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSystemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the returned view as this row's root. Attaching is done
    // separately so that bind receives the row and not the parent.
    View root = inflater.inflate(R.layout.list_item_system_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSystemDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is title, unit, value. Because the first null ends the block, a layout
    // missing both unit and value is reported only as missing the unit.
    missingId: {
      id = R.id.list_item_system_data_txt_title;
      TextView listItemSystemDataTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSystemDataTxtTitle == null) {
        break missingId;
      }

      id = R.id.list_item_system_data_txt_unit;
      TextView listItemSystemDataTxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (listItemSystemDataTxtUnit == null) {
        break missingId;
      }

      id = R.id.list_item_system_data_txt_val;
      TextView listItemSystemDataTxtVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemSystemDataTxtVal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all three children are found. Any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ListItemSystemDataBinding((LinearLayout) rootView, listItemSystemDataTxtTitle,
          listItemSystemDataTxtUnit, listItemSystemDataTxtVal);
    }
    // Only reached by a break, with id set to the lookup that returned null, so the message
    // carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
