/*
 * Binds the dashboard cards app bar layout: a CoordinatorLayout root with a menu image, a logout
 * image, a language toggle, a toolbar and an included cards menu layout bound through
 * ContentMainDashboardCardsMenuBinding. Both inflate methods inflate without attaching, optionally
 * add the view to the parent, and call bind. bind checks the children in a fixed order, hands the
 * included layout to its own bind, and throws a NullPointerException naming the first missing ID.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class AppBarMainDashboardCardsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityMainDashboardClMain;

    @NonNull
    public final ImageView activityMainDashboardImgToolbarMenu;

    @NonNull
    public final ContentMainDashboardCardsMenuBinding contentMainDashboardCardsMenu;

    @NonNull
    public final ImageView logout;

    /**
     * A ToggleButton, so its checked state is kept by the widget itself; this class only exposes
     * it and sets no listener.
     */
    @NonNull
    public final ToggleButton tbLanguage;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainDashboardCardsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityMainDashboardClMain,
            @NonNull ImageView activityMainDashboardImgToolbarMenu,
            @NonNull ContentMainDashboardCardsMenuBinding contentMainDashboardCardsMenu,
            @NonNull ImageView logout, @NonNull ToggleButton tbLanguage, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityMainDashboardClMain = activityMainDashboardClMain;
        this.activityMainDashboardImgToolbarMenu = activityMainDashboardImgToolbarMenu;
        this.contentMainDashboardCardsMenu = contentMainDashboardCardsMenu;
        this.logout = logout;
        this.tbLanguage = tbLanguage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToParent true with a null parent
        // fails at addView below, so attaching needs a real parent.
        View root = inflater.inflate(R.layout.app_bar_main_dashboard_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainDashboardCardsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as activityMainDashboardClMain; the cast, not an ID lookup, fills
            // this field, so it is the same object getRoot returns.
            CoordinatorLayout activityMainDashboardClMain = (CoordinatorLayout) rootView;

            id = R.id.activity_main_dashboard_img_toolbar_menu;
            ImageView activityMainDashboardImgToolbarMenu = ViewBindings.findChildViewById(rootView, id);
            if (activityMainDashboardImgToolbarMenu == null) {
                break missingId;
            }

            id = R.id.contentMainDashboardCardsMenu;
            // The included layout is first found as a plain View so that it can be passed to the
            // nested binding's bind, which checks its own children.
            View contentMainDashboardCardsMenu = ViewBindings.findChildViewById(rootView, id);
            if (contentMainDashboardCardsMenu == null) {
                break missingId;
            }
            // Any failure inside this nested bind propagates out of this method at this point;
            // logout, tbLanguage and toolbar have not yet been checked, so their absence would go
            // unreported.
            ContentMainDashboardCardsMenuBinding binding_contentMainDashboardCardsMenu = ContentMainDashboardCardsMenuBinding.bind(contentMainDashboardCardsMenu);

            id = R.id.logout;
            ImageView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.tb_language;
            ToggleButton tbLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tbLanguage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the constructor stores the nested
            // binding, not the included View.
            return new AppBarMainDashboardCardsBinding((CoordinatorLayout) rootView,
                    activityMainDashboardClMain, activityMainDashboardImgToolbarMenu,
                    binding_contentMainDashboardCardsMenu, logout, tbLanguage, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
