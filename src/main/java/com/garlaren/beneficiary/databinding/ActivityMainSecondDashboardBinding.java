/*
 * Binds the activity_main_second_dashboard layout: a RelativeLayout root plus one section held as
 * an AppBarMainSecondDashboardBinding. bind casts the root first, then finds the section by id and
 * delegates it to the nested bind. drawerLayout names the root itself, so it and getRoot() return
 * one object.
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

public final class ActivityMainSecondDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final AppBarMainSecondDashboardBinding layoutAppBarMainSecondDashboard;

  private ActivityMainSecondDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerLayout,
      @NonNull AppBarMainSecondDashboardBinding layoutAppBarMainSecondDashboard) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutAppBarMainSecondDashboard = layoutAppBarMainSecondDashboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSecondDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSecondDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_second_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSecondDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // The root's type is checked before any search, so a root that is not a RelativeLayout
      // throws ClassCastException at once. id is still unassigned here, which compiles because no
      // break can occur before it is set.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.layoutAppBarMainSecondDashboard;
      View layoutAppBarMainSecondDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBarMainSecondDashboard == null) {
        break missingId;
      }
      // An exception from the nested bind passes straight through, skipping the resource-name
      // message below.
      AppBarMainSecondDashboardBinding binding_layoutAppBarMainSecondDashboard = AppBarMainSecondDashboardBinding.bind(layoutAppBarMainSecondDashboard);

      return new ActivityMainSecondDashboardBinding((RelativeLayout) rootView, drawerLayout,
          binding_layoutAppBarMainSecondDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
