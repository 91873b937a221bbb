/*
 * Binds the food_detail_report_bottom_sheet_layout layout, which exposes no child views, so the
 * binding holds only its CoordinatorLayout root. inflate creates the root, and bind wraps it after
 * a null check.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talvinor.healthbuy.R;

public final class FoodDetailReportBottomSheetLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private FoodDetailReportBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodDetailReportBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodDetailReportBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; attaching
        // happens only through the addView call when attachToParent is true.
        View root = inflater.inflate(R.layout.food_detail_report_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodDetailReportBottomSheetLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, the only checks are this explicit null test and the
        // CoordinatorLayout cast below, which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FoodDetailReportBottomSheetLayoutBinding((CoordinatorLayout) rootView);
    }
}
