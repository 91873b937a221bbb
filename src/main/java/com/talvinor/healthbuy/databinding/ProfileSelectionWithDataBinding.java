/*
 * Binds the views of the profile_selection_with_data layout to typed, final fields so callers can
 * reach each child without their own findViewById calls. A caller either inflates the layout
 * through one of the inflate overloads or passes an already inflated root to bind. Both paths end
 * in bind, which looks up every required child by id and builds the object only when all of them
 * are present. If any lookup fails, no object is created and a NullPointerException naming the
 * missing id is thrown instead. After that, the fields never change, and the object holds only
 * view references.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.CircularProgressView;

/**
 * Instances can only be created through bind, since the constructor is private. Holding an
 * instance therefore means every listed child was found under the root at bind time. The object
 * does not track later changes to the hierarchy, so views removed afterwards still stay referenced
 * here.
 */
public final class ProfileSelectionWithDataBinding implements ViewBinding {
  /**
   * Set from the View handed to bind, cast to ConstraintLayout. It stays private and is exposed
   * only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields that follow are containers for rows, cards and the three intake
   * columns. Each one is checked for presence in bind before it is assigned, so none of them can
   * be null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clAllergensRow;

  @NonNull
  public final ConstraintLayout clAvatarContainer;

  @NonNull
  public final ConstraintLayout clBodyDetails;

  @NonNull
  public final ConstraintLayout clBodyInfo;

  @NonNull
  public final ConstraintLayout clCalories;

  @NonNull
  public final ConstraintLayout clChronicDiseasesRow;

  @NonNull
  public final ConstraintLayout clDietRow;

  @NonNull
  public final ConstraintLayout clDietaryReferenceIntakes;

  @NonNull
  public final ConstraintLayout clDislikeRow;

  @NonNull
  public final ConstraintLayout clThreeIntakes;

  @NonNull
  public final ConstraintLayout clThreeIntakesCarbohydrate;

  @NonNull
  public final ConstraintLayout clThreeIntakesCarbohydrateValue;

  @NonNull
  public final ConstraintLayout clThreeIntakesFat;

  @NonNull
  public final ConstraintLayout clThreeIntakesFatValue;

  @NonNull
  public final ConstraintLayout clThreeIntakesProtein;

  @NonNull
  public final ConstraintLayout clThreeIntakesProteinValue;

  @NonNull
  public final ConstraintLayout clThreeIntakesSeeMore;

  /**
   * These ImageView fields are filled only if the view found for each id can be held as an
   * ImageView. A view of another class under the same id fails at the assignment in bind with a
   * ClassCastException rather than through the missing-id message.
   */
  @NonNull
  public final ImageView ivAllergensRowImage;

  @NonNull
  public final ImageView ivChronicDiseasesRowImage;

  @NonNull
  public final ImageView ivDietRowImage;

  @NonNull
  public final ImageView ivDislikeRowImage;

  @NonNull
  public final ImageView ivThreeIntakesSeeMoreArrow;

  /**
   * The LinearLayout fields are plain references to the row data containers. Anything that adds or
   * removes their children works on the live views in the inflated hierarchy.
   */
  @NonNull
  public final LinearLayout llAllergensRowData;

  @NonNull
  public final LinearLayout llChronicDiseasesRowData;

  @NonNull
  public final LinearLayout llDietRowData;

  @NonNull
  public final LinearLayout llDislikeRowData;

  @NonNull
  public final LinearLayout llProfileBodyDetailsCardDataList;

  @NonNull
  public final TextView profileAvatarDetailCardTitle;

  @NonNull
  public final ImageView profileAvatarDetailNextPageArrow;

  @NonNull
  public final ImageView profileBodyDetailsCardNextPageArrow;

  @NonNull
  public final TextView profileBodyDetailsCardTitle;

  @NonNull
  public final TextView profileBodyInfoCardTitle;

