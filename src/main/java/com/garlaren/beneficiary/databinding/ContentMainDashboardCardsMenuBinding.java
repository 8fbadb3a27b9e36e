/*
 * Gives typed access to the eight CardView children of the content_main_dashboard_cards_menu
 * layout, whose root is a NestedScrollView. inflate builds the tree from the layout and passes its
 * root to bind; bind can also be called on a tree inflated elsewhere. bind resolves the cards by
 * id in declaration order and returns a binding only when all eight exist. Otherwise it throws
 * with the name of the first id it could not find.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class ContentMainDashboardCardsMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the view to add to a window or container, and all eight
   * cards are found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewAboutUs;

  @NonNull
  public final CardView cardViewAddGrievance;

  @NonNull
  public final CardView cardViewApplicationDetails;

  @NonNull
  public final CardView cardViewFAQ;

  @NonNull
  public final CardView cardViewHelpSupport;

  @NonNull
  public final CardView cardViewPumpControl;

  @NonNull
  public final CardView cardViewRMSDataSync;

  @NonNull
  public final CardView cardViewSystemDetails;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ContentMainDashboardCardsMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewAboutUs, @NonNull CardView cardViewAddGrievance,
      @NonNull CardView cardViewApplicationDetails, @NonNull CardView cardViewFAQ,
      @NonNull CardView cardViewHelpSupport, @NonNull CardView cardViewPumpControl,
      @NonNull CardView cardViewRMSDataSync, @NonNull CardView cardViewSystemDetails) {
    this.rootView = rootView;
    this.cardViewAboutUs = cardViewAboutUs;
    this.cardViewAddGrievance = cardViewAddGrievance;
    this.cardViewApplicationDetails = cardViewApplicationDetails;
    this.cardViewFAQ = cardViewFAQ;
    this.cardViewHelpSupport = cardViewHelpSupport;
    this.cardViewPumpControl = cardViewPumpControl;
    this.cardViewRMSDataSync = cardViewRMSDataSync;
    this.cardViewSystemDetails = cardViewSystemDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainDashboardCardsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDashboardCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, which bind
    // needs. Attaching to parent happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_main_dashboard_cards_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainDashboardCardsMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // Ids are recorded before each lookup. If cardViewFAQ is absent, the first three cards
      // resolve, id is R.id.cardViewFAQ at the break, and the error names that id.
      id = R.id.cardViewAboutUs;
      CardView cardViewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAboutUs == null) {
        break missingId;
      }

      id = R.id.cardViewAddGrievance;
      CardView cardViewAddGrievance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddGrievance == null) {
        break missingId;
      }

      id = R.id.cardViewApplicationDetails;
      CardView cardViewApplicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewApplicationDetails == null) {
        break missingId;
      }

      id = R.id.cardViewFAQ;
      CardView cardViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFAQ == null) {
        break missingId;
      }

      id = R.id.cardViewHelpSupport;
      CardView cardViewHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHelpSupport == null) {
        break missingId;
      }

      id = R.id.cardViewPumpControl;
      CardView cardViewPumpControl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPumpControl == null) {
        break missingId;
      }

      id = R.id.cardViewRMSDataSync;
      CardView cardViewRMSDataSync = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRMSDataSync == null) {
        break missingId;
      }

      id = R.id.cardViewSystemDetails;
      CardView cardViewSystemDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSystemDetails == null) {
        break missingId;
      }

      // Only reached with all eight cards non-null. A root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new ContentMainDashboardCardsMenuBinding((NestedScrollView) rootView, cardViewAboutUs,
          cardViewAddGrievance, cardViewApplicationDetails, cardViewFAQ, cardViewHelpSupport,
          cardViewPumpControl, cardViewRMSDataSync, cardViewSystemDetails);
    }
    // Converts the id back to its resource name so the message identifies the layout entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
