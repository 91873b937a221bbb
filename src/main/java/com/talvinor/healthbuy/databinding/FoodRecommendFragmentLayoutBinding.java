/*
 * Holds typed references to a layout with three recommendation slots under a ConstraintLayout
 * root. Each slot has a container, an image, a second image whose name ends in Light, a developer
 * id label and a recommendation label. inflate builds the view tree and passes it to bind, and
 * bind can also wrap a view inflated elsewhere. bind checks fifteen children by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first one absent.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodRecommendFragmentLayoutBinding implements ViewBinding {
  /**
   * No public field refers to this root, so getRoot is the only way to reach it.
   */
  private final ConstraintLayout rootView;

  /**
   * Fields come in first, second and third triples; code driving the slots must use the matching
   * member of each triple, since nothing here groups them.
   */
  public final ConstraintLayout clFirstRecommend;

  public final ConstraintLayout clSecondRecommend;

  public final ConstraintLayout clThirdRecommend;

  public final ImageView ivFirstRecommend;

  public final ImageView ivFirstRecommendLight;

  public final ImageView ivSecondRecommend;

  public final ImageView ivSecondRecommendLight;

  public final ImageView ivThirdRecommend;

  public final ImageView ivThirdRecommendLight;

  public final TextView tvFirstDeveloperId;

  public final TextView tvFirstRecommend;

  public final TextView tvSecondDeveloperId;

  public final TextView tvSecondRecommend;

  public final TextView tvThirdDeveloperId;

  public final TextView tvThirdRecommend;

  /**
   * Private; only bind constructs instances, and because many parameters share a type, swapped
   * arguments would still compile, so bind's argument order must match this list exactly.
   */
  private FoodRecommendFragmentLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout clFirstRecommend, ConstraintLayout clSecondRecommend,
      ConstraintLayout clThirdRecommend, ImageView ivFirstRecommend,
      ImageView ivFirstRecommendLight, ImageView ivSecondRecommend,
      ImageView ivSecondRecommendLight, ImageView ivThirdRecommend,
      ImageView ivThirdRecommendLight, TextView tvFirstDeveloperId, TextView tvFirstRecommend,
      TextView tvSecondDeveloperId, TextView tvSecondRecommend, TextView tvThirdDeveloperId,
      TextView tvThirdRecommend) {
    this.rootView = rootView;
    this.clFirstRecommend = clFirstRecommend;
    this.clSecondRecommend = clSecondRecommend;
    this.clThirdRecommend = clThirdRecommend;
    this.ivFirstRecommend = ivFirstRecommend;
    this.ivFirstRecommendLight = ivFirstRecommendLight;
    this.ivSecondRecommend = ivSecondRecommend;
    this.ivSecondRecommendLight = ivSecondRecommendLight;
    this.ivThirdRecommend = ivThirdRecommend;
    this.ivThirdRecommendLight = ivThirdRecommendLight;
    this.tvFirstDeveloperId = tvFirstDeveloperId;
    this.tvFirstRecommend = tvFirstRecommend;
    this.tvSecondDeveloperId = tvSecondDeveloperId;
    this.tvSecondRecommend = tvSecondRecommend;
    this.tvThirdDeveloperId = tvThirdDeveloperId;
    this.tvThirdRecommend = tvThirdRecommend;
  }

  /**
   * The covariant return gives callers the ConstraintLayout without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params until the caller adds it somewhere.
   */
  public static FoodRecommendFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodRecommendFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, while passing parent still lets
    // it build matching layout params.
    View root = inflater.inflate(R.layout.food_recommend_fragment_layout, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodRecommendFragmentLayoutBinding bind(View rootView) {
    // Holds the id of the missing view so it can be named in the exception.
    int id;
    // Lookups go containers, then images, then labels, not slot by slot; with several views
    // missing, the error names the earliest in this order, e.g. a missing cl_third_recommend is
    // reported before a missing iv_first_recommend.
    missingId: {
      // Each failing branch sets id before breaking, which is what lets the code after the block
      // read id legally.
      ConstraintLayout clFirstRecommend = ViewBindings.findChildViewById(rootView, R.id.cl_first_recommend);
      if (clFirstRecommend == null) {
        id = R.id.cl_first_recommend;
        break missingId;
      }

      ConstraintLayout clSecondRecommend = ViewBindings.findChildViewById(rootView, R.id.cl_second_recommend);
      if (clSecondRecommend == null) {
        id = R.id.cl_second_recommend;
        break missingId;
      }

      ConstraintLayout clThirdRecommend = ViewBindings.findChildViewById(rootView, R.id.cl_third_recommend);
      if (clThirdRecommend == null) {
        id = R.id.cl_third_recommend;
        break missingId;
      }

      ImageView ivFirstRecommend = ViewBindings.findChildViewById(rootView, R.id.iv_first_recommend);
      if (ivFirstRecommend == null) {
        id = R.id.iv_first_recommend;
        break missingId;
      }

      ImageView ivFirstRecommendLight = ViewBindings.findChildViewById(rootView, R.id.iv_first_recommend_light);
      if (ivFirstRecommendLight == null) {
        id = R.id.iv_first_recommend_light;
        break missingId;
      }

      ImageView ivSecondRecommend = ViewBindings.findChildViewById(rootView, R.id.iv_second_recommend);
      if (ivSecondRecommend == null) {
        id = R.id.iv_second_recommend;
        break missingId;
      }

      ImageView ivSecondRecommendLight = ViewBindings.findChildViewById(rootView, R.id.iv_second_recommend_light);
      if (ivSecondRecommendLight == null) {
        id = R.id.iv_second_recommend_light;
        break missingId;
      }

      ImageView ivThirdRecommend = ViewBindings.findChildViewById(rootView, R.id.iv_third_recommend);
      if (ivThirdRecommend == null) {
        id = R.id.iv_third_recommend;
        break missingId;
      }

      ImageView ivThirdRecommendLight = ViewBindings.findChildViewById(rootView, R.id.iv_third_recommend_light);
      if (ivThirdRecommendLight == null) {
        id = R.id.iv_third_recommend_light;
        break missingId;
      }

      TextView tvFirstDeveloperId = ViewBindings.findChildViewById(rootView, R.id.tv_first_developer_id);
      if (tvFirstDeveloperId == null) {
        id = R.id.tv_first_developer_id;
        break missingId;
      }

      TextView tvFirstRecommend = ViewBindings.findChildViewById(rootView, R.id.tv_first_recommend);
      if (tvFirstRecommend == null) {
        id = R.id.tv_first_recommend;
        break missingId;
      }

      TextView tvSecondDeveloperId = ViewBindings.findChildViewById(rootView, R.id.tv_second_developer_id);
      if (tvSecondDeveloperId == null) {
        id = R.id.tv_second_developer_id;
        break missingId;
      }

      TextView tvSecondRecommend = ViewBindings.findChildViewById(rootView, R.id.tv_second_recommend);
      if (tvSecondRecommend == null) {
        id = R.id.tv_second_recommend;
        break missingId;
      }

      TextView tvThirdDeveloperId = ViewBindings.findChildViewById(rootView, R.id.tv_third_developer_id);
      if (tvThirdDeveloperId == null) {
        id = R.id.tv_third_developer_id;
        break missingId;
      }

      TextView tvThirdRecommend = ViewBindings.findChildViewById(rootView, R.id.tv_third_recommend);
      if (tvThirdRecommend == null) {
        id = R.id.tv_third_recommend;
        break missingId;
      }

      // The cast happens only after all fifteen children are found, so a wrong root type shows up
      // as ClassCastException only when the layout is otherwise complete.
      return new FoodRecommendFragmentLayoutBinding((ConstraintLayout) rootView,
          clFirstRecommend, clSecondRecommend, clThirdRecommend, ivFirstRecommend,
          ivFirstRecommendLight, ivSecondRecommend, ivSecondRecommendLight, ivThirdRecommend,
          ivThirdRecommendLight, tvFirstDeveloperId, tvFirstRecommend, tvSecondDeveloperId,
          tvSecondRecommend, tvThirdDeveloperId, tvThirdRecommend);
    }
    // Throws NullPointerException with the resource entry name, e.g.
    // com.talvinor.healthbuy:id/tv_second_recommend, rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
