/*
 * Binds the food_detail_report_layout layout: a LinearLayout root holding a close container, a
 * next button with its label, an error title and two included sub-layouts. bind looks up each view
 * by id in order. For each include it finds the included root and hands it to that sub-layout's
 * own binding class, storing the result as a nested field. The first absent view stops the process
 * with a NullPointerException naming its id, so a returned binding has every field set.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodDetailReportLayoutBinding implements ViewBinding {

    public final LinearLayout clAlertClose;
    /**
     * Nested binding for the first included view. FoodDetailReportLayoutFirstViewBinding.bind
     * builds it from the view found under layout_food_detail_report_first_view, and its root is
     * that included view.
     */
    public final FoodDetailReportLayoutFirstViewBinding layoutFoodDetailReportFirstView;
    public final FoodDetailReportLayoutSecondViewBinding layoutFoodDetailReportSecondView;
    public final LinearLayout llFoodReportNextButton;
    public final TextView tvErrorTitle;
    public final TextView tvFoodReportButtonText;
    private final LinearLayout rootView;

    private FoodDetailReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clAlertClose, @NonNull FoodDetailReportLayoutFirstViewBinding layoutFoodDetailReportFirstView, @NonNull FoodDetailReportLayoutSecondViewBinding layoutFoodDetailReportSecondView, @NonNull LinearLayout llFoodReportNextButton, @NonNull TextView tvErrorTitle, @NonNull TextView tvFoodReportButtonText) {
        this.rootView = rootView;
        this.clAlertClose = clAlertClose;
        this.layoutFoodDetailReportFirstView = layoutFoodDetailReportFirstView;
        this.layoutFoodDetailReportSecondView = layoutFoodDetailReportSecondView;
        this.llFoodReportNextButton = llFoodReportNextButton;
        this.tvErrorTitle = tvErrorTitle;
        this.tvFoodReportButtonText = tvFoodReportButtonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodDetailReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodDetailReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.food_detail_report_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodDetailReportLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id is rewritten before every lookup, so a break reports the most recent one. For
        // example, if tv_error_title is missing, the message names tv_error_title and
        // tv_food_report_button_text is never searched.
        missingId: {
            id = R.id.cl_alert_close;
            LinearLayout clAlertClose = ViewBindings.findChildViewById(rootView, id);
            if (clAlertClose == null) {
                break missingId;
            }

            id = R.id.layout_food_detail_report_first_view;
            // Found as a plain View because only its presence is checked here; its own fields are
            // resolved by the nested bind call.
            View layoutFoodDetailReportFirstView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFoodDetailReportFirstView == null) {
                break missingId;
            }
            // The nested bind can throw on its own, with its own missing-id message, before the
            // second include and the remaining views are looked up.
            FoodDetailReportLayoutFirstViewBinding binding_layoutFoodDetailReportFirstView = FoodDetailReportLayoutFirstViewBinding.bind(layoutFoodDetailReportFirstView);

            id = R.id.layout_food_detail_report_second_view;
            View layoutFoodDetailReportSecondView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFoodDetailReportSecondView == null) {
                break missingId;
            }
            // Built the same way as the first include, from the view found under
            // layout_food_detail_report_second_view.
            FoodDetailReportLayoutSecondViewBinding binding_layoutFoodDetailReportSecondView = FoodDetailReportLayoutSecondViewBinding.bind(layoutFoodDetailReportSecondView);

            id = R.id.ll_food_report_next_button;
            LinearLayout llFoodReportNextButton = ViewBindings.findChildViewById(rootView, id);
            if (llFoodReportNextButton == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_food_report_button_text;
            TextView tvFoodReportButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodReportButtonText == null) {
                break missingId;
            }

            // Reached only when every lookup and both nested binds succeed; the cast requires a
            // LinearLayout root.
            return new FoodDetailReportLayoutBinding((LinearLayout) rootView, clAlertClose,
                    binding_layoutFoodDetailReportFirstView,
                    binding_layoutFoodDetailReportSecondView, llFoodReportNextButton, tvErrorTitle,
                    tvFoodReportButtonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
