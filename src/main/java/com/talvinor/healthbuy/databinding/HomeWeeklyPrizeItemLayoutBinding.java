/*
 * Gives typed access to the four child views of the home_weekly_prize_item_layout layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the view tree and pass it to bind.
 * bind looks up each id in turn and either builds the binding from all four views or throws,
 * naming the first id that was absent.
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

import com.talvinor.healthbuy.R;

public final class HomeWeeklyPrizeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrizePicture;

  @NonNull
  public final TextView tvPrizeCouponWarning;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeTitle;

  private HomeWeeklyPrizeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrizePicture, @NonNull TextView tvPrizeCouponWarning,
      @NonNull TextView tvPrizeName, @NonNull TextView tvPrizeTitle) {
    this.rootView = rootView;
    this.ivPrizePicture = ivPrizePicture;
    this.tvPrizeCouponWarning = tvPrizeCouponWarning;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeTitle = tvPrizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeeklyPrizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeeklyPrizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attachment is left to the addView
    // call, so it happens once and only when requested.
    View root = inflater.inflate(R.layout.home_weekly_prize_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeeklyPrizeItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported
    // in the exception.
    int id;
    // Checks run in alphabetical id order; a layout lacking both tv_prize_name and tv_prize_title
    // reports only tv_prize_name, since the first failed lookup ends the block.
    missingId: {
      id = R.id.iv_prize_picture;
      ImageView ivPrizePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizePicture == null) {
        break missingId;
      }

      id = R.id.tv_prize_coupon_warning;
      TextView tvPrizeCouponWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCouponWarning == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_prize_title;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      // Every field is non-null at this point, matching the @NonNull annotations; a root other
      // than a ConstraintLayout fails at this cast.
      return new HomeWeeklyPrizeItemLayoutBinding((ConstraintLayout) rootView, ivPrizePicture,
          tvPrizeCouponWarning, tvPrizeName, tvPrizeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
