/*
 * Binds a subcategory spinner row whose entire layout is one TextView. Each inflate overload
 * inflates R.layout.subcategory_spinner_item and hands it to bind. bind checks for null and uses
 * the root as txtRowSectionName, so writing text to that field updates the row's root view
 * directly.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlaren.beneficiary.R;

public final class SubcategorySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtRowSectionName;

  private SubcategorySpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView txtRowSectionName) {
    this.rootView = rootView;
    this.txtRowSectionName = txtRowSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate yields the TextView itself. Adding it to parent happens
    // separately and only when requested.
    View root = inflater.inflate(R.layout.subcategory_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategorySpinnerItemBinding bind(@NonNull View rootView) {
    // A null argument throws here with the parameter name, since @NonNull is an annotation only
    // and is not checked when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, because the field is the root. A root that is not a TextView makes
    // this cast throw ClassCastException.
    TextView txtRowSectionName = (TextView) rootView;

    return new SubcategorySpinnerItemBinding((TextView) rootView, txtRowSectionName);
  }
}
