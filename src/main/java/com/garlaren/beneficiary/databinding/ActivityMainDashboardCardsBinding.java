/*
 * Binds the activity_main_dashboard_cards layout, a RelativeLayout root with one section wrapped
 * in an AppBarMainDashboardCardsBinding. bind locates the section by id, delegates it to that
 * class's bind, and stores the nested binding. drawerLayoutCard points at the root itself rather
 * than at a child.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class ActivityMainDashboardCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarMainDashboardCardsBinding appBarMainDashboardCards;

  /**
   * Holds the very object rootView holds, since bind fills both from the same cast.
   */
  @NonNull
  public final RelativeLayout drawerLayoutCard;

  private ActivityMainDashboardCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarMainDashboardCardsBinding appBarMainDashboardCards,
      @NonNull RelativeLayout drawerLayoutCard) {
    this.rootView = rootView;
    this.appBarMainDashboardCards = appBarMainDashboardCards;
    this.drawerLayoutCard = drawerLayoutCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_dashboard_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardCardsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.appBarMainDashboardCards;
      View appBarMainDashboardCards = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainDashboardCards == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind. Such a failure bypasses the
      // missing-id message and reaches the caller unchanged.
      AppBarMainDashboardCardsBinding binding_appBarMainDashboardCards = AppBarMainDashboardCardsBinding.bind(appBarMainDashboardCards);

      RelativeLayout drawerLayoutCard = (RelativeLayout) rootView;

      // The root is cast twice, once above for drawerLayoutCard and once here. A root of another
      // type fails at the first cast with ClassCastException, after the nested bind already ran.
      return new ActivityMainDashboardCardsBinding((RelativeLayout) rootView,
          binding_appBarMainDashboardCards, drawerLayoutCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
