/*
 * Holds typed references to the views of the fragment_rms_data layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id, throws a
 * NullPointerException naming the first one that is absent, and otherwise hands the views to the
 * private constructor, which stores them in public final fields. No field refers to the root
 * itself, so the root is reachable only through getRoot.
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

public final class FragmentRmsDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView downloadDataFromController;

    /**
     * This field is declared as a TextView, so only TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final TextView editTextDeviceId;

    @NonNull
    public final LinearLayout fragmentDownloadData;

    @NonNull
    public final ImageView fragmentRmsDataImgToolbarBack;

    @NonNull
    public final LinearLayout fragmentUploadData;

    @NonNull
    public final TextView tvDownlaodData;

    @NonNull
    public final TextView tvUploadData;

    @NonNull
    public final ImageView uploadDataToServer;

    /**
     * Private, so instances come only from bind. Several parameters share a type, so bind must
     * pass its arguments in exactly this order.
     */
    private FragmentRmsDataBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView downloadDataFromController, @NonNull TextView editTextDeviceId,
            @NonNull LinearLayout fragmentDownloadData, @NonNull ImageView fragmentRmsDataImgToolbarBack,
            @NonNull LinearLayout fragmentUploadData, @NonNull TextView tvDownlaodData,
            @NonNull TextView tvUploadData, @NonNull ImageView uploadDataToServer) {
        this.rootView = rootView;
        this.downloadDataFromController = downloadDataFromController;
        this.editTextDeviceId = editTextDeviceId;
        this.fragmentDownloadData = fragmentDownloadData;
        this.fragmentRmsDataImgToolbarBack = fragmentRmsDataImgToolbarBack;
        this.fragmentUploadData = fragmentUploadData;
        this.tvDownlaodData = tvDownlaodData;
        this.tvUploadData = tvUploadData;
        this.uploadDataToServer = uploadDataToServer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRmsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     * Inflation always passes false for attachToRoot, so the returned view is the layout root, and
     * it is attached by hand afterwards.
     */
    @NonNull
    public static FragmentRmsDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rms_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast in the constructor call throws
     * ClassCastException. Each of the eight children must be present under rootView.
     */
    @NonNull
    public static FragmentRmsDataBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out
        // to the exception below with its id.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if both download_data_from_controller and
            // upload_data_to_server are absent, only the first is named in the exception.
            id = R.id.download_data_from_controller;
            ImageView downloadDataFromController = ViewBindings.findChildViewById(rootView, id);
            if (downloadDataFromController == null) {
                break missingId;
            }

            id = R.id.editText_device_id;
            TextView editTextDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (editTextDeviceId == null) {
                break missingId;
            }

            id = R.id.fragment_download_data;
            LinearLayout fragmentDownloadData = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDownloadData == null) {
                break missingId;
            }

            id = R.id.fragment_rms_data_img_toolbar_back;
            ImageView fragmentRmsDataImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRmsDataImgToolbarBack == null) {
                break missingId;
            }

            id = R.id.fragment_upload_data;
            LinearLayout fragmentUploadData = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUploadData == null) {
                break missingId;
            }

            id = R.id.tv_downlaod_data;
            TextView tvDownlaodData = ViewBindings.findChildViewById(rootView, id);
            if (tvDownlaodData == null) {
                break missingId;
            }

            id = R.id.tv_upload_data;
            TextView tvUploadData = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadData == null) {
                break missingId;
            }

            id = R.id.upload_data_to_server;
            ImageView uploadDataToServer = ViewBindings.findChildViewById(rootView, id);
            if (uploadDataToServer == null) {
                break missingId;
            }

            // Reached only after all eight lookups have succeeded, so every argument is non-null.
            return new FragmentRmsDataBinding((LinearLayout) rootView, downloadDataFromController,
                    editTextDeviceId, fragmentDownloadData, fragmentRmsDataImgToolbarBack,
                    fragmentUploadData, tvDownlaodData, tvUploadData, uploadDataToServer);
        }
        // id still holds the id whose lookup failed, and it is turned into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
