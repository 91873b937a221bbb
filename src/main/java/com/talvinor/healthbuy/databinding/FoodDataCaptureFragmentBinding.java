/*
 * Binds the food_data_capture_fragment layout to typed fields for its top container, close icon,
 * title and camera PreviewView; the root ConstraintLayout also serves as the cameraContainer
 * field. inflate produces the root and passes it to bind. bind checks four child ids in order and
 * either builds the binding or throws a NullPointerException naming the first absent id.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodDataCaptureFragmentBinding implements ViewBinding {

    /**
     * Same object as the root returned by getRoot, not a separate child view.
     */
    public final ConstraintLayout cameraContainer;
    public final ConstraintLayout clCaptureTopContainer;
    public final ImageView ivCloseCapture;
    public final TextView tvCaptureTitle;
    public final PreviewView viewFinder;
    private final ConstraintLayout rootView;

    private FoodDataCaptureFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cameraContainer, @NonNull ConstraintLayout clCaptureTopContainer, @NonNull ImageView ivCloseCapture, @NonNull TextView tvCaptureTitle, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.cameraContainer = cameraContainer;
        this.clCaptureTopContainer = clCaptureTopContainer;
        this.ivCloseCapture = ivCloseCapture;
        this.tvCaptureTitle = tvCaptureTitle;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodDataCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodDataCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but attached only by the explicit addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.food_data_capture_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodDataCaptureFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out leaves id set to the lookup that failed. viewFinder is checked last, so its
        // absence is reported only when the three earlier views exist.
        missingId: {
            // The root itself is taken as cameraContainer with no lookup. This cast is therefore
            // the first thing that can fail, and it fails with ClassCastException rather than the
            // missing-view error.
            ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

            id = R.id.cl_capture_top_container;
            ConstraintLayout clCaptureTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (clCaptureTopContainer == null) {
                break missingId;
            }

            id = R.id.iv_close_capture;
            ImageView ivCloseCapture = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseCapture == null) {
                break missingId;
            }

            id = R.id.tv_capture_title;
            TextView tvCaptureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptureTitle == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            return new FoodDataCaptureFragmentBinding((ConstraintLayout) rootView, cameraContainer,
                    clCaptureTopContainer, ivCloseCapture, tvCaptureTitle, viewFinder);
        }
        // Resolves the failed id to its resource name so the exception message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
