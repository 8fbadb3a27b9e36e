/*
 * Keeps typed references to a register list item whose CardView root holds an editable field and a
 * title label. The inflate overloads build the tree from R.layout.list_item_register and hand it
 * to bind. bind looks up the edit field first and the label second, and throws naming the first
 * one that is absent. A returned binding therefore carries both views, and callers read or set the
 * entered text through listItemRegisterEdtTitle.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class ListItemRegisterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText listItemRegisterEdtTitle;

  @NonNull
  public final TextView listItemRegisterTxtTitle;

  private ListItemRegisterBinding(@NonNull CardView rootView,
      @NonNull EditText listItemRegisterEdtTitle, @NonNull TextView listItemRegisterTxtTitle) {
    this.rootView = rootView;
    this.listItemRegisterEdtTitle = listItemRegisterEdtTitle;
    this.listItemRegisterTxtTitle = listItemRegisterTxtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root, and the optional
    // attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.list_item_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both children are missing, the message names only the edit
    // field, because the first null breaks out.
    missingId: {
      id = R.id.list_item_register_edt_title;
      EditText listItemRegisterEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemRegisterEdtTitle == null) {
        break missingId;
      }

      id = R.id.list_item_register_txt_title;
      TextView listItemRegisterTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemRegisterTxtTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a non-card root throws
      // ClassCastException here.
      return new ListItemRegisterBinding((CardView) rootView, listItemRegisterEdtTitle,
          listItemRegisterTxtTitle);
    }
    // The id of the failed lookup is turned into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
