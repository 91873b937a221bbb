/*
 * Gives direct references to the views of the coin-description dialog layout: its title area,
 * close icon, picture, rules container and four numbered rule rows, each with a number and a
 * description text. It follows the same flow as the other binding: inflate leads to bind, and bind
 * either returns a fully populated instance or throws with the name of the first view it could not
 * find. The root is a LinearLayout and is also exposed as clBottomSheet, so both refer to one
 * object. All fields are final and set once by the private constructor.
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

public final class FragmentDialogHomeCoinDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself here, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout clBottomSheet;

  @NonNull
  public final LinearLayout clCoinInfoContainer;

  @NonNull
  public final LinearLayout clRulesLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTitleMiddle;

  @NonNull
  public final ImageView dialogPicture;

  @NonNull
  public final ImageView ivClose;

  /**
   * The rule rows are looked up in the order first, fourth, second, third. If several rows are
   * missing, the reported id follows that lookup order, not the order of the rows on screen.
   */
  @NonNull
  public final TextView tvGetCoinWarningFirstDesc;

  @NonNull
  public final TextView tvGetCoinWarningFirstNumber;

  @NonNull
  public final TextView tvGetCoinWarningFourthDesc;

  @NonNull
  public final TextView tvGetCoinWarningFourthNumber;

  @NonNull
  public final TextView tvGetCoinWarningSecondDesc;

  @NonNull
  public final TextView tvGetCoinWarningSecondNumber;

  @NonNull
  public final TextView tvGetCoinWarningThirdDesc;

  @NonNull
  public final TextView tvGetCoinWarningThirdNumber;

  @NonNull
  public final TextView tvGetCoinWarningTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after every lookup is non-null. Eleven TextView parameters
   * share one type, so reordering arguments would compile but would attach views to the wrong
   * fields.
   */
  private FragmentDialogHomeCoinDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBottomSheet, @NonNull LinearLayout clCoinInfoContainer,
      @NonNull LinearLayout clRulesLayout, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTitleMiddle, @NonNull ImageView dialogPicture,
      @NonNull ImageView ivClose, @NonNull TextView tvGetCoinWarningFirstDesc,
      @NonNull TextView tvGetCoinWarningFirstNumber, @NonNull TextView tvGetCoinWarningFourthDesc,
      @NonNull TextView tvGetCoinWarningFourthNumber, @NonNull TextView tvGetCoinWarningSecondDesc,
      @NonNull TextView tvGetCoinWarningSecondNumber, @NonNull TextView tvGetCoinWarningThirdDesc,
      @NonNull TextView tvGetCoinWarningThirdNumber, @NonNull TextView tvGetCoinWarningTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.clCoinInfoContainer = clCoinInfoContainer;
    this.clRulesLayout = clRulesLayout;
    this.clTitle = clTitle;
    this.clTitleMiddle = clTitleMiddle;
    this.dialogPicture = dialogPicture;
    this.ivClose = ivClose;
    this.tvGetCoinWarningFirstDesc = tvGetCoinWarningFirstDesc;
    this.tvGetCoinWarningFirstNumber = tvGetCoinWarningFirstNumber;
    this.tvGetCoinWarningFourthDesc = tvGetCoinWarningFourthDesc;
    this.tvGetCoinWarningFourthNumber = tvGetCoinWarningFourthNumber;
    this.tvGetCoinWarningSecondDesc = tvGetCoinWarningSecondDesc;
    this.tvGetCoinWarningSecondNumber = tvGetCoinWarningSecondNumber;
    this.tvGetCoinWarningThirdDesc = tvGetCoinWarningThirdDesc;
    this.tvGetCoinWarningThirdNumber = tvGetCoinWarningThirdNumber;
    this.tvGetCoinWarningTitle = tvGetCoinWarningTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHomeCoinDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHomeCoinDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root that bind
    // expects. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_home_coin_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHomeCoinDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A failed lookup breaks out with id holding that lookup's id. For example, if ivClose is
    // absent while the five views before it exist, id is R.id.iv_close and the message names that
    // view.
    missingId: {
      LinearLayout clBottomSheet = (LinearLayout) rootView;

      id = R.id.cl_coin_info_container;
      LinearLayout clCoinInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCoinInfoContainer == null) {
        break missingId;
      }

      id = R.id.cl_rules_layout;
      LinearLayout clRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRulesLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_title_middle;
      ConstraintLayout clTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clTitleMiddle == null) {
        break missingId;
      }

      id = R.id.dialog_picture;
      // A view with this id but a class other than ImageView makes the assignment throw
      // ClassCastException before the null check runs.
      ImageView dialogPicture = ViewBindings.findChildViewById(rootView, id);
      if (dialogPicture == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_first_desc;
      TextView tvGetCoinWarningFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningFirstDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_first_number;
      TextView tvGetCoinWarningFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningFirstNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_fourth_desc;
      TextView tvGetCoinWarningFourthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningFourthDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_fourth_number;
      TextView tvGetCoinWarningFourthNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningFourthNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_second_desc;
      TextView tvGetCoinWarningSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningSecondDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_second_number;
      TextView tvGetCoinWarningSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningSecondNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_third_desc;
      TextView tvGetCoinWarningThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningThirdDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_third_number;
      TextView tvGetCoinWarningThirdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningThirdNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_warning_title;
      TextView tvGetCoinWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogHomeCoinDescBinding((LinearLayout) rootView, clBottomSheet,
          clCoinInfoContainer, clRulesLayout, clTitle, clTitleMiddle, dialogPicture, ivClose,
          tvGetCoinWarningFirstDesc, tvGetCoinWarningFirstNumber, tvGetCoinWarningFourthDesc,
          tvGetCoinWarningFourthNumber, tvGetCoinWarningSecondDesc, tvGetCoinWarningSecondNumber,
          tvGetCoinWarningThirdDesc, tvGetCoinWarningThirdNumber, tvGetCoinWarningTitle, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name. An id that the resources do not
    // know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
