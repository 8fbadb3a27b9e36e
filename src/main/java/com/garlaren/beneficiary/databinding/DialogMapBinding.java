/*
 * Wraps the map dialog layout: a RelativeLayout root with a Google Maps MapView and two text
 * views, saveLocation and textViewClosed. Inflation always goes through bind. bind requires all
 * three children and raises a NullPointerException naming the first absent one.
 */
package com.garlaren.beneficiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.garlaren.beneficiary.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is bound here. A MapView still needs its lifecycle callbacks forwarded by its
   * owner before it renders a map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView saveLocation;

  @NonNull
  public final TextView textViewClosed;

  private DialogMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull TextView saveLocation, @NonNull TextView textViewClosed) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.saveLocation = saveLocation;
    this.textViewClosed = textViewClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller decides where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what gets bound even when attaching, because attachToRoot is false and
    // addView is done separately; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order mapView, saveLocation, textViewClosed. The first null leaves the
    // block with its id still in id.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.saveLocation;
      TextView saveLocation = ViewBindings.findChildViewById(rootView, id);
      if (saveLocation == null) {
        break missingId;
      }

      id = R.id.textViewClosed;
      TextView textViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosed == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new DialogMapBinding((RelativeLayout) rootView, mapView, saveLocation, textViewClosed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
