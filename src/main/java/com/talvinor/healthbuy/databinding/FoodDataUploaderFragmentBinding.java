/*
 * Binds the food_data_uploader_fragment layout to eleven typed fields: a message text, six
 * ConstraintLayout containers, three images, a Material TabLayout and a ViewPager. inflate creates
 * the ConstraintLayout root and passes it to bind, which looks up each child by id in declaration
 * order. It stops at the first view not found and throws a NullPointerException that names it.
 * Only when all eleven resolve is the binding constructed, so every public field is non-null on a
 * returned instance.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talvinor.healthbuy.R;
import com.google.android.material.tabs.TabLayout;

public final class FoodDataUploaderFragmentBinding implements ViewBinding {

    public final TextView cameraUploadMessage;
    public final ConstraintLayout clCloseCaptureContainer;
    public final ConstraintLayout clLeftContainer;
    public final ConstraintLayout clRightContainer;
    public final ConstraintLayout clUploadData;
    public final ConstraintLayout clUploadMessageContainer;
    public final ImageView ivCloseCapture;
    public final ImageView ivLeftArrow;
    public final ImageView ivRightArrow;
    /**
     * Typed as the Material TabLayout. The lookup result is assigned to that type, so a view of
     * another class under this id fails with ClassCastException inside bind.
     */
    public final TabLayout vpCameraUploadTabDots;
    /**
     * This class does not connect the pager to vpCameraUploadTabDots; bind only finds both views.
     */
    public final ViewPager vpFoodUploaderCheckImage;
    private final ConstraintLayout rootView;

    private FoodDataUploaderFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraUploadMessage, @NonNull ConstraintLayout clCloseCaptureContainer, @NonNull ConstraintLayout clLeftContainer, @NonNull ConstraintLayout clRightContainer, @NonNull ConstraintLayout clUploadData, @NonNull ConstraintLayout clUploadMessageContainer, @NonNull ImageView ivCloseCapture, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull TabLayout vpCameraUploadTabDots, @NonNull ViewPager vpFoodUploaderCheckImage) {
        this.rootView = rootView;
        this.cameraUploadMessage = cameraUploadMessage;
        this.clCloseCaptureContainer = clCloseCaptureContainer;
        this.clLeftContainer = clLeftContainer;
        this.clRightContainer = clRightContainer;
        this.clUploadData = clUploadData;
        this.clUploadMessageContainer = clUploadMessageContainer;
        this.ivCloseCapture = ivCloseCapture;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.vpCameraUploadTabDots = vpCameraUploadTabDots;
        this.vpFoodUploaderCheckImage = vpFoodUploaderCheckImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodDataUploaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodDataUploaderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root, not parent, which is
        // what bind expects. Attaching is done by addView below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.food_data_uploader_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodDataUploaderFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // On the first null lookup, control jumps past the constructor call to the error path with
        // id holding that view's id. So if both arrows are absent, only iv_left_arrow, which is
        // checked first, is reported.
        missingId: {
            id = R.id.camera_upload_message;
            TextView cameraUploadMessage = ViewBindings.findChildViewById(rootView, id);
            if (cameraUploadMessage == null) {
                break missingId;
            }

            id = R.id.cl_close_capture_container;
            ConstraintLayout clCloseCaptureContainer = ViewBindings.findChildViewById(rootView, id);
            if (clCloseCaptureContainer == null) {
                break missingId;
            }

            id = R.id.cl_left_container;
            ConstraintLayout clLeftContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLeftContainer == null) {
                break missingId;
            }

            id = R.id.cl_right_container;
            ConstraintLayout clRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (clRightContainer == null) {
                break missingId;
            }

            id = R.id.cl_upload_data;
            ConstraintLayout clUploadData = ViewBindings.findChildViewById(rootView, id);
            if (clUploadData == null) {
                break missingId;
            }

            id = R.id.cl_upload_message_container;
            ConstraintLayout clUploadMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (clUploadMessageContainer == null) {
                break missingId;
            }

            // The lookup is confined to views under this rootView, so the same id name can appear
            // in another layout without interfering here.
            id = R.id.iv_close_capture;
            ImageView ivCloseCapture = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseCapture == null) {
                break missingId;
            }

            id = R.id.iv_left_arrow;
            ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftArrow == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.vp_camera_upload_tab_dots;
            TabLayout vpCameraUploadTabDots = ViewBindings.findChildViewById(rootView, id);
            if (vpCameraUploadTabDots == null) {
                break missingId;
            }

            id = R.id.vp_food_uploader_check_image;
            ViewPager vpFoodUploaderCheckImage = ViewBindings.findChildViewById(rootView, id);
            if (vpFoodUploaderCheckImage == null) {
                break missingId;
            }

            // Reached only when all eleven views are found; casting rootView to ConstraintLayout
            // throws ClassCastException for any other root type.
            return new FoodDataUploaderFragmentBinding((ConstraintLayout) rootView,
                    cameraUploadMessage, clCloseCaptureContainer, clLeftContainer, clRightContainer,
                    clUploadData, clUploadMessageContainer, ivCloseCapture, ivLeftArrow,
                    ivRightArrow, vpCameraUploadTabDots, vpFoodUploaderCheckImage);
        }
        // Turns the recorded numeric id into its resource name for the message. For example, a
        // missing cl_upload_data yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
