/*
 * Binds the activity_main_dashboard layout, whose RelativeLayout root contains one section that is
 * wrapped in its own AppBarMainDashboardBinding. bind finds that section by id, passes it to
 * AppBarMainDashboardBinding.bind, and keeps the result beside the root. drawerLayout is the root
 * again under a second name, not a separate child view.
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

public final class ActivityMainDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarMainDashboardBinding appBarMainDashboard;

  /**
   * Same object as rootView: bind assigns both from the one cast root, so changes through either
   * reference affect a single view.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  private ActivityMainDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarMainDashboardBinding appBarMainDashboard,
      @NonNull RelativeLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarMainDashboard = appBarMainDashboard;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.appBarMainDashboard;
      View appBarMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainDashboard == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method as thrown
      // rather than through the message below.
      AppBarMainDashboardBinding binding_appBarMainDashboard = AppBarMainDashboardBinding.bind(appBarMainDashboard);

      // The cast comes after the nested bind has run. A root that is not a RelativeLayout
      // therefore throws ClassCastException only once the child section is already bound.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      return new ActivityMainDashboardBinding((RelativeLayout) rootView, binding_appBarMainDashboard,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