  @NonNull
  public final ImageView profileBodyInfoNextPageArrow;

  /**
   * These three fields use the project's CircularProgressView type. As with the other fields, bind
   * requires the view found under each id to be castable to that type.
   */
  @NonNull
  public final CircularProgressView progressCircularFirst;

  @NonNull
  public final CircularProgressView progressCircularSecond;

  @NonNull
  public final CircularProgressView progressCircularThird;

  /**
   * This field is named session and is bound from R.id.session like every other field. It is typed
   * as a TextView.
   */
  @NonNull
  public final TextView session;

  @NonNull
  public final TextView tvAllergensRowTitle;

  @NonNull
  public final TextView tvCaloriesTitle;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvChronicDiseasesRowTitle;

  @NonNull
  public final TextView tvDietRowTitle;

  @NonNull
  public final TextView tvDislikeRowTitle;

  /**
   * The dot views, including the fat and protein dots further down, are declared as plain View.
   * That means any view class placed under these ids is accepted without a cast failure.
   */
  @NonNull
  public final View tvThreeIntakesCarbohydrateDot;

  @NonNull
  public final TextView tvThreeIntakesCarbohydrateTitle;

  @NonNull
  public final TextView tvThreeIntakesCarbohydrateValue;

  @NonNull
  public final TextView tvThreeIntakesCarbohydrateValueG;

  @NonNull
  public final View tvThreeIntakesFatDot;

  @NonNull
  public final TextView tvThreeIntakesFatTitle;

  @NonNull
  public final TextView tvThreeIntakesFatValue;

  @NonNull
  public final TextView tvThreeIntakesFatValueG;

  @NonNull
  public final View tvThreeIntakesProteinDot;

  @NonNull
  public final TextView tvThreeIntakesProteinTitle;

  @NonNull
  public final TextView tvThreeIntakesProteinValue;

  @NonNull
  public final TextView tvThreeIntakesProteinValueG;

  @NonNull
  public final TextView tvThreeIntakesSeeMore;

  /**
   * The two divider fields are also plain View, so only their presence is checked in bind, not
   * their class.
   */
  @NonNull
  public final View vLineBetweenFatAndCarbohydrate;

  @NonNull
  public final View vLineBetweenProteinAndFat;

