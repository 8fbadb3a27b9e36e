/*
 * Binds the privacy policy dialog layout, whose root is a CardView containing a close image, a
 * LinearLayout and a RelativeLayout. bind looks up those three children under the root.
 * listItemNotificationCvMain is filled from the root itself, so that field and getRoot return the
 * same CardView object. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dialogPrivacyIvClose;

  @NonNull
  public final LinearLayout dialogVillageSelectionLlMain;

  @NonNull
  public final RelativeLayout dialogVillageSelectionRlMain;

  /**
   * Refers to the root CardView, not to a child found by id.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  private DialogPrivacyPolicyBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogPrivacyIvClose, @NonNull LinearLayout dialogVillageSelectionLlMain,
      @NonNull RelativeLayout dialogVillageSelectionRlMain,
      @NonNull CardView listItemNotificationCvMain) {
    this.rootView = rootView;
    this.dialogPrivacyIvClose = dialogPrivacyIvClose;
    this.dialogVillageSelectionLlMain = dialogVillageSelectionLlMain;
    this.dialogVillageSelectionRlMain = dialogVillageSelectionRlMain;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run close image, LinearLayout, RelativeLayout. If the close image exists but the
    // LinearLayout does not, the message names dialog_village_selection_ll_main.
    missingId: {
      id = R.id.dialog_privacy_iv_close;
      ImageView dialogPrivacyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_village_selection_ll_main;
      LinearLayout dialogVillageSelectionLlMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogVillageSelectionLlMain == null) {
        break missingId;
      }

      id = R.id.dialog_village_selection_rl_main;
      RelativeLayout dialogVillageSelectionRlMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogVillageSelectionRlMain == null) {
        break missingId;
      }

      // No id lookup is done for this field; the root itself is reused. This cast and the one
      // below both throw ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      return new DialogPrivacyPolicyBinding((CardView) rootView, dialogPrivacyIvClose,
          dialogVillageSelectionLlMain, dialogVillageSelectionRlMain, cardView);
    }
    // The resource name of the first missing id goes into the exception message, so a broken
    // layout is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
