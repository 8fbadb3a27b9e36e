/*
 * Gives typed access to the views of the fragment_grievance layout. inflate builds the view tree
 * and passes its root to bind, or bind can be called on a tree inflated elsewhere. bind looks up
 * six child views by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find, so an instance never holds a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlaren.beneficiary.R;

public final class FragmentGrievanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentGrievanceImgToolbarBack;

  @NonNull
  public final FloatingActionButton fragmentGrievanceRvFbAddGrievance;

  @NonNull
  public final RecyclerView fragmentGrievanceRvMyGrievance;

  @NonNull
  public final SwipeRefreshLayout fragmentGrievanceSrRefresh;

  @NonNull
  public final TextView fragmentGrievanceTxtNoGrievanceFound;

  @NonNull
  public final TextView tvClickHere;

  /**
   * Private, so bind is the only path to an instance and every reference passed in has already
   * been checked for null.
   */
  private FragmentGrievanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentGrievanceImgToolbarBack,
      @NonNull FloatingActionButton fragmentGrievanceRvFbAddGrievance,
      @NonNull RecyclerView fragmentGrievanceRvMyGrievance,
      @NonNull SwipeRefreshLayout fragmentGrievanceSrRefresh,
      @NonNull TextView fragmentGrievanceTxtNoGrievanceFound, @NonNull TextView tvClickHere) {
    this.rootView = rootView;
    this.fragmentGrievanceImgToolbarBack = fragmentGrievanceImgToolbarBack;
    this.fragmentGrievanceRvFbAddGrievance = fragmentGrievanceRvFbAddGrievance;
    this.fragmentGrievanceRvMyGrievance = fragmentGrievanceRvMyGrievance;
    this.fragmentGrievanceSrRefresh = fragmentGrievanceSrRefresh;
    this.fragmentGrievanceTxtNoGrievanceFound = fragmentGrievanceTxtNoGrievanceFound;
    this.tvClickHere = tvClickHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: with attach set, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_grievance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrievanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the view that was missing; falling through
    // to the return means all six were found.
    missingId: {
      id = R.id.fragment_grievance_img_toolbar_back;
      ImageView fragmentGrievanceImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_rv_fb_add_grievance;
      FloatingActionButton fragmentGrievanceRvFbAddGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceRvFbAddGrievance == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_rv_my_grievance;
      RecyclerView fragmentGrievanceRvMyGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceRvMyGrievance == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_sr_refresh;
      SwipeRefreshLayout fragmentGrievanceSrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceSrRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_txt_no_grievance_found;
      TextView fragmentGrievanceTxtNoGrievanceFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceTxtNoGrievanceFound == null) {
        break missingId;
      }

      id = R.id.tvClickHere;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      return new FragmentGrievanceBinding((LinearLayout) rootView,
          fragmentGrievanceImgToolbarBack, fragmentGrievanceRvFbAddGrievance,
          fragmentGrievanceRvMyGrievance, fragmentGrievanceSrRefresh,
          fragmentGrievanceTxtNoGrievanceFound, tvClickHere);
    }
    // Example: if the toolbar back image is found but the add button is absent, the break comes
    // after the second lookup, so id is R.id.fragment_grievance_rv_fb_add_grievance and
    // getResourceName expands it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