  /**
   * The constructor is reached only from the final return in bind, after every lookup has returned
   * a non-null view. The parameter list is long and has many neighbouring arguments of the same
   * type, such as runs of ConstraintLayout and TextView. Passing them in the wrong order at the
   * call site would compile but wire fields to the wrong views.
   */
  private ProfileSelectionWithDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllergensRow, @NonNull ConstraintLayout clAvatarContainer,
      @NonNull ConstraintLayout clBodyDetails, @NonNull ConstraintLayout clBodyInfo,
      @NonNull ConstraintLayout clCalories, @NonNull ConstraintLayout clChronicDiseasesRow,
      @NonNull ConstraintLayout clDietRow, @NonNull ConstraintLayout clDietaryReferenceIntakes,
      @NonNull ConstraintLayout clDislikeRow, @NonNull ConstraintLayout clThreeIntakes,
      @NonNull ConstraintLayout clThreeIntakesCarbohydrate,
      @NonNull ConstraintLayout clThreeIntakesCarbohydrateValue,
      @NonNull ConstraintLayout clThreeIntakesFat,
      @NonNull ConstraintLayout clThreeIntakesFatValue,
      @NonNull ConstraintLayout clThreeIntakesProtein,
      @NonNull ConstraintLayout clThreeIntakesProteinValue,
      @NonNull ConstraintLayout clThreeIntakesSeeMore, @NonNull ImageView ivAllergensRowImage,
      @NonNull ImageView ivChronicDiseasesRowImage, @NonNull ImageView ivDietRowImage,
      @NonNull ImageView ivDislikeRowImage, @NonNull ImageView ivThreeIntakesSeeMoreArrow,
      @NonNull LinearLayout llAllergensRowData, @NonNull LinearLayout llChronicDiseasesRowData,
      @NonNull LinearLayout llDietRowData, @NonNull LinearLayout llDislikeRowData,
      @NonNull LinearLayout llProfileBodyDetailsCardDataList,
      @NonNull TextView profileAvatarDetailCardTitle,
      @NonNull ImageView profileAvatarDetailNextPageArrow,
      @NonNull ImageView profileBodyDetailsCardNextPageArrow,
      @NonNull TextView profileBodyDetailsCardTitle, @NonNull TextView profileBodyInfoCardTitle,
      @NonNull ImageView profileBodyInfoNextPageArrow,
      @NonNull CircularProgressView progressCircularFirst,
      @NonNull CircularProgressView progressCircularSecond,
      @NonNull CircularProgressView progressCircularThird, @NonNull TextView session,
      @NonNull TextView tvAllergensRowTitle, @NonNull TextView tvCaloriesTitle,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvCaloriesValue,
      @NonNull TextView tvChronicDiseasesRowTitle, @NonNull TextView tvDietRowTitle,
      @NonNull TextView tvDislikeRowTitle, @NonNull View tvThreeIntakesCarbohydrateDot,
      @NonNull TextView tvThreeIntakesCarbohydrateTitle,
      @NonNull TextView tvThreeIntakesCarbohydrateValue,
      @NonNull TextView tvThreeIntakesCarbohydrateValueG, @NonNull View tvThreeIntakesFatDot,
      @NonNull TextView tvThreeIntakesFatTitle, @NonNull TextView tvThreeIntakesFatValue,
      @NonNull TextView tvThreeIntakesFatValueG, @NonNull View tvThreeIntakesProteinDot,
      @NonNull TextView tvThreeIntakesProteinTitle,
      @NonNull TextView tvThreeIntakesProteinValue,
      @NonNull TextView tvThreeIntakesProteinValueG, @NonNull TextView tvThreeIntakesSeeMore,
      @NonNull View vLineBetweenFatAndCarbohydrate, @NonNull View vLineBetweenProteinAndFat) {
    // Each assignment copies one parameter into the final field of the same name. The fields are
    // final, so these are the only writes they ever receive.
    this.rootView = rootView;
    this.clAllergensRow = clAllergensRow;
    this.clAvatarContainer = clAvatarContainer;
    this.clBodyDetails = clBodyDetails;
    this.clBodyInfo = clBodyInfo;
    this.clCalories = clCalories;
    this.clChronicDiseasesRow = clChronicDiseasesRow;
    this.clDietRow = clDietRow;
    this.clDietaryReferenceIntakes = clDietaryReferenceIntakes;
    this.clDislikeRow = clDislikeRow;
    this.clThreeIntakes = clThreeIntakes;
    this.clThreeIntakesCarbohydrate = clThreeIntakesCarbohydrate;
    this.clThreeIntakesCarbohydrateValue = clThreeIntakesCarbohydrateValue;
    this.clThreeIntakesFat = clThreeIntakesFat;
    this.clThreeIntakesFatValue = clThreeIntakesFatValue;
    this.clThreeIntakesProtein = clThreeIntakesProtein;
    this.clThreeIntakesProteinValue = clThreeIntakesProteinValue;
    this.clThreeIntakesSeeMore = clThreeIntakesSeeMore;
    this.ivAllergensRowImage = ivAllergensRowImage;
    this.ivChronicDiseasesRowImage = ivChronicDiseasesRowImage;
    this.ivDietRowImage = ivDietRowImage;
    this.ivDislikeRowImage = ivDislikeRowImage;
    this.ivThreeIntakesSeeMoreArrow = ivThreeIntakesSeeMoreArrow;
    this.llAllergensRowData = llAllergensRowData;
    this.llChronicDiseasesRowData = llChronicDiseasesRowData;
    this.llDietRowData = llDietRowData;
    this.llDislikeRowData = llDislikeRowData;
    this.llProfileBodyDetailsCardDataList = llProfileBodyDetailsCardDataList;
    this.profileAvatarDetailCardTitle = profileAvatarDetailCardTitle;
    this.profileAvatarDetailNextPageArrow = profileAvatarDetailNextPageArrow;
    this.profileBodyDetailsCardNextPageArrow = profileBodyDetailsCardNextPageArrow;
    this.profileBodyDetailsCardTitle = profileBodyDetailsCardTitle;
    this.profileBodyInfoCardTitle = profileBodyInfoCardTitle;
    this.profileBodyInfoNextPageArrow = profileBodyInfoNextPageArrow;
    this.progressCircularFirst = progressCircularFirst;
    this.progressCircularSecond = progressCircularSecond;
    this.progressCircularThird = progressCircularThird;
    this.session = session;
    this.tvAllergensRowTitle = tvAllergensRowTitle;
    this.tvCaloriesTitle = tvCaloriesTitle;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvChronicDiseasesRowTitle = tvChronicDiseasesRowTitle;
    this.tvDietRowTitle = tvDietRowTitle;
    this.tvDislikeRowTitle = tvDislikeRowTitle;
    this.tvThreeIntakesCarbohydrateDot = tvThreeIntakesCarbohydrateDot;
    this.tvThreeIntakesCarbohydrateTitle = tvThreeIntakesCarbohydrateTitle;
    this.tvThreeIntakesCarbohydrateValue = tvThreeIntakesCarbohydrateValue;
    this.tvThreeIntakesCarbohydrateValueG = tvThreeIntakesCarbohydrateValueG;
    this.tvThreeIntakesFatDot = tvThreeIntakesFatDot;
    this.tvThreeIntakesFatTitle = tvThreeIntakesFatTitle;
    this.tvThreeIntakesFatValue = tvThreeIntakesFatValue;
    this.tvThreeIntakesFatValueG = tvThreeIntakesFatValueG;
    this.tvThreeIntakesProteinDot = tvThreeIntakesProteinDot;
    this.tvThreeIntakesProteinTitle = tvThreeIntakesProteinTitle;
    this.tvThreeIntakesProteinValue = tvThreeIntakesProteinValue;
    this.tvThreeIntakesProteinValueG = tvThreeIntakesProteinValueG;
    this.tvThreeIntakesSeeMore = tvThreeIntakesSeeMore;
    this.vLineBetweenFatAndCarbohydrate = vLineBetweenFatAndCarbohydrate;
    this.vLineBetweenProteinAndFat = vLineBetweenProteinAndFat;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received. This is the view to hand to
   * setContentView or to return from a fragment or adapter, depending on the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. Without a parent, layout parameters on
   * the layout's root element are not resolved against any container.
   */
  @NonNull
  public static ProfileSelectionWithDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and
   * attachToParent true, the call to parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ProfileSelectionWithDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given. With false,
    // LayoutInflater returns the layout's own root rather than the parent, which is what bind
    // needs to find the children and cast the root. The parent is still used so that the root's
    // layout parameters are built for that container.
    View root = inflater.inflate(R.layout.profile_selection_with_data, parent, false);
    // Attaching is done by hand after inflation, so the parent receives the inflated root as its
    // last child. It happens before the ids are checked, so the root is already added when bind
    // throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind. A layout that lacks a required id therefore fails
    // here in the same way as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example a list item view or an included
   * layout. The root must contain every id listed below and must itself be a ConstraintLayout, or
   * the cast in the final return fails.
   */
  @NonNull
  public static ProfileSelectionWithDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labelled block serves as a single exit for failures. Any break jumps past the return
    // straight to the error path, and at that point id still holds the resource id of the lookup
    // that failed.
    missingId: {
      id = R.id.cl_allergens_row;
      // ViewBindings.findChildViewById returns null when no view under rootView carries the id.
      // The result is cast at this assignment to the declared type. A present view of the wrong
      // class therefore throws a ClassCastException here instead of taking the break.
      ConstraintLayout clAllergensRow = ViewBindings.findChildViewById(rootView, id);
      if (clAllergensRow == null) {
        break missingId;
      }

      // The lookups run in the order written, which follows the id names alphabetically, from cl_
      // through iv_, ll_, profile_, progress_, session and tv_ to v_. When several ids are
      // missing, the one earliest in that order is the one reported.
      id = R.id.cl_avatar_container;
      ConstraintLayout clAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarContainer == null) {
        break missingId;
      }

      id = R.id.cl_body_details;
      ConstraintLayout clBodyDetails = ViewBindings.findChildViewById(rootView, id);
      if (clBodyDetails == null) {
        break missingId;
      }

      // Worked case: in a layout without cl_body_info, the first three lookups succeed. Then id
      // becomes R.id.cl_body_info, this lookup returns null, and the break leads to an exception
      // whose message ends in id/cl_body_info.
      id = R.id.cl_body_info;
      ConstraintLayout clBodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBodyInfo == null) {
        break missingId;
      }

      id = R.id.cl_calories;
      ConstraintLayout clCalories = ViewBindings.findChildViewById(rootView, id);
      if (clCalories == null) {
        break missingId;
      }

      id = R.id.cl_chronic_diseases_row;
      ConstraintLayout clChronicDiseasesRow = ViewBindings.findChildViewById(rootView, id);
      if (clChronicDiseasesRow == null) {
        break missingId;
      }

      id = R.id.cl_diet_row;
      ConstraintLayout clDietRow = ViewBindings.findChildViewById(rootView, id);
      if (clDietRow == null) {
        break missingId;
      }

      id = R.id.cl_dietary_reference_intakes;
      ConstraintLayout clDietaryReferenceIntakes = ViewBindings.findChildViewById(rootView, id);
      if (clDietaryReferenceIntakes == null) {
        break missingId;
      }

      id = R.id.cl_dislike_row;
      ConstraintLayout clDislikeRow = ViewBindings.findChildViewById(rootView, id);
      if (clDislikeRow == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes;
      ConstraintLayout clThreeIntakes = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakes == null) {
        break missingId;
      }

      // The intake container lookups below go in the order carbohydrate, fat, protein. This
      // follows the alphabetical ordering, not necessarily the order in which the columns appear
      // on screen.
      id = R.id.cl_three_intakes_carbohydrate;
      ConstraintLayout clThreeIntakesCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesCarbohydrate == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes_carbohydrate_value;
      ConstraintLayout clThreeIntakesCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesCarbohydrateValue == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes_fat;
      ConstraintLayout clThreeIntakesFat = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesFat == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes_fat_value;
      ConstraintLayout clThreeIntakesFatValue = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesFatValue == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes_protein;
      ConstraintLayout clThreeIntakesProtein = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesProtein == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes_protein_value;
      ConstraintLayout clThreeIntakesProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesProteinValue == null) {
        break missingId;
      }

      id = R.id.cl_three_intakes_see_more;
      ConstraintLayout clThreeIntakesSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (clThreeIntakesSeeMore == null) {
        break missingId;
      }

      id = R.id.iv_allergens_row_image;
      ImageView ivAllergensRowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAllergensRowImage == null) {
        break missingId;
      }

      id = R.id.iv_chronic_diseases_row_image;
      ImageView ivChronicDiseasesRowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChronicDiseasesRowImage == null) {
        break missingId;
      }

      id = R.id.iv_diet_row_image;
      ImageView ivDietRowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDietRowImage == null) {
        break missingId;
      }

      id = R.id.iv_dislike_row_image;
      ImageView ivDislikeRowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDislikeRowImage == null) {
        break missingId;
      }

      id = R.id.iv_three_intakes_see_more_arrow;
      ImageView ivThreeIntakesSeeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeIntakesSeeMoreArrow == null) {
        break missingId;
      }

      id = R.id.ll_allergens_row_data;
      LinearLayout llAllergensRowData = ViewBindings.findChildViewById(rootView, id);
      if (llAllergensRowData == null) {
        break missingId;
      }

      id = R.id.ll_chronic_diseases_row_data;
      LinearLayout llChronicDiseasesRowData = ViewBindings.findChildViewById(rootView, id);
      if (llChronicDiseasesRowData == null) {
        break missingId;
      }

      id = R.id.ll_diet_row_data;
      LinearLayout llDietRowData = ViewBindings.findChildViewById(rootView, id);
      if (llDietRowData == null) {
        break missingId;
      }

      id = R.id.ll_dislike_row_data;
      LinearLayout llDislikeRowData = ViewBindings.findChildViewById(rootView, id);
      if (llDislikeRowData == null) {
        break missingId;
      }

      id = R.id.ll_profile_body_details_card_data_list;
      LinearLayout llProfileBodyDetailsCardDataList = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBodyDetailsCardDataList == null) {
        break missingId;
      }

      id = R.id.profile_avatar_detail_card_title;
      TextView profileAvatarDetailCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarDetailCardTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar_detail_next_page_arrow;
      ImageView profileAvatarDetailNextPageArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarDetailNextPageArrow == null) {
        break missingId;
      }

      id = R.id.profile_body_details_card_next_page_arrow;
      ImageView profileBodyDetailsCardNextPageArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileBodyDetailsCardNextPageArrow == null) {
        break missingId;
      }

      id = R.id.profile_body_details_card_title;
      TextView profileBodyDetailsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileBodyDetailsCardTitle == null) {
        break missingId;
      }

      id = R.id.profile_body_info_card_title;
      TextView profileBodyInfoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileBodyInfoCardTitle == null) {
        break missingId;
      }

      id = R.id.profile_body_info_next_page_arrow;
      ImageView profileBodyInfoNextPageArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileBodyInfoNextPageArrow == null) {
        break missingId;
      }

      // The three progress views are looked up as CircularProgressView. The cast at each
      // assignment needs the layout to declare that exact class or a subclass under these ids.
      id = R.id.progress_circular_first;
      CircularProgressView progressCircularFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularFirst == null) {
        break missingId;
      }

      id = R.id.progress_circular_second;
      CircularProgressView progressCircularSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularSecond == null) {
        break missingId;
      }

      id = R.id.progress_circular_third;
      CircularProgressView progressCircularThird = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularThird == null) {
        break missingId;
      }

      // The id named session is required like the rest. Removing it from the layout makes every
      // bind and inflate call for this layout throw.
      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.tv_allergens_row_title;
      TextView tvAllergensRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergensRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_calories_title;
      TextView tvCaloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_calories_value;
      TextView tvCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesValue == null) {
        break missingId;
      }

      id = R.id.tv_chronic_diseases_row_title;
      TextView tvChronicDiseasesRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChronicDiseasesRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_diet_row_title;
      TextView tvDietRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDietRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_dislike_row_title;
      TextView tvDislikeRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeRowTitle == null) {
        break missingId;
      }

      // This lookup uses View as the target type, so no cast can fail. Only a missing id can stop
      // the bind at this step.
      id = R.id.tv_three_intakes_carbohydrate_dot;
      View tvThreeIntakesCarbohydrateDot = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesCarbohydrateDot == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_carbohydrate_title;
      TextView tvThreeIntakesCarbohydrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesCarbohydrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_carbohydrate_value;
      TextView tvThreeIntakesCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesCarbohydrateValue == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_carbohydrate_value_g;
      TextView tvThreeIntakesCarbohydrateValueG = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesCarbohydrateValueG == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_fat_dot;
      View tvThreeIntakesFatDot = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesFatDot == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_fat_title;
      TextView tvThreeIntakesFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_fat_value;
      TextView tvThreeIntakesFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesFatValue == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_fat_value_g;
      TextView tvThreeIntakesFatValueG = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesFatValueG == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_protein_dot;
      View tvThreeIntakesProteinDot = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesProteinDot == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_protein_title;
      TextView tvThreeIntakesProteinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesProteinTitle == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_protein_value;
      TextView tvThreeIntakesProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_three_intakes_protein_value_g;
      TextView tvThreeIntakesProteinValueG = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesProteinValueG == null) {
        break missingId;
      }

      // This TextView id is distinct from cl_three_intakes_see_more and
      // iv_three_intakes_see_more_arrow, which were looked up earlier. Each of the three is
      // checked on its own.
      id = R.id.tv_three_intakes_see_more;
      TextView tvThreeIntakesSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeIntakesSeeMore == null) {
        break missingId;
      }

      id = R.id.v_line_between_fat_and_carbohydrate;
      View vLineBetweenFatAndCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (vLineBetweenFatAndCarbohydrate == null) {
        break missingId;
      }

      // This is the final required lookup. Reaching the return below means all 58 child ids were
      // found.
      id = R.id.v_line_between_protein_and_fat;
      View vLineBetweenProteinAndFat = ViewBindings.findChildViewById(rootView, id);
      if (vLineBetweenProteinAndFat == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child was found. A root
      // of another class passes all the lookups and then fails here with a ClassCastException. The
      // argument order mirrors the constructor's parameter order exactly.
      return new ProfileSelectionWithDataBinding((ConstraintLayout) rootView, clAllergensRow,
          clAvatarContainer, clBodyDetails, clBodyInfo, clCalories, clChronicDiseasesRow,
          clDietRow, clDietaryReferenceIntakes, clDislikeRow, clThreeIntakes, clThreeIntakesCarbohydrate,
          clThreeIntakesCarbohydrateValue, clThreeIntakesFat, clThreeIntakesFatValue,
          clThreeIntakesProtein, clThreeIntakesProteinValue, clThreeIntakesSeeMore,
          ivAllergensRowImage, ivChronicDiseasesRowImage, ivDietRowImage, ivDislikeRowImage,
          ivThreeIntakesSeeMoreArrow, llAllergensRowData, llChronicDiseasesRowData,
          llDietRowData, llDislikeRowData, llProfileBodyDetailsCardDataList,
          profileAvatarDetailCardTitle, profileAvatarDetailNextPageArrow,
          profileBodyDetailsCardNextPageArrow, profileBodyDetailsCardTitle,
          profileBodyInfoCardTitle, profileBodyInfoNextPageArrow, progressCircularFirst,
          progressCircularSecond, progressCircularThird, session, tvAllergensRowTitle,
          tvCaloriesTitle, tvCaloriesUnit, tvCaloriesValue, tvChronicDiseasesRowTitle,
          tvDietRowTitle, tvDislikeRowTitle, tvThreeIntakesCarbohydrateDot,
          tvThreeIntakesCarbohydrateTitle, tvThreeIntakesCarbohydrateValue,
          tvThreeIntakesCarbohydrateValueG, tvThreeIntakesFatDot, tvThreeIntakesFatTitle,
          tvThreeIntakesFatValue, tvThreeIntakesFatValueG, tvThreeIntakesProteinDot,
          tvThreeIntakesProteinTitle, tvThreeIntakesProteinValue, tvThreeIntakesProteinValueG,
          tvThreeIntakesSeeMore, vLineBetweenFatAndCarbohydrate, vLineBetweenProteinAndFat);
    }
    // Reached only through a break. getResourceName turns the numeric id left from the failed
    // lookup into its readable package, type and entry name, so the message names the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id name. Callers that
    // catch exceptions from inflate or bind see this type, not a custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
