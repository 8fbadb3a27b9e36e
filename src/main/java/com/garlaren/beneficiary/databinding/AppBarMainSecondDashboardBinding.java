/*
 * Binds the second dashboard app bar layout, whose CoordinatorLayout root carries a floating
 * action button, a back image, a toolbar and an included layout with its own binding. The two
 * inflate methods never attach at the inflater, add the view to the parent only when asked, and
 * pass it to bind. bind walks the IDs in a fixed order, building the nested binding when it
 * reaches the included layout, and constructs the holder only when every lookup succeeds.
 * Otherwise the first missing ID is named in a NullPointerException.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlaren.beneficiary.R;

/**
 * Binding for app_bar_main_second_dashboard.xml. Holds references to the
 * CoordinatorLayout root, FloatingActionButton (fab), toolbar back ImageView,
 * FragmentSurveyAfterInstallationBinding (included layout), and Toolbar.
 */
public final class AppBarMainSecondDashboardBinding implements ViewBinding {
    /**
     * The same object as activityMainDashboardClMain, because bind fills both from the one cast
     * root view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityMainDashboardClMain;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView fragmentPumpControlImgToolbarBack;

    /**
     * A nested binding for the included layout, built by bind from the view found under that ID.
     */
    @NonNull
    public final FragmentSurveyAfterInstallationBinding fragmentSurveyAfterInstallation;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainSecondDashboardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityMainDashboardClMain,
            @NonNull FloatingActionButton fab,
            @NonNull ImageView fragmentPumpControlImgToolbarBack,
            @NonNull FragmentSurveyAfterInstallationBinding fragmentSurveyAfterInstallation,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityMainDashboardClMain = activityMainDashboardClMain;
        this.fab = fab;
        this.fragmentPumpControlImgToolbarBack = fragmentPumpControlImgToolbarBack;
        this.fragmentSurveyAfterInstallation = fragmentSurveyAfterInstallation;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate binding from a {@link LayoutInflater} without attaching it to a parent.
     * Uses {@code R.layout.app_bar_main_second_dashboard}.
     */
    @NonNull
    public static AppBarMainSecondDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate binding from a {@link LayoutInflater}, optionally attaching to the given root.
     * {@code attachToRoot=true} adds the view to root immediately.
     */
    @NonNull
    public static AppBarMainSecondDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The attach flag never reaches the inflater, so the returned view is always the layout's
        // own root; a non-null root still shapes its layout parameters.
        View view = inflater.inflate(R.layout.app_bar_main_second_dashboard, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppBarMainSecondDashboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A cast rather than a lookup, because this field is the root itself; a root of
            // another type fails here with ClassCastException before any ID is checked.
            CoordinatorLayout activityMainDashboardClMain = (CoordinatorLayout) rootView;

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fragment_pump_control_img_toolbar_back;
            ImageView fragmentPumpControlImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPumpControlImgToolbarBack == null) {
                break missingId;
            }

            id = R.id.fragmentSurveyAfterInstallation;
            View fragmentSurveyAfterInstallation = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSurveyAfterInstallation == null) {
                break missingId;
            }
            // FragmentSurveyAfterInstallationBinding.bind can itself throw for a view missing
            // inside the included layout; that happens before the toolbar below is checked.
            FragmentSurveyAfterInstallationBinding binding_fragmentSurveyAfterInstallation = FragmentSurveyAfterInstallationBinding.bind(fragmentSurveyAfterInstallation);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarMainSecondDashboardBinding((CoordinatorLayout) rootView,
                    activityMainDashboardClMain, fab, fragmentPumpControlImgToolbarBack,
                    binding_fragmentSurveyAfterInstallation, toolbar);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, when
        // the toolbar is the only absent view, id is R.id.toolbar and the message ends with
        // id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
