/*
 * Gives typed access to the views of the verification code screen's layout. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or calls
 * bind on a view that is already inflated. bind looks up each of the twenty required children by
 * ID, and only when all of them are found does it build the holder through the private
 * constructor. The first ID that cannot be found stops the lookup and is reported by its resource
 * name in a NullPointerException. getRoot then hands back the top view so the caller can display
 * or attach it.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

/**
 * Binding for activity_verification_code.xml. Holds references to all views
 * on the verification code screen — digit input boxes, continue/resend buttons, countdown timer,
 * progress indicator, and toolbar.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
    /**
     * The view that bind was given, cast to LinearLayout; it is private and reachable only through
     * getRoot, while every child view below is a public final field set once in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityLoginLlTop;

    @NonNull
    public final ImageView activityVerificationCodeImgToolbarBack;

    @NonNull
    public final LinearLayout activityVerificationCodeLlBottom;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatButton btnResendCode;

    @NonNull
    public final TextView dontReceive;

    /**
     * etDigit1 through etDigit6 are six separate edit texts, each looked up on its own in bind, so
     * a layout that drops any one of them fails binding rather than yielding a shorter set.
     */
    @NonNull
    public final AppCompatEditText etDigit1;

    @NonNull
    public final AppCompatEditText etDigit2;

    @NonNull
    public final AppCompatEditText etDigit3;

    @NonNull
    public final AppCompatEditText etDigit4;

    @NonNull
    public final AppCompatEditText etDigit5;

    @NonNull
    public final AppCompatEditText etDigit6;

    @NonNull
    public final LinearLayout llContinue;

    @NonNull
    public final ProgressBar pbVerify;

    @NonNull
    public final RelativeLayout rlResend;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCountDownTimer;

    /**
     * Typed as ImageView whatever its prefix suggests, so only image methods apply to it; bind
     * checks the found view against this type when it assigns it.
     */
    @NonNull
    public final ImageView tvToolbarBack;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * A second toolbar title of type AppCompatTextView, separate from tvToolbarTitle, which is a
     * plain TextView; both must be present for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvToolbarTitle1;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * returned a non-null view; the fields therefore never hold null.
     */
    private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout activityLoginLlTop,
                                            @NonNull ImageView activityVerificationCodeImgToolbarBack,
                                            @NonNull LinearLayout activityVerificationCodeLlBottom,
                                            @NonNull AppCompatButton btnContinue,
                                            @NonNull AppCompatButton btnResendCode,
                                            @NonNull TextView dontReceive,
                                            @NonNull AppCompatEditText etDigit1,
                                            @NonNull AppCompatEditText etDigit2,
                                            @NonNull AppCompatEditText etDigit3,
                                            @NonNull AppCompatEditText etDigit4,
                                            @NonNull AppCompatEditText etDigit5,
                                            @NonNull AppCompatEditText etDigit6,
                                            @NonNull LinearLayout llContinue,
                                            @NonNull ProgressBar pbVerify,
                                            @NonNull RelativeLayout rlResend,
                                            @NonNull Toolbar toolbar,
                                            @NonNull AppCompatTextView tvCountDownTimer,
                                            @NonNull ImageView tvToolbarBack,
                                            @NonNull TextView tvToolbarTitle,
                                            @NonNull AppCompatTextView tvToolbarTitle1) {
        this.rootView = rootView;
        this.activityLoginLlTop = activityLoginLlTop;
        this.activityVerificationCodeImgToolbarBack = activityVerificationCodeImgToolbarBack;
        this.activityVerificationCodeLlBottom = activityVerificationCodeLlBottom;
        this.btnContinue = btnContinue;
        this.btnResendCode = btnResendCode;
        this.dontReceive = dontReceive;
        this.etDigit1 = etDigit1;
        this.etDigit2 = etDigit2;
        this.etDigit3 = etDigit3;
        this.etDigit4 = etDigit4;
        this.etDigit5 = etDigit5;
        this.etDigit6 = etDigit6;
        this.llContinue = llContinue;
        this.pbVerify = pbVerify;
        this.rlResend = rlResend;
        this.toolbar = toolbar;
        this.tvCountDownTimer = tvCountDownTimer;
        this.tvToolbarBack = tvToolbarBack;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvToolbarTitle1 = tvToolbarTitle1;
    }

    /**
     * Returns the same view object bind received rather than inflating anew, so repeated calls
     * yield one instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate binding from a {@link LayoutInflater} without attaching it to a parent.
     * Uses {@code R.layout.activity_verification_code}.
     */
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent supplies layout parameters for the inflated
        // root and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate binding from a {@link LayoutInflater}, optionally attaching to the given root.
     * {@code attachToRoot=true} adds the view to root immediately.
     */
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot always false even when the caller asks to attach, so a
        // non-null root only supplies layout parameters here. Attaching is done separately below
        // so that the view returned from inflate is the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.activity_verification_code, root, false);
        // When attaching, root must be non-null, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        // Binding runs after any addView, so the same lookups happen whether or not the view was
        // attached.
        return bind(view);
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed and can be named in the exception.
        int id;
        // Each lookup sets id first, then breaks out of this block on a null result; the
        // constructor call is reached only when all lookups succeed, so the first missing view in
        // this order is the one reported even if several are absent.
        missingId: {
            id = R.id.activity_login_ll_top;
            // findChildViewById searches beneath rootView and returns null when the ID is absent.
            // The result is cast to the declared type at assignment, so a view with the right ID
            // but another type fails with ClassCastException instead of the missing-view error.
            LinearLayout activityLoginLlTop = ViewBindings.findChildViewById(rootView, id);
            if (activityLoginLlTop == null) {
                break missingId;
            }

            id = R.id.activity_verification_code_img_toolbar_back;
            ImageView activityVerificationCodeImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (activityVerificationCodeImgToolbarBack == null) {
                break missingId;
            }

            id = R.id.activity_verification_code_ll_bottom;
            LinearLayout activityVerificationCodeLlBottom = ViewBindings.findChildViewById(rootView, id);
            if (activityVerificationCodeLlBottom == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnResendCode;
            AppCompatButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            id = R.id.dont_receive;
            TextView dontReceive = ViewBindings.findChildViewById(rootView, id);
            if (dontReceive == null) {
                break missingId;
            }

            // The six digit fields are checked in numeric order, so if etDigit3 and etDigit5 are
            // both absent, the error names etDigit3.
            id = R.id.etDigit1;
            AppCompatEditText etDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (etDigit1 == null) {
                break missingId;
            }

            id = R.id.etDigit2;
            AppCompatEditText etDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (etDigit2 == null) {
                break missingId;
            }

            id = R.id.etDigit3;
            AppCompatEditText etDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (etDigit3 == null) {
                break missingId;
            }

            id = R.id.etDigit4;
            AppCompatEditText etDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (etDigit4 == null) {
                break missingId;
            }

            id = R.id.etDigit5;
            AppCompatEditText etDigit5 = ViewBindings.findChildViewById(rootView, id);
            if (etDigit5 == null) {
                break missingId;
            }

            id = R.id.etDigit6;
            AppCompatEditText etDigit6 = ViewBindings.findChildViewById(rootView, id);
            if (etDigit6 == null) {
                break missingId;
            }

            id = R.id.llContinue;
            LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
            if (llContinue == null) {
                break missingId;
            }

            id = R.id.pbVerify;
            ProgressBar pbVerify = ViewBindings.findChildViewById(rootView, id);
            if (pbVerify == null) {
                break missingId;
            }

            id = R.id.rlResend;
            RelativeLayout rlResend = ViewBindings.findChildViewById(rootView, id);
            if (rlResend == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCountDownTimer;
            AppCompatTextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTimer == null) {
                break missingId;
            }

            id = R.id.tvToolbarBack;
            ImageView tvToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarBack == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle1;
            AppCompatTextView tvToolbarTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; binding a view with a different
            // root type fails here with ClassCastException, after all children were found.
            return new ActivityVerificationCodeBinding((LinearLayout) rootView, activityLoginLlTop,
                    activityVerificationCodeImgToolbarBack, activityVerificationCodeLlBottom,
                    btnContinue, btnResendCode, dontReceive, etDigit1, etDigit2, etDigit3, etDigit4,
                    etDigit5, etDigit6, llContinue, pbVerify, rlResend, toolbar, tvCountDownTimer,
                    tvToolbarBack, tvToolbarTitle, tvToolbarTitle1);
        }
        // Reached only by a break; getResourceName turns the numeric ID into a package:type/entry
        // name, for example one ending in id/btnContinue when that button is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a mismatch between this class and the inflated layout as an unchecked exception,
        // so callers of inflate and bind need no checked exception in their signatures.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
