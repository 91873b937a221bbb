/*
 * Connects the views of the my_food_addition_fragment layout to typed, final fields, so fragment
 * code can reach them without doing its own id lookups. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by id,
 * wraps the included nutrient-row and input layouts in their own binding objects, and hands
 * everything to the private constructor. If a required view is absent, bind throws instead of
 * returning a partial binding, so an instance callers receive has a non-null value in every field.
 * The root view is exposed through getRoot and, as the same object, through
 * clMyFoodAdditionMainContainer.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding is fixed to the one view tree it was built from. To reuse a layout, inflate or bind
 * again rather than reassigning fields.
 */
public final class MyFoodAdditionFragmentBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the same object that bind also stores in
     * clMyFoodAdditionMainContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMyFoodAdditionButton;

    @NonNull
    public final ConstraintLayout clMyFoodAdditionButtonContainer;

    /**
     * Not looked up by id: bind fills it by casting the root view, so it is identical to getRoot()
     * and not a child of it.
     */
    @NonNull
    public final ConstraintLayout clMyFoodAdditionMainContainer;

    @NonNull
    public final ConstraintLayout clMyFoodPerUnit;

    @NonNull
    public final ConstraintLayout clProfileSettingTop;

    /**
     * The four edit-text fields are typed as AppCompatEditText, so a layout change to a plain
     * EditText or another class would make the lookup's implicit cast fail at runtime rather than
     * at build time.
     */
    @NonNull
    public final AppCompatEditText etIngredient;

    @NonNull
    public final AppCompatEditText etMyFoodContainAmount;

    @NonNull
    public final AppCompatEditText etMyFoodPerUnit;

    @NonNull
    public final AppCompatEditText etMyFoodPerValue;

    /**
     * Found under the resource id hb_status_bar; the field name is the camel-case form of that
     * snake-case id, as with the other snake-case ids here.
     */
    @NonNull
    public final HBStatusBarView hbStatusBar;

    /**
     * Typed as ConstraintLayout, not an image view, matching what bind casts the iv_back lookup
     * to; code that treats it as an image view would not compile.
     */
    @NonNull
    public final ConstraintLayout ivBack;

    /**
     * Seven fields share this row binding type, one per nutrient row, and each wraps a separate
     * included view, so each row's inner views are reached through its own field.
     */
    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutCaloriesRow;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutCarbohydrateRow;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutFatRow;

    /**
     * layoutFoodBrand and layoutFoodName share one input binding type; each wraps a separate
     * included view found under its own id.
     */
    @NonNull
    public final LayoutHealthbuyInputEditTextBinding layoutFoodBrand;

    @NonNull
    public final LayoutHealthbuyInputEditTextBinding layoutFoodName;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutProteinRow;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutSaturatedFatRow;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutSodiumRow;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutSugarRow;

    @NonNull
    public final LayoutMyFoodNutrientsRowBinding layoutTransFatRow;

    @NonNull
    public final LinearLayout llMyFoodPerSpace;

    @NonNull
    public final LinearLayout llMyFoodPerUnit;

    @NonNull
    public final LinearLayout llMyFoodUnitLiquid;

    @NonNull
    public final LinearLayout llMyFoodUnitSolid;

    /**
     * Held as NestedScrollView; code that scrolls the form goes through this field rather than the
     * root.
     */
    @NonNull
    public final NestedScrollView nsMyFoodAdditionScrollView;

    @NonNull
    public final TextView tvCaloriesRowWarning;

    @NonNull
    public final TextView tvFoodServingTitle;

    @NonNull
    public final TextView tvIngredientLimit;

    @NonNull
    public final TextView tvMyFoodAdditionButtonText;

    @NonNull
    public final TextView tvMyFoodContainAmountWarning;

    @NonNull
    public final TextView tvMyFoodCurrentPackUnit;

    @NonNull
    public final TextView tvMyFoodCurrentPackWith;

    @NonNull
    public final TextView tvMyFoodPer;

    @NonNull
    public final TextView tvMyFoodPerUnit;

    @NonNull
    public final TextView tvMyFoodPerValueWarning;

    @NonNull
    public final TextView tvMyFoodPerWith;

    @NonNull
    public final TextView tvMyFoodUnitLiquid;

    @NonNull
    public final TextView tvMyFoodUnitSolid;

    @NonNull
    public final TextView tvNutrientRowsTitle;

    @NonNull
    public final TextView tvServingSizeNeeded;

    @NonNull
    public final TextView tvTitle;

    /**
     * The three underline fields are plain View, so bind needs no cast for them and any view class
     * in the layout is accepted.
     */
    @NonNull
    public final View vMyFoodContainAmountUnderLine;

    @NonNull
    public final View vMyFoodPerUnitUnderLine;

    @NonNull
    public final View vMyFoodPerValueUnderLine;

    /**
     * Arguments are positional and many share a type, so a reordered call still compiles but puts
     * views in the wrong fields. Keep the argument order in bind aligned with this parameter list
     * when either changes.
     */
    private MyFoodAdditionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMyFoodAdditionButton,
            @NonNull ConstraintLayout clMyFoodAdditionButtonContainer,
            @NonNull ConstraintLayout clMyFoodAdditionMainContainer,
            @NonNull ConstraintLayout clMyFoodPerUnit,
            @NonNull ConstraintLayout clProfileSettingTop,
            @NonNull AppCompatEditText etIngredient,
            @NonNull AppCompatEditText etMyFoodContainAmount,
            @NonNull AppCompatEditText etMyFoodPerUnit,
            @NonNull AppCompatEditText etMyFoodPerValue,
            @NonNull HBStatusBarView hbStatusBar,
            @NonNull ConstraintLayout ivBack,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutCaloriesRow,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutCarbohydrateRow,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutFatRow,
            @NonNull LayoutHealthbuyInputEditTextBinding layoutFoodBrand,
            @NonNull LayoutHealthbuyInputEditTextBinding layoutFoodName,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutProteinRow,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutSaturatedFatRow,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutSodiumRow,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutSugarRow,
            @NonNull LayoutMyFoodNutrientsRowBinding layoutTransFatRow,
            @NonNull LinearLayout llMyFoodPerSpace,
            @NonNull LinearLayout llMyFoodPerUnit,
            @NonNull LinearLayout llMyFoodUnitLiquid,
            @NonNull LinearLayout llMyFoodUnitSolid,
            @NonNull NestedScrollView nsMyFoodAdditionScrollView,
            @NonNull TextView tvCaloriesRowWarning,
            @NonNull TextView tvFoodServingTitle,
            @NonNull TextView tvIngredientLimit,
            @NonNull TextView tvMyFoodAdditionButtonText,
            @NonNull TextView tvMyFoodContainAmountWarning,
            @NonNull TextView tvMyFoodCurrentPackUnit,
            @NonNull TextView tvMyFoodCurrentPackWith,
            @NonNull TextView tvMyFoodPer,
            @NonNull TextView tvMyFoodPerUnit,
            @NonNull TextView tvMyFoodPerValueWarning,
            @NonNull TextView tvMyFoodPerWith,
            @NonNull TextView tvMyFoodUnitLiquid,
            @NonNull TextView tvMyFoodUnitSolid,
            @NonNull TextView tvNutrientRowsTitle,
            @NonNull TextView tvServingSizeNeeded,
            @NonNull TextView tvTitle,
            @NonNull View vMyFoodContainAmountUnderLine,
            @NonNull View vMyFoodPerUnitUnderLine,
            @NonNull View vMyFoodPerValueUnderLine) {
        // Stored alongside clMyFoodAdditionMainContainer even though bind passes the same root
        // object for both.
        this.rootView = rootView;
        this.clMyFoodAdditionButton = clMyFoodAdditionButton;
        this.clMyFoodAdditionButtonContainer = clMyFoodAdditionButtonContainer;
        this.clMyFoodAdditionMainContainer = clMyFoodAdditionMainContainer;
        this.clMyFoodPerUnit = clMyFoodPerUnit;
        this.clProfileSettingTop = clProfileSettingTop;
        this.etIngredient = etIngredient;
        this.etMyFoodContainAmount = etMyFoodContainAmount;
        this.etMyFoodPerUnit = etMyFoodPerUnit;
        this.etMyFoodPerValue = etMyFoodPerValue;
        this.hbStatusBar = hbStatusBar;
        this.ivBack = ivBack;
        this.layoutCaloriesRow = layoutCaloriesRow;
        this.layoutCarbohydrateRow = layoutCarbohydrateRow;
        this.layoutFatRow = layoutFatRow;
        this.layoutFoodBrand = layoutFoodBrand;
        this.layoutFoodName = layoutFoodName;
        this.layoutProteinRow = layoutProteinRow;
        this.layoutSaturatedFatRow = layoutSaturatedFatRow;
        this.layoutSodiumRow = layoutSodiumRow;
        this.layoutSugarRow = layoutSugarRow;
        this.layoutTransFatRow = layoutTransFatRow;
        this.llMyFoodPerSpace = llMyFoodPerSpace;
        this.llMyFoodPerUnit = llMyFoodPerUnit;
        this.llMyFoodUnitLiquid = llMyFoodUnitLiquid;
        this.llMyFoodUnitSolid = llMyFoodUnitSolid;
        this.nsMyFoodAdditionScrollView = nsMyFoodAdditionScrollView;
        this.tvCaloriesRowWarning = tvCaloriesRowWarning;
        this.tvFoodServingTitle = tvFoodServingTitle;
        this.tvIngredientLimit = tvIngredientLimit;
        this.tvMyFoodAdditionButtonText = tvMyFoodAdditionButtonText;
        this.tvMyFoodContainAmountWarning = tvMyFoodContainAmountWarning;
        this.tvMyFoodCurrentPackUnit = tvMyFoodCurrentPackUnit;
        this.tvMyFoodCurrentPackWith = tvMyFoodCurrentPackWith;
        this.tvMyFoodPer = tvMyFoodPer;
        this.tvMyFoodPerUnit = tvMyFoodPerUnit;
        this.tvMyFoodPerValueWarning = tvMyFoodPerValueWarning;
        this.tvMyFoodPerWith = tvMyFoodPerWith;
        this.tvMyFoodUnitLiquid = tvMyFoodUnitLiquid;
        this.tvMyFoodUnitSolid = tvMyFoodUnitSolid;
        this.tvNutrientRowsTitle = tvNutrientRowsTitle;
        this.tvServingSizeNeeded = tvServingSizeNeeded;
        this.tvTitle = tvTitle;
        this.vMyFoodContainAmountUnderLine = vMyFoodContainAmountUnderLine;
        this.vMyFoodPerUnitUnderLine = vMyFoodPerUnitUnderLine;
        this.vMyFoodPerValueUnderLine = vMyFoodPerValueUnderLine;
    }

    /**
     * Satisfies the ViewBinding contract, so generic code, for example a fragment that calls
     * setContentView or returns a view from onCreateView, can take the root without knowing this
     * class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance as clMyFoodAdditionMainContainer; calls on either reach one
        // view.
        return rootView;
    }

    /**
     * Builds a detached tree. The root gets no parent's layout params, and the caller must attach
     * it, for example by returning it from onCreateView.
     */
    @NonNull
    public static MyFoodAdditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which is the one combination of the
        // three-argument overload that cannot reach parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
     * it directly; with false, parent may be null and serves only for layout params.
     */
    @NonNull
    public static MyFoodAdditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach, so the
        // inflater only uses parent to build layout params. Attaching is done by hand below, which
        // keeps the returned root as the layout's own view rather than the parent.
        View root = inflater.inflate(R.layout.my_food_addition_fragment, parent, false);
        // Adds the root as the parent's last child. This happens before bind runs, so if bind then
        // throws for a missing view, the root stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id lookups happen in bind, so a missing view fails here, after inflation and any
        // attaching, with the exception described there.
        return bind(root);
    }

    /**
     * Accepts any view whose tree matches the layout, not only one this class inflated, so a
     * fragment can bind a view it got elsewhere. rootView must be a ConstraintLayout, or the casts
     * for the main container and the constructor argument throw ClassCastException.
     */
    @NonNull
    public static MyFoodAdditionFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block: each failed lookup breaks out of it and skips the constructor call, so
        // the code after the block runs only when a required view is missing. A complete tree
        // returns from inside the block and never reaches that code.
        missingId: {
            // id is set before each lookup and left unchanged on a failed one, so after a break it
            // still names the view that was missing. Keep this assignment ahead of its lookup for
            // each new view, or the error names the wrong id.
            id = R.id.clMyFoodAdditionButton;
            // ViewBindings.findChildViewById searches the children of rootView for the id and
            // returns null if nothing matches. The result is cast to the declared type of the
            // local.
            ConstraintLayout clMyFoodAdditionButton = ViewBindings.findChildViewById(rootView, id);
            if (clMyFoodAdditionButton == null) {
                break missingId;
            }

            id = R.id.clMyFoodAdditionButtonContainer;
            ConstraintLayout clMyFoodAdditionButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMyFoodAdditionButtonContainer == null) {
                break missingId;
            }

            // Taken from rootView itself rather than looked up, because the id search looks only
            // among rootView's children and so would not match the root.
            ConstraintLayout clMyFoodAdditionMainContainer = (ConstraintLayout) rootView;

            id = R.id.clMyFoodPerUnit;
            ConstraintLayout clMyFoodPerUnit = ViewBindings.findChildViewById(rootView, id);
            if (clMyFoodPerUnit == null) {
                break missingId;
            }

            // Resource id is cl_profile_setting_top, while the field is clProfileSettingTop;
            // renaming the id in the layout means editing this lookup too.
            id = R.id.cl_profile_setting_top;
            ConstraintLayout clProfileSettingTop = ViewBindings.findChildViewById(rootView, id);
            if (clProfileSettingTop == null) {
                break missingId;
            }

            id = R.id.etIngredient;
            AppCompatEditText etIngredient = ViewBindings.findChildViewById(rootView, id);
            if (etIngredient == null) {
                break missingId;
            }

            id = R.id.etMyFoodContainAmount;
            AppCompatEditText etMyFoodContainAmount = ViewBindings.findChildViewById(rootView, id);
            if (etMyFoodContainAmount == null) {
                break missingId;
            }

            id = R.id.etMyFoodPerUnit;
            AppCompatEditText etMyFoodPerUnit = ViewBindings.findChildViewById(rootView, id);
            if (etMyFoodPerUnit == null) {
                break missingId;
            }

            id = R.id.etMyFoodPerValue;
            AppCompatEditText etMyFoodPerValue = ViewBindings.findChildViewById(rootView, id);
            if (etMyFoodPerValue == null) {
                break missingId;
            }

            id = R.id.hb_status_bar;
            HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (hbStatusBar == null) {
                break missingId;
            }

            // Cast to ConstraintLayout; if the view under iv_back is of another class, this line
            // throws ClassCastException instead of taking the null branch.
            id = R.id.iv_back;
            ConstraintLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutCaloriesRow;
            // Found as a plain View because only its presence is checked here; its inner views are
            // resolved when it is wrapped in the row binding just after.
            View layoutCaloriesRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaloriesRow == null) {
                break missingId;
            }
            // Wraps the included row in its own binding so callers reach the row's inner views
            // through a typed object. Because this runs before the later lookups, a failure while
            // wrapping a row stops bind before any later id is checked.
            LayoutMyFoodNutrientsRowBinding binding_layoutCaloriesRow = LayoutMyFoodNutrientsRowBinding.bind(layoutCaloriesRow);

            id = R.id.layoutCarbohydrateRow;
            View layoutCarbohydrateRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutCarbohydrateRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutCarbohydrateRow = LayoutMyFoodNutrientsRowBinding.bind(layoutCarbohydrateRow);

            id = R.id.layoutFatRow;
            View layoutFatRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutFatRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutFatRow = LayoutMyFoodNutrientsRowBinding.bind(layoutFatRow);

            id = R.id.layoutFoodBrand;
            View layoutFoodBrand = ViewBindings.findChildViewById(rootView, id);
            if (layoutFoodBrand == null) {
                break missingId;
            }
            // Same pattern as the nutrient rows, but with the input edit-text binding type. Brand
            // and name are separate instances over separate included views.
            LayoutHealthbuyInputEditTextBinding binding_layoutFoodBrand = LayoutHealthbuyInputEditTextBinding.bind(layoutFoodBrand);

            id = R.id.layoutFoodName;
            View layoutFoodName = ViewBindings.findChildViewById(rootView, id);
            if (layoutFoodName == null) {
                break missingId;
            }
            LayoutHealthbuyInputEditTextBinding binding_layoutFoodName = LayoutHealthbuyInputEditTextBinding.bind(layoutFoodName);

            id = R.id.layoutProteinRow;
            View layoutProteinRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutProteinRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutProteinRow = LayoutMyFoodNutrientsRowBinding.bind(layoutProteinRow);

            id = R.id.layoutSaturatedFatRow;
            View layoutSaturatedFatRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutSaturatedFatRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutSaturatedFatRow = LayoutMyFoodNutrientsRowBinding.bind(layoutSaturatedFatRow);

            id = R.id.layoutSodiumRow;
            View layoutSodiumRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutSodiumRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutSodiumRow = LayoutMyFoodNutrientsRowBinding.bind(layoutSodiumRow);

            id = R.id.layoutSugarRow;
            View layoutSugarRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutSugarRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutSugarRow = LayoutMyFoodNutrientsRowBinding.bind(layoutSugarRow);

            id = R.id.layoutTransFatRow;
            View layoutTransFatRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransFatRow == null) {
                break missingId;
            }
            LayoutMyFoodNutrientsRowBinding binding_layoutTransFatRow = LayoutMyFoodNutrientsRowBinding.bind(layoutTransFatRow);

            // The four LinearLayout fields follow the same find-then-null-check pattern; a view
            // found under one of these ids that is not a LinearLayout throws ClassCastException
            // here.
            id = R.id.llMyFoodPerSpace;
            LinearLayout llMyFoodPerSpace = ViewBindings.findChildViewById(rootView, id);
            if (llMyFoodPerSpace == null) {
                break missingId;
            }

            id = R.id.llMyFoodPerUnit;
            LinearLayout llMyFoodPerUnit = ViewBindings.findChildViewById(rootView, id);
            if (llMyFoodPerUnit == null) {
                break missingId;
            }

            id = R.id.llMyFoodUnitLiquid;
            LinearLayout llMyFoodUnitLiquid = ViewBindings.findChildViewById(rootView, id);
            if (llMyFoodUnitLiquid == null) {
                break missingId;
            }

            id = R.id.llMyFoodUnitSolid;
            LinearLayout llMyFoodUnitSolid = ViewBindings.findChildViewById(rootView, id);
            if (llMyFoodUnitSolid == null) {
                break missingId;
            }

            // A null here means no view has this id in the tree, and the method fails with this
            // id's name.
            id = R.id.nsMyFoodAdditionScrollView;
            NestedScrollView nsMyFoodAdditionScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nsMyFoodAdditionScrollView == null) {
                break missingId;
            }

            // Each TextView lookup below follows the same rule: set id, search, break on null. A
            // text view removed from the layout makes every bind fail until its field and lookup
            // are removed here too.
            id = R.id.tvCaloriesRowWarning;
            TextView tvCaloriesRowWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesRowWarning == null) {
                break missingId;
            }

            id = R.id.tvFoodServingTitle;
            TextView tvFoodServingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodServingTitle == null) {
                break missingId;
            }

            id = R.id.tvIngredientLimit;
            TextView tvIngredientLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvIngredientLimit == null) {
                break missingId;
            }

            id = R.id.tvMyFoodAdditionButtonText;
            TextView tvMyFoodAdditionButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodAdditionButtonText == null) {
                break missingId;
            }

            id = R.id.tvMyFoodContainAmountWarning;
            TextView tvMyFoodContainAmountWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodContainAmountWarning == null) {
                break missingId;
            }

            id = R.id.tvMyFoodCurrentPackUnit;
            TextView tvMyFoodCurrentPackUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodCurrentPackUnit == null) {
                break missingId;
            }

            id = R.id.tvMyFoodCurrentPackWith;
            TextView tvMyFoodCurrentPackWith = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodCurrentPackWith == null) {
                break missingId;
            }

            id = R.id.tvMyFoodPer;
            TextView tvMyFoodPer = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodPer == null) {
                break missingId;
            }

            id = R.id.tvMyFoodPerUnit;
            TextView tvMyFoodPerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodPerUnit == null) {
                break missingId;
            }

            id = R.id.tvMyFoodPerValueWarning;
            TextView tvMyFoodPerValueWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodPerValueWarning == null) {
                break missingId;
            }

            id = R.id.tvMyFoodPerWith;
            TextView tvMyFoodPerWith = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodPerWith == null) {
                break missingId;
            }

            id = R.id.tvMyFoodUnitLiquid;
            TextView tvMyFoodUnitLiquid = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodUnitLiquid == null) {
                break missingId;
            }

            id = R.id.tvMyFoodUnitSolid;
            TextView tvMyFoodUnitSolid = ViewBindings.findChildViewById(rootView, id);
            if (tvMyFoodUnitSolid == null) {
                break missingId;
            }

            id = R.id.tvNutrientRowsTitle;
            TextView tvNutrientRowsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNutrientRowsTitle == null) {
                break missingId;
            }

            id = R.id.tvServingSizeNeeded;
            TextView tvServingSizeNeeded = ViewBindings.findChildViewById(rootView, id);
            if (tvServingSizeNeeded == null) {
                break missingId;
            }

            // Resource id is tv_title, while the field is tvTitle; as with the other snake-case
            // ids, the two names differ only in case style.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The three underline views are found as plain View, so the only failure for them is
            // absence, not a wrong class.
            id = R.id.vMyFoodContainAmountUnderLine;
            View vMyFoodContainAmountUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vMyFoodContainAmountUnderLine == null) {
                break missingId;
            }

            id = R.id.vMyFoodPerUnitUnderLine;
            View vMyFoodPerUnitUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vMyFoodPerUnitUnderLine == null) {
                break missingId;
            }

            id = R.id.vMyFoodPerValueUnderLine;
            View vMyFoodPerValueUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vMyFoodPerValueUnderLine == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is passed twice: cast here as
            // rootView, and as clMyFoodAdditionMainContainer from the earlier cast.
            return new MyFoodAdditionFragmentBinding((ConstraintLayout) rootView, clMyFoodAdditionButton,
                    clMyFoodAdditionButtonContainer, clMyFoodAdditionMainContainer, clMyFoodPerUnit,
                    clProfileSettingTop, etIngredient, etMyFoodContainAmount, etMyFoodPerUnit, etMyFoodPerValue,
                    hbStatusBar, ivBack, binding_layoutCaloriesRow, binding_layoutCarbohydrateRow,
                    binding_layoutFatRow, binding_layoutFoodBrand, binding_layoutFoodName, binding_layoutProteinRow,
                    binding_layoutSaturatedFatRow, binding_layoutSodiumRow, binding_layoutSugarRow,
                    binding_layoutTransFatRow, llMyFoodPerSpace, llMyFoodPerUnit, llMyFoodUnitLiquid,
                    llMyFoodUnitSolid, nsMyFoodAdditionScrollView, tvCaloriesRowWarning, tvFoodServingTitle,
                    tvIngredientLimit, tvMyFoodAdditionButtonText, tvMyFoodContainAmountWarning,
                    tvMyFoodCurrentPackUnit, tvMyFoodCurrentPackWith, tvMyFoodPer, tvMyFoodPerUnit,
                    tvMyFoodPerValueWarning, tvMyFoodPerWith, tvMyFoodUnitLiquid, tvMyFoodUnitSolid,
                    tvNutrientRowsTitle, tvServingSizeNeeded, tvTitle, vMyFoodContainAmountUnderLine,
                    vMyFoodPerUnitUnderLine, vMyFoodPerValueUnderLine);
        }
        // Converts the id left from the last attempted lookup into its full resource name, in
        // Android's package:type/entry form. For example, if etIngredient were absent, id would
        // still hold R.id.etIngredient and the name would end in id/etIngredient. Only the first
        // missing view in lookup order is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, not a checked exception, so callers of inflate and bind
        // need no catch clause. The message contains the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
