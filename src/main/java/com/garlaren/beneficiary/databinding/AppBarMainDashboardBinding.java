/*
 * Binds the dashboard app bar layout, whose CoordinatorLayout root holds a toolbar, a back image
 * and an included content layout with its own binding. bind uses the root itself as one field,
 * resolves the included layout to a View and hands it to ContentMainDashboardBinding.bind, then
 * looks up the remaining two views. Any missing ID, here or inside the included layout, ends in an
 * exception instead of a binding. Both inflate methods reach the same bind after inflating without
 * attaching at the inflater.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class AppBarMainDashboardBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityMainDashboardClMain;

    /**
     * Holds a nested binding rather than a view; its own fields give access to the included
     * layout's children.
     */
    @NonNull
    public final ContentMainDashboardBinding contentMainDashboard;

    @NonNull
    public final ImageView fragmentAppDetailsImgToolbarBack;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainDashboardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityMainDashboardClMain,
            @NonNull ContentMainDashboardBinding contentMainDashboard,
            @NonNull ImageView fragmentAppDetailsImgToolbarBack, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityMainDashboardClMain = activityMainDashboardClMain;
        this.contentMainDashboard = contentMainDashboard;
        this.fragmentAppDetailsImgToolbarBack = fragmentAppDetailsImgToolbarBack;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_main_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainDashboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by a cast instead of an ID lookup, so this field and getRoot
            // return the same object; a root that is not a CoordinatorLayout fails here with
            // ClassCastException before any ID is checked.
            CoordinatorLayout activityMainDashboardClMain = (CoordinatorLayout) rootView;

            id = R.id.contentMainDashboard;
            View contentMainDashboard = ViewBindings.findChildViewById(rootView, id);
            if (contentMainDashboard == null) {
                break missingId;
            }
            // The nested bind runs before the back image and toolbar are checked, so a view
            // missing inside the included layout is reported by that bind even when views later in
            // this method are also missing.
            ContentMainDashboardBinding binding_contentMainDashboard = ContentMainDashboardBinding.bind(contentMainDashboard);

            id = R.id.fragment_app_details_img_toolbar_back;
            ImageView fragmentAppDetailsImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAppDetailsImgToolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarMainDashboardBinding((CoordinatorLayout) rootView,
                    activityMainDashboardClMain, binding_contentMainDashboard,
                    fragmentAppDetailsImgToolbarBack, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
