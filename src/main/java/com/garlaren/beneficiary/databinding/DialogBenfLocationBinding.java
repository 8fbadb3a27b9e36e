/*
 * Binds the dialog_benf_location layout, whose root is a CardView, and exposes three TextViews, an
 * ImageView and the root card itself. inflate creates the tree and passes its root to bind. bind
 * resolves the four children by id in order and throws with the name of the first missing id. One
 * field, listItemNotificationCvMain, is never looked up: it is the root cast to CardView, so it
 * and getRoot return the same object.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlaren.beneficiary.R;

public final class DialogBenfLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogLangBtnGetDirection;

  @NonNull
  public final TextView dialogLangBtnUpdateLocation;

  @NonNull
  public final ImageView dialogLangIvClose;

  /**
   * Always the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final TextView textViewShowMsg;

  private DialogBenfLocationBinding(@NonNull CardView rootView,
      @NonNull TextView dialogLangBtnGetDirection, @NonNull TextView dialogLangBtnUpdateLocation,
      @NonNull ImageView dialogLangIvClose, @NonNull CardView listItemNotificationCvMain,
      @NonNull TextView textViewShowMsg) {
    this.rootView = rootView;
    this.dialogLangBtnGetDirection = dialogLangBtnGetDirection;
    this.dialogLangBtnUpdateLocation = dialogLangBtnUpdateLocation;
    this.dialogLangIvClose = dialogLangIvClose;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
    this.textViewShowMsg = textViewShowMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenfLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenfLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for bind; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_benf_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBenfLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // Ids are stored before each lookup. If dialog_lang_iv_close is absent, both button lookups
      // succeed first and the message names dialog_lang_iv_close.
      id = R.id.dialog_lang_btn_getDirection;
      TextView dialogLangBtnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangBtnGetDirection == null) {
        break missingId;
      }

      id = R.id.dialog_lang_btn_update_location;
      TextView dialogLangBtnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangBtnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.dialog_lang_iv_close;
      ImageView dialogLangIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangIvClose == null) {
        break missingId;
      }

      // The root fills this field directly, so nothing is searched and id is not updated. A root
      // that is not a CardView fails here with ClassCastException.
      CardView listItemNotificationCvMain = (CardView) rootView;

      id = R.id.textViewShowMsg;
      TextView textViewShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMsg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as listItemNotificationCvMain, after all
      // four lookups succeeded.
      return new DialogBenfLocationBinding((CardView) rootView, dialogLangBtnGetDirection,
          dialogLangBtnUpdateLocation, dialogLangIvClose, listItemNotificationCvMain,
          textViewShowMsg);
    }
    // Turns the last stored id into its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
