/*
 * Holds typed references to the views of the fragment_registration layout, so callers can reach
 * them without repeated id lookups. Callers either call an inflate overload, which inflates the
 * layout and hands the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up every required child by id and throws a NullPointerException naming the first one
 * that is absent. Otherwise it passes all the views to the private constructor, which stores them
 * in public final fields. Because the constructor is private and every field is final, a binding
 * only exists with all its views present, and it never changes which views it points to.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

/**
 * Implements ViewBinding so the binding can be used wherever a generic binding is accepted, with
 * the root type narrowed to LinearLayout.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed through getRoot; it is the same object
     * that is stored in mainContent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other child views below, each of these is found beneath the root by its R.id in
     * bind, and it is non-null once a binding exists.
     */
    @NonNull
    public final AutoCompleteTextView fragmentRegistrationAutoGram;

    @NonNull
    public final AutoCompleteTextView fragmentRegistrationAutoPada;

    @NonNull
    public final AutoCompleteTextView fragmentRegistrationAutoVillage;

    @NonNull
    public final CardView fragmentRegistrationCardMain;

    @NonNull
    public final EditText fragmentRegistrationEdtBenf;

    @NonNull
    public final EditText fragmentRegistrationEdtCensus;

    @NonNull
    public final EditText fragmentRegistrationEdtDoor;

    @NonNull
    public final EditText fragmentRegistrationEdtMobile;

    @NonNull
    public final EditText fragmentRegistrationEdtSource;

    @NonNull
    public final ImageView fragmentRegistrationImgToolbarBack;

    @NonNull
    public final LinearLayout fragmentRegistrationLlBase;

    @NonNull
    public final LinearLayout fragmentRegistrationLlMain;

    @NonNull
    public final LinearLayout fragmentRegistrationLlRegister;

    /**
     * The Spinner references are looked up only after every earlier lookup has succeeded, so a
     * missing spinner is reported only when no view before it in bind is missing.
     */
    @NonNull
    public final Spinner fragmentRegistrationSpCast;

    @NonNull
    public final Spinner fragmentRegistrationSpCategory;

    @NonNull
    public final Spinner fragmentRegistrationSpDistrict;

    @NonNull
    public final Spinner fragmentRegistrationSpTaluka;

    @NonNull
    public final Toolbar fragmentRegistrationToolbar;

    @NonNull
    public final TextView fragmentRegistrationTxtBenf;

    @NonNull
    public final TextView fragmentRegistrationTxtCast;

    @NonNull
    public final TextView fragmentRegistrationTxtCategory;

    @NonNull
    public final TextView fragmentRegistrationTxtCensus;

    @NonNull
    public final TextView fragmentRegistrationTxtDistrict;

    @NonNull
    public final TextView fragmentRegistrationTxtDoor;

    @NonNull
    public final TextView fragmentRegistrationTxtGram;

    @NonNull
    public final TextView fragmentRegistrationTxtMobile;

    @NonNull
    public final TextView fragmentRegistrationTxtPada;

    @NonNull
    public final TextView fragmentRegistrationTxtRegister;

    @NonNull
    public final TextView fragmentRegistrationTxtScan;

    @NonNull
    public final TextView fragmentRegistrationTxtSchemeName;

    @NonNull
    public final TextView fragmentRegistrationTxtSource;

    @NonNull
    public final TextView fragmentRegistrationTxtTaluka;

    @NonNull
    public final TextView fragmentRegistrationTxtToolbarName;

    @NonNull
    public final TextView fragmentRegistrationTxtVillage;

    /**
     * This field is not looked up by id: bind fills it with the root itself, so mainContent and
     * getRoot() refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout mainContent;

    /**
     * Private, so bind is the only way to build a binding, and bind has already checked that every
     * argument was found. Many parameters share a type, so bind's constructor call must list its
     * arguments in exactly this order; a swapped pair would still compile and would silently point
     * fields at the wrong views.
     */
    private FragmentRegistrationBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView fragmentRegistrationAutoGram,
            @NonNull AutoCompleteTextView fragmentRegistrationAutoPada,
            @NonNull AutoCompleteTextView fragmentRegistrationAutoVillage,
            @NonNull CardView fragmentRegistrationCardMain,
            @NonNull EditText fragmentRegistrationEdtBenf,
            @NonNull EditText fragmentRegistrationEdtCensus,
            @NonNull EditText fragmentRegistrationEdtDoor,
            @NonNull EditText fragmentRegistrationEdtMobile,
            @NonNull EditText fragmentRegistrationEdtSource,
            @NonNull ImageView fragmentRegistrationImgToolbarBack,
            @NonNull LinearLayout fragmentRegistrationLlBase,
            @NonNull LinearLayout fragmentRegistrationLlMain,
            @NonNull LinearLayout fragmentRegistrationLlRegister,
            @NonNull Spinner fragmentRegistrationSpCast,
            @NonNull Spinner fragmentRegistrationSpCategory,
            @NonNull Spinner fragmentRegistrationSpDistrict,
            @NonNull Spinner fragmentRegistrationSpTaluka,
            @NonNull Toolbar fragmentRegistrationToolbar,
            @NonNull TextView fragmentRegistrationTxtBenf,
            @NonNull TextView fragmentRegistrationTxtCast,
            @NonNull TextView fragmentRegistrationTxtCategory,
            @NonNull TextView fragmentRegistrationTxtCensus,
            @NonNull TextView fragmentRegistrationTxtDistrict,
            @NonNull TextView fragmentRegistrationTxtDoor,
            @NonNull TextView fragmentRegistrationTxtGram,
            @NonNull TextView fragmentRegistrationTxtMobile,
            @NonNull TextView fragmentRegistrationTxtPada,
            @NonNull TextView fragmentRegistrationTxtRegister,
            @NonNull TextView fragmentRegistrationTxtScan,
            @NonNull TextView fragmentRegistrationTxtSchemeName,
            @NonNull TextView fragmentRegistrationTxtSource,
            @NonNull TextView fragmentRegistrationTxtTaluka,
            @NonNull TextView fragmentRegistrationTxtToolbarName,
            @NonNull TextView fragmentRegistrationTxtVillage,
            @NonNull LinearLayout mainContent) {
        // Plain assignments with no checks of their own; the constructor relies on bind having
        // already rejected absent views.
        this.rootView = rootView;
        this.fragmentRegistrationAutoGram = fragmentRegistrationAutoGram;
        this.fragmentRegistrationAutoPada = fragmentRegistrationAutoPada;
        this.fragmentRegistrationAutoVillage = fragmentRegistrationAutoVillage;
        this.fragmentRegistrationCardMain = fragmentRegistrationCardMain;
        this.fragmentRegistrationEdtBenf = fragmentRegistrationEdtBenf;
        this.fragmentRegistrationEdtCensus = fragmentRegistrationEdtCensus;
        this.fragmentRegistrationEdtDoor = fragmentRegistrationEdtDoor;
        this.fragmentRegistrationEdtMobile = fragmentRegistrationEdtMobile;
        this.fragmentRegistrationEdtSource = fragmentRegistrationEdtSource;
        this.fragmentRegistrationImgToolbarBack = fragmentRegistrationImgToolbarBack;
        this.fragmentRegistrationLlBase = fragmentRegistrationLlBase;
        this.fragmentRegistrationLlMain = fragmentRegistrationLlMain;
        this.fragmentRegistrationLlRegister = fragmentRegistrationLlRegister;
        this.fragmentRegistrationSpCast = fragmentRegistrationSpCast;
        this.fragmentRegistrationSpCategory = fragmentRegistrationSpCategory;
        this.fragmentRegistrationSpDistrict = fragmentRegistrationSpDistrict;
        this.fragmentRegistrationSpTaluka = fragmentRegistrationSpTaluka;
        this.fragmentRegistrationToolbar = fragmentRegistrationToolbar;
        this.fragmentRegistrationTxtBenf = fragmentRegistrationTxtBenf;
        this.fragmentRegistrationTxtCast = fragmentRegistrationTxtCast;
        this.fragmentRegistrationTxtCategory = fragmentRegistrationTxtCategory;
        this.fragmentRegistrationTxtCensus = fragmentRegistrationTxtCensus;
        this.fragmentRegistrationTxtDistrict = fragmentRegistrationTxtDistrict;
        this.fragmentRegistrationTxtDoor = fragmentRegistrationTxtDoor;
        this.fragmentRegistrationTxtGram = fragmentRegistrationTxtGram;
        this.fragmentRegistrationTxtMobile = fragmentRegistrationTxtMobile;
        this.fragmentRegistrationTxtPada = fragmentRegistrationTxtPada;
        this.fragmentRegistrationTxtRegister = fragmentRegistrationTxtRegister;
        this.fragmentRegistrationTxtScan = fragmentRegistrationTxtScan;
        this.fragmentRegistrationTxtSchemeName = fragmentRegistrationTxtSchemeName;
        this.fragmentRegistrationTxtSource = fragmentRegistrationTxtSource;
        this.fragmentRegistrationTxtTaluka = fragmentRegistrationTxtTaluka;
        this.fragmentRegistrationTxtToolbarName = fragmentRegistrationTxtToolbarName;
        this.fragmentRegistrationTxtVillage = fragmentRegistrationTxtVillage;
        this.mainContent = mainContent;
    }

    /**
     * Returns the root narrowed to LinearLayout, so callers can use LinearLayout methods on it
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflater has no parent to take
     * layout parameters from, and the result is not attached anywhere.
     */
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView directly.
     * For example, inflate(inflater, container, true) inflates against container, adds the root as
     * container's last child and returns the binding. With false, the root stays detached and the
     * caller attaches it later.
     */
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so inflate returns the layout root itself rather
        // than the parent. A non-null parent still supplies the layout parameters, and attaching
        // is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_registration, parent, false);
        // Attaching after inflation keeps the returned view the layout root, which is what bind
        // expects to search.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so if a view is missing, the exception is thrown even
        // though the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding over an existing root, which must be a LinearLayout or the casts below
     * throw ClassCastException. Every child id is required, and the method either returns a
     * complete binding or throws; it never returns null.
     */
    @NonNull
    public static FragmentRegistrationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out
        // to the exception below with its id.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call while id still
        // holds the id that failed.
        missingId: {
            // Lookups run in field-name order, so when several views are absent only the first in
            // this order is reported. For example, if both auto_pada and txt_village are missing,
            // the message names auto_pada.
            id = R.id.fragment_registration_auto_gram;
            AutoCompleteTextView fragmentRegistrationAutoGram = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationAutoGram == null) {
                break missingId;
            }

            id = R.id.fragment_registration_auto_pada;
            AutoCompleteTextView fragmentRegistrationAutoPada = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationAutoPada == null) {
                break missingId;
            }

            id = R.id.fragment_registration_auto_village;
            AutoCompleteTextView fragmentRegistrationAutoVillage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationAutoVillage == null) {
                break missingId;
            }

            id = R.id.fragment_registration_card_main;
            CardView fragmentRegistrationCardMain = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationCardMain == null) {
                break missingId;
            }

            id = R.id.fragment_registration_edt_benf;
            EditText fragmentRegistrationEdtBenf = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationEdtBenf == null) {
                break missingId;
            }

            id = R.id.fragment_registration_edt_census;
            EditText fragmentRegistrationEdtCensus = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationEdtCensus == null) {
                break missingId;
            }

            id = R.id.fragment_registration_edt_door;
            EditText fragmentRegistrationEdtDoor = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationEdtDoor == null) {
                break missingId;
            }

            id = R.id.fragment_registration_edt_mobile;
            EditText fragmentRegistrationEdtMobile = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationEdtMobile == null) {
                break missingId;
            }

            id = R.id.fragment_registration_edt_source;
            EditText fragmentRegistrationEdtSource = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationEdtSource == null) {
                break missingId;
            }

            id = R.id.fragment_registration_img_toolbar_back;
            ImageView fragmentRegistrationImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationImgToolbarBack == null) {
                break missingId;
            }

            id = R.id.fragment_registration_ll_base;
            LinearLayout fragmentRegistrationLlBase = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationLlBase == null) {
                break missingId;
            }

            id = R.id.fragment_registration_ll_main;
            LinearLayout fragmentRegistrationLlMain = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationLlMain == null) {
                break missingId;
            }

            id = R.id.fragment_registration_ll_register;
            LinearLayout fragmentRegistrationLlRegister = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationLlRegister == null) {
                break missingId;
            }

            id = R.id.fragment_registration_sp_cast;
            Spinner fragmentRegistrationSpCast = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationSpCast == null) {
                break missingId;
            }

            id = R.id.fragment_registration_sp_category;
            Spinner fragmentRegistrationSpCategory = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationSpCategory == null) {
                break missingId;
            }

            id = R.id.fragment_registration_sp_district;
            Spinner fragmentRegistrationSpDistrict = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationSpDistrict == null) {
                break missingId;
            }

            id = R.id.fragment_registration_sp_taluka;
            Spinner fragmentRegistrationSpTaluka = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationSpTaluka == null) {
                break missingId;
            }

            id = R.id.fragment_registration_toolbar;
            // The declared type is the appcompat Toolbar. If the view under this id has another
            // type, the implicit cast on this assignment throws ClassCastException instead of
            // reaching the missing-view path.
            Toolbar fragmentRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationToolbar == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_benf;
            TextView fragmentRegistrationTxtBenf = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtBenf == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_cast;
            TextView fragmentRegistrationTxtCast = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtCast == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_category;
            TextView fragmentRegistrationTxtCategory = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtCategory == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_census;
            TextView fragmentRegistrationTxtCensus = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtCensus == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_district;
            TextView fragmentRegistrationTxtDistrict = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtDistrict == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_door;
            TextView fragmentRegistrationTxtDoor = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtDoor == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_gram;
            TextView fragmentRegistrationTxtGram = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtGram == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_mobile;
            TextView fragmentRegistrationTxtMobile = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtMobile == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_pada;
            TextView fragmentRegistrationTxtPada = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtPada == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_register;
            TextView fragmentRegistrationTxtRegister = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtRegister == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_scan;
            TextView fragmentRegistrationTxtScan = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtScan == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_scheme_name;
            TextView fragmentRegistrationTxtSchemeName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtSchemeName == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_source;
            TextView fragmentRegistrationTxtSource = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtSource == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_taluka;
            TextView fragmentRegistrationTxtTaluka = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtTaluka == null) {
                break missingId;
            }

            id = R.id.fragment_registration_txt_toolbar_name;
            TextView fragmentRegistrationTxtToolbarName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtToolbarName == null) {
                break missingId;
            }

            // This is the last id lookup; once it passes, every required child is known to be
            // present.
            id = R.id.fragment_registration_txt_village;
            TextView fragmentRegistrationTxtVillage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRegistrationTxtVillage == null) {
                break missingId;
            }

            // There is no lookup here: the root is reused as mainContent. This cast, like the one
            // in the constructor call, throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout mainContent = (LinearLayout) rootView;

            // Reached only when all lookups have succeeded, so every argument is non-null, which
            // matches the @NonNull fields.
            return new FragmentRegistrationBinding((LinearLayout) rootView,
                    fragmentRegistrationAutoGram, fragmentRegistrationAutoPada,
                    fragmentRegistrationAutoVillage, fragmentRegistrationCardMain,
                    fragmentRegistrationEdtBenf, fragmentRegistrationEdtCensus,
                    fragmentRegistrationEdtDoor, fragmentRegistrationEdtMobile,
                    fragmentRegistrationEdtSource, fragmentRegistrationImgToolbarBack,
                    fragmentRegistrationLlBase, fragmentRegistrationLlMain,
                    fragmentRegistrationLlRegister, fragmentRegistrationSpCast,
                    fragmentRegistrationSpCategory, fragmentRegistrationSpDistrict,
                    fragmentRegistrationSpTaluka, fragmentRegistrationToolbar,
                    fragmentRegistrationTxtBenf, fragmentRegistrationTxtCast,
                    fragmentRegistrationTxtCategory, fragmentRegistrationTxtCensus,
                    fragmentRegistrationTxtDistrict, fragmentRegistrationTxtDoor,
                    fragmentRegistrationTxtGram, fragmentRegistrationTxtMobile,
                    fragmentRegistrationTxtPada, fragmentRegistrationTxtRegister,
                    fragmentRegistrationTxtScan, fragmentRegistrationTxtSchemeName,
                    fragmentRegistrationTxtSource, fragmentRegistrationTxtTaluka,
                    fragmentRegistrationTxtToolbarName, fragmentRegistrationTxtVillage, mainContent);
        }
        // id always holds the id that failed, because each failing branch breaks right after
        // assigning it. getResourceName turns that id into the package-qualified resource name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a caller that wants to catch a missing
        // view must catch that type; no binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
