/*
 * Binds the food_detail_report_layout_first_view layout: a ConstraintLayout root, a RadioGroup,
 * five RadioButtons and a title text. It is used either on its own through inflate or by
 * FoodDetailReportLayoutBinding, which passes an already-inflated included view to bind. bind
 * treats the root as clFoodReportFirstView, then looks up the remaining seven views by id in
 * order. It throws a NullPointerException naming the first one not found.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodDetailReportLayoutFirstViewBinding implements ViewBinding {

    /**
     * Same object as getRoot; bind assigns the root itself rather than searching for it.
     */
    public final ConstraintLayout clFoodReportFirstView;
    /**
     * The group and each RadioButton are looked up separately by id, so the buttons are reachable
     * directly without going through the group.
     */
    public final RadioGroup radioGroupReportSelect;
    public final RadioButton rbFoodComponentError;
    public final RadioButton rbFoodNameError;
    public final RadioButton rbFoodNutritionError;
    public final RadioButton rbFoodOtherError;
    public final RadioButton rbFoodRecommendedError;
    public final TextView tvFirstReportViewTitle;
    private final ConstraintLayout rootView;

    private FoodDetailReportLayoutFirstViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFoodReportFirstView, @NonNull RadioGroup radioGroupReportSelect, @NonNull RadioButton rbFoodComponentError, @NonNull RadioButton rbFoodNameError, @NonNull RadioButton rbFoodNutritionError, @NonNull RadioButton rbFoodOtherError, @NonNull RadioButton rbFoodRecommendedError, @NonNull TextView tvFirstReportViewTitle) {
        this.rootView = rootView;
        this.clFoodReportFirstView = clFoodReportFirstView;
        this.radioGroupReportSelect = radioGroupReportSelect;
        this.rbFoodComponentError = rbFoodComponentError;
        this.rbFoodNameError = rbFoodNameError;
        this.rbFoodNutritionError = rbFoodNutritionError;
        this.rbFoodOtherError = rbFoodOtherError;
        this.rbFoodRecommendedError = rbFoodRecommendedError;
        this.tvFirstReportViewTitle = tvFirstReportViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodDetailReportLayoutFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodDetailReportLayoutFirstViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root for bind. When
        // attachToParent is true, the root is added afterwards by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.food_detail_report_layout_first_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodDetailReportLayoutFirstViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves id on the failed lookup. Since rb_food_component_error is checked before
        // rb_food_name_error, a layout missing both reports only the component one.
        missingId: {
            // The root is cast without a lookup, so a non-ConstraintLayout root fails here with
            // ClassCastException before any missing-view check. When called from
            // FoodDetailReportLayoutBinding, the included view must therefore be a
            // ConstraintLayout.
            ConstraintLayout clFoodReportFirstView = (ConstraintLayout) rootView;

            id = R.id.radio_group_report_select;
            RadioGroup radioGroupReportSelect = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupReportSelect == null) {
                break missingId;
            }

            id = R.id.rb_food_component_error;
            RadioButton rbFoodComponentError = ViewBindings.findChildViewById(rootView, id);
            if (rbFoodComponentError == null) {
                break missingId;
            }

            id = R.id.rb_food_name_error;
            RadioButton rbFoodNameError = ViewBindings.findChildViewById(rootView, id);
            if (rbFoodNameError == null) {
                break missingId;
            }

            id = R.id.rb_food_nutrition_error;
            RadioButton rbFoodNutritionError = ViewBindings.findChildViewById(rootView, id);
            if (rbFoodNutritionError == null) {
                break missingId;
            }

            id = R.id.rb_food_other_error;
            RadioButton rbFoodOtherError = ViewBindings.findChildViewById(rootView, id);
            if (rbFoodOtherError == null) {
                break missingId;
            }

            id = R.id.rb_food_recommended_error;
            RadioButton rbFoodRecommendedError = ViewBindings.findChildViewById(rootView, id);
            if (rbFoodRecommendedError == null) {
                break missingId;
            }

            // Checked last, so the title's absence surfaces only when the group and all five
            // buttons resolved.
            id = R.id.tv_first_report_view_title;
            TextView tvFirstReportViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstReportViewTitle == null) {
                break missingId;
            }

            return new FoodDetailReportLayoutFirstViewBinding((ConstraintLayout) rootView,
                    clFoodReportFirstView, radioGroupReportSelect, rbFoodComponentError,
                    rbFoodNameError, rbFoodNutritionError, rbFoodOtherError,
                    rbFoodRecommendedError, tvFirstReportViewTitle);
        }
        // When this class binds the include inside FoodDetailReportLayoutBinding, this exception
        // passes out of that class's bind unchanged. The message therefore names this layout's
        // child id rather than the include id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
