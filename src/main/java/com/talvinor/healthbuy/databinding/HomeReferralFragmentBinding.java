/*
 * Gives typed access to the eleven children of the home_referral_fragment layout. These are one
 * ConstraintLayout back area, five ImageViews and five LottieAnimationViews, four of them with iv
 * names plus lottieReferral. inflate builds the tree and passes its root to bind, which searches
 * for each child in order and throws on the first one it cannot find. The class only caches view
 * references and does no animation playback, listening or state handling of its own.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;

/**
 * Binds the referral page layout, whose root is a LinearLayout. All child views are required.
 */
public final class HomeReferralFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReferralBack;

  @NonNull
  public final ImageView ivFacebookLike;

  /**
   * This field is a LottieAnimationView, not an ImageView. The layout must declare that class
   * under iv_facebook_like_marked, or the assignment in bind throws ClassCastException. The same
   * holds for ivInstagramFollowMarked, ivShareMark and ivYoutubeSubscribeMarked.
   */
  @NonNull
  public final LottieAnimationView ivFacebookLikeMarked;

  @NonNull
  public final ImageView ivInstagramFollow;

  @NonNull
  public final LottieAnimationView ivInstagramFollowMarked;

  @NonNull
  public final ImageView ivReferralFacebook;

  @NonNull
  public final ImageView ivReferralLine;

  @NonNull
  public final LottieAnimationView ivShareMark;

  @NonNull
  public final ImageView ivYoutubeSubscribe;

  @NonNull
  public final LottieAnimationView ivYoutubeSubscribeMarked;

  @NonNull
  public final LottieAnimationView lottieReferral;

  /**
   * Only bind calls this, passing the eleven views in the order the parameters are declared here.
   */
  private HomeReferralFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clReferralBack,
      @NonNull ImageView ivFacebookLike,
      @NonNull LottieAnimationView ivFacebookLikeMarked,
      @NonNull ImageView ivInstagramFollow,
      @NonNull LottieAnimationView ivInstagramFollowMarked,
      @NonNull ImageView ivReferralFacebook,
      @NonNull ImageView ivReferralLine,
      @NonNull LottieAnimationView ivShareMark,
      @NonNull ImageView ivYoutubeSubscribe,
      @NonNull LottieAnimationView ivYoutubeSubscribeMarked,
      @NonNull LottieAnimationView lottieReferral) {
    this.rootView = rootView;
    this.clReferralBack = clReferralBack;
    this.ivFacebookLike = ivFacebookLike;
    this.ivFacebookLikeMarked = ivFacebookLikeMarked;
    this.ivInstagramFollow = ivInstagramFollow;
    this.ivInstagramFollowMarked = ivInstagramFollowMarked;
    this.ivReferralFacebook = ivReferralFacebook;
    this.ivReferralLine = ivReferralLine;
    this.ivShareMark = ivShareMark;
    this.ivYoutubeSubscribe = ivYoutubeSubscribe;
    this.ivYoutubeSubscribeMarked = ivYoutubeSubscribeMarked;
    this.lottieReferral = lottieReferral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReferralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params and returns the root
    // itself. Attaching to the parent happens after this, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_referral_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root: children are searched below it, and the
   * final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static HomeReferralFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id at the first missing view.
    // For example, if iv_share_mark is missing, the seven earlier lookups succeed and the last
    // three are skipped. The thrown message then ends in id/iv_share_mark.
    missingId: {
      id = R.id.cl_referral_back;
      ConstraintLayout clReferralBack = ViewBindings.findChildViewById(rootView, id);
      if (clReferralBack == null) {
        break missingId;
      }

      id = R.id.iv_facebook_like;
      ImageView ivFacebookLike = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLike == null) {
        break missingId;
      }

      id = R.id.iv_facebook_like_marked;
      LottieAnimationView ivFacebookLikeMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLikeMarked == null) {
        break missingId;
      }

      id = R.id.iv_instagram_follow;
      ImageView ivInstagramFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramFollow == null) {
        break missingId;
      }

      id = R.id.iv_instagram_follow_marked;
      LottieAnimationView ivInstagramFollowMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramFollowMarked == null) {
        break missingId;
      }

      id = R.id.iv_referral_facebook;
      ImageView ivReferralFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralFacebook == null) {
        break missingId;
      }

      id = R.id.iv_referral_line;
      ImageView ivReferralLine = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralLine == null) {
        break missingId;
      }

      id = R.id.iv_share_mark;
      LottieAnimationView ivShareMark = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMark == null) {
        break missingId;
      }

      id = R.id.iv_youtube_subscribe;
      ImageView ivYoutubeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_youtube_subscribe_marked;
      LottieAnimationView ivYoutubeSubscribeMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeSubscribeMarked == null) {
        break missingId;
      }

      id = R.id.lottie_referral;
      LottieAnimationView lottieReferral = ViewBindings.findChildViewById(rootView, id);
      if (lottieReferral == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block.
      return new HomeReferralFragmentBinding((LinearLayout) rootView, clReferralBack, ivFacebookLike, ivFacebookLikeMarked, ivInstagramFollow, ivInstagramFollowMarked, ivReferralFacebook, ivReferralLine, ivShareMark, ivYoutubeSubscribe, ivYoutubeSubscribeMarked, lottieReferral);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
