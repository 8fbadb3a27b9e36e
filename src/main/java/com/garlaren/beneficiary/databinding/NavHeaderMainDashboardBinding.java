/*
 * Binds the navigation header of the main dashboard, a LinearLayout root holding a profile image
 * and text views for email and name. The inflate overloads build the tree from
 * R.layout.nav_header_main_dashboard and pass it to bind. bind finds the three children by id and
 * returns a binding only when all are present, so callers can set the image and both texts without
 * null checks. A missing child stops bind with a NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class NavHeaderMainDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navHeaderDashboardIvProfile;

  @NonNull
  public final TextView navHeaderDashboardTxtEmail;

  @NonNull
  public final TextView navHeaderDashboardTxtName;

  private NavHeaderMainDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navHeaderDashboardIvProfile,
      @NonNull TextView navHeaderDashboardTxtEmail, @NonNull TextView navHeaderDashboardTxtName) {
    this.rootView = rootView;
    this.navHeaderDashboardIvProfile = navHeaderDashboardIvProfile;
    this.navHeaderDashboardTxtEmail = navHeaderDashboardTxtEmail;
    this.navHeaderDashboardTxtName = navHeaderDashboardTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header root comes back from inflate. When attachToParent is
    // true, the root is added to the parent explicitly before binding.
    View root = inflater.inflate(R.layout.nav_header_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The profile image is checked first, then email, then name. The first one absent triggers the
    // break, and later ones are not looked up.
    missingId: {
      id = R.id.nav_header_dashboard_iv_profile;
      ImageView navHeaderDashboardIvProfile = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDashboardIvProfile == null) {
        break missingId;
      }

      id = R.id.nav_header_dashboard_txt_email;
      TextView navHeaderDashboardTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDashboardTxtEmail == null) {
        break missingId;
      }

      id = R.id.nav_header_dashboard_txt_name;
      TextView navHeaderDashboardTxtName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDashboardTxtName == null) {
        break missingId;
      }

      // Constructing only here guarantees that every public field is non-null. The root cast
      // assumes the header layout's top view is a LinearLayout.
      return new NavHeaderMainDashboardBinding((LinearLayout) rootView,
          navHeaderDashboardIvProfile, navHeaderDashboardTxtEmail, navHeaderDashboardTxtName);
    }
    // Converts the id of the failed lookup into its full resource name so the exception message
    // points at the missing header view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
