/*
 * Wraps an inflated grievance list item whose root is a CardView, and keeps typed references to
 * its linear container and four text views so callers do not repeat id lookups. Both inflate
 * overloads build the view tree from R.layout.list_item_grievance and pass it to bind. bind finds
 * each child by id and only then calls the private constructor, so a returned binding always has
 * every public field set. If any lookup fails, bind throws instead of returning. getRoot and
 * listItemNotificationCvMain return the same card object.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class ListItemGrievanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout listItemGrievanceLl;

  @NonNull
  public final TextView listItemGrievanceTxtDesc;

  @NonNull
  public final TextView listItemGrievanceTxtStatus;

  @NonNull
  public final TextView listItemGrievanceTxtTitle;

  @NonNull
  public final TextView listItemGrievanceTxtType;

  /**
   * The same CardView instance as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  private ListItemGrievanceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout listItemGrievanceLl, @NonNull TextView listItemGrievanceTxtDesc,
      @NonNull TextView listItemGrievanceTxtStatus, @NonNull TextView listItemGrievanceTxtTitle,
      @NonNull TextView listItemGrievanceTxtType, @NonNull CardView listItemNotificationCvMain) {
    this.rootView = rootView;
    this.listItemGrievanceLl = listItemGrievanceLl;
    this.listItemGrievanceTxtDesc = listItemGrievanceTxtDesc;
    this.listItemGrievanceTxtStatus = listItemGrievanceTxtStatus;
    this.listItemGrievanceTxtTitle = listItemGrievanceTxtTitle;
    this.listItemGrievanceTxtType = listItemGrievanceTxtType;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the item itself rather than the
    // parent. The parent is used only to resolve the root's layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.list_item_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGrievanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor, and id still holds
    // the failing id. For example, if the status text is absent, id equals
    // R.id.list_item_grievance_txt_status and the exception message names that resource.
    missingId: {
      id = R.id.list_item_grievance_ll;
      LinearLayout listItemGrievanceLl = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceLl == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_desc;
      TextView listItemGrievanceTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtDesc == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_status;
      TextView listItemGrievanceTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtStatus == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_title;
      TextView listItemGrievanceTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtTitle == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_type;
      TextView listItemGrievanceTxtType = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtType == null) {
        break missingId;
      }

      // The card needs no lookup because the root is itself the card. A root that is not a
      // CardView fails here with ClassCastException, not with the missing-view error.
      CardView cvMain = (CardView) rootView;

      return new ListItemGrievanceBinding((CardView) rootView, listItemGrievanceLl,
          listItemGrievanceTxtDesc, listItemGrievanceTxtStatus, listItemGrievanceTxtTitle,
          listItemGrievanceTxtType, cvMain);
    }
    // Reached only after a lookup returned null. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
