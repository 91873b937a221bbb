/*
 * Binds the views of the food_analytics_meal_section_row layout, whose root is a ConstraintLayout,
 * to typed public fields. Either inflate overload inflates that layout and hands the root to bind.
 * bind looks up seven child views by id in a fixed order and builds the binding only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find. Callers reach the layout root through getRoot.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodAnalyticsMealSectionRowBinding implements ViewBinding {

    /**
     * These child views stay fixed for the life of the binding. Each is non-null once bind
     * returns, because bind refuses to construct the object with any of them missing.
     */
    public final LinearLayout llMealSectionRepresentColor;
    public final TextView tvMealSectionCalories;
    public final TextView tvMealSectionTitle;
    public final TextView tvPercentageUnit;
    public final TextView tvPercentageValue;
    public final View vMealSectionRowBottomLine;
    public final View vMiddleSpot;
    /**
     * The inflated layout root, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    private FoodAnalyticsMealSectionRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMealSectionRepresentColor, @NonNull TextView tvMealSectionCalories, @NonNull TextView tvMealSectionTitle, @NonNull TextView tvPercentageUnit, @NonNull TextView tvPercentageValue, @NonNull View vMealSectionRowBottomLine, @NonNull View vMiddleSpot) {
        this.rootView = rootView;
        this.llMealSectionRepresentColor = llMealSectionRepresentColor;
        this.tvMealSectionCalories = tvMealSectionCalories;
        this.tvMealSectionTitle = tvMealSectionTitle;
        this.tvPercentageUnit = tvPercentageUnit;
        this.tvPercentageValue = tvPercentageValue;
        this.vMealSectionRowBottomLine = vMealSectionRowBottomLine;
        this.vMiddleSpot = vMiddleSpot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodAnalyticsMealSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodAnalyticsMealSectionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent for layout params but returns the
        // layout root rather than parent, which is the view bind expects; attaching is left to the
        // addView call below.
        View root = inflater.inflate(R.layout.food_analytics_meal_section_row, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodAnalyticsMealSectionRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block with id still holding the id that failed, and
        // every later lookup is skipped. For example, if tvMealSectionTitle is absent, id is
        // R.id.tvMealSectionTitle and tvPercentageUnit onward is never searched.
        missingId: {
            id = R.id.llMealSectionRepresentColor;
            LinearLayout llMealSectionRepresentColor = ViewBindings.findChildViewById(rootView, id);
            if (llMealSectionRepresentColor == null) {
                break missingId;
            }

            id = R.id.tvMealSectionCalories;
            TextView tvMealSectionCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvMealSectionCalories == null) {
                break missingId;
            }

            id = R.id.tvMealSectionTitle;
            TextView tvMealSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMealSectionTitle == null) {
                break missingId;
            }

            id = R.id.tvPercentageUnit;
            TextView tvPercentageUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageUnit == null) {
                break missingId;
            }

            id = R.id.tvPercentageValue;
            TextView tvPercentageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageValue == null) {
                break missingId;
            }

            id = R.id.vMealSectionRowBottomLine;
            View vMealSectionRowBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vMealSectionRowBottomLine == null) {
                break missingId;
            }

            id = R.id.vMiddleSpot;
            View vMiddleSpot = ViewBindings.findChildViewById(rootView, id);
            if (vMiddleSpot == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FoodAnalyticsMealSectionRowBinding((ConstraintLayout) rootView,
                    llMealSectionRepresentColor, tvMealSectionCalories, tvMealSectionTitle,
                    tvPercentageUnit, tvPercentageValue, vMealSectionRowBottomLine, vMiddleSpot);
        }
        // getResourceName turns the recorded numeric id into its full package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
