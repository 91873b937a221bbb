/*
 * Holds typed, final references to the views of the today_item_selection_with_data layout that it
 * names, so callers use fields instead of repeated id lookups. Both inflate overloads inflate that
 * layout and hand its root to bind. bind searches for each required view by id in a fixed order,
 * throws a NullPointerException naming the first one it cannot find, and otherwise builds the
 * instance through the private constructor. The root must be a ConstraintLayout. It is returned by
 * getRoot and also stored as the clTodayRow field.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TodayItemSelectionWithDataBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; it is the same object
   * as clTodayRow.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other public fields are final and are never null once an instance exists, because
   * bind refuses to build one if any lookup fails.
   */
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final LinearLayout adStarAdvertiserContainer;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout clBigImageContainer;

  @NonNull
  public final ConstraintLayout clSmallEventTagRow;

  @NonNull
  public final ConstraintLayout clTodayBigRow;

  @NonNull
  public final ConstraintLayout clTodayClass;

  /**
   * Not looked up by id: bind fills it with the root view itself, so clTodayRow and getRoot()
   * refer to the same object in every instance.
   */
  @NonNull
  public final ConstraintLayout clTodayRow;

  @NonNull
  public final ConstraintLayout clTodaySmallContainer;

  @NonNull
  public final ConstraintLayout clTodaySmallRow;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to each view the
   * group references in the layout, so several views can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupBigRowNameAndTime;

  @NonNull
  public final Group groupSmallRowNameAndTime;

  @NonNull
  public final RoundedImageView ivBigImage;

  @NonNull
  public final RoundedImageView ivBigImageMask;

  @NonNull
  public final RoundedImageView ivSmallImage;

  @NonNull
  public final RoundedImageView ivSmallImageMask;

  /**
   * A Google Mobile Ads NativeAdView; the ad* fields are found as descendants of the layout root
   * by their own ids, not obtained through this view.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvBigEventTimeRow;

  @NonNull
  public final TextView tvBigImageId;

  @NonNull
  public final TextView tvBigNameRow;

  @NonNull
  public final TextView tvBigTimeRow;

  @NonNull
  public final TextView tvBigTitleRow;

  @NonNull
  public final TextView tvSmallEventTagRow;

  @NonNull
  public final TextView tvSmallEventTimeRow;

  @NonNull
  public final TextView tvSmallImageId;

  @NonNull
  public final TextView tvSmallNameRow;

  @NonNull
  public final TextView tvSmallTimeRow;

  @NonNull
  public final TextView tvSmallTitleRow;

  @NonNull
  public final TextView tvTodayClass;

  @NonNull
  public final View vSmallBottomLine;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is a
   * non-null view; the argument order must match the call in bind exactly, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private TodayItemSelectionWithDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull TextView adPrice, @NonNull LinearLayout adStarAdvertiserContainer,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull ConstraintLayout clBigImageContainer,
      @NonNull ConstraintLayout clSmallEventTagRow, @NonNull ConstraintLayout clTodayBigRow,
      @NonNull ConstraintLayout clTodayClass, @NonNull ConstraintLayout clTodayRow,
      @NonNull ConstraintLayout clTodaySmallContainer,
      @NonNull ConstraintLayout clTodaySmallRow, @NonNull Group groupBigRowNameAndTime,
      @NonNull Group groupSmallRowNameAndTime, @NonNull RoundedImageView ivBigImage,
      @NonNull RoundedImageView ivBigImageMask, @NonNull RoundedImageView ivSmallImage,
      @NonNull RoundedImageView ivSmallImageMask, @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvBigEventTimeRow, @NonNull TextView tvBigImageId,
      @NonNull TextView tvBigNameRow, @NonNull TextView tvBigTimeRow,
      @NonNull TextView tvBigTitleRow, @NonNull TextView tvSmallEventTagRow,
      @NonNull TextView tvSmallEventTimeRow, @NonNull TextView tvSmallImageId,
      @NonNull TextView tvSmallNameRow, @NonNull TextView tvSmallTimeRow,
      @NonNull TextView tvSmallTitleRow, @NonNull TextView tvTodayClass,
      @NonNull View vSmallBottomLine) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStarAdvertiserContainer = adStarAdvertiserContainer;
    this.adStars = adStars;
    this.adStore = adStore;
    this.clBigImageContainer = clBigImageContainer;
    this.clSmallEventTagRow = clSmallEventTagRow;
    this.clTodayBigRow = clTodayBigRow;
    this.clTodayClass = clTodayClass;
    this.clTodayRow = clTodayRow;
    this.clTodaySmallContainer = clTodaySmallContainer;
    this.clTodaySmallRow = clTodaySmallRow;
    this.groupBigRowNameAndTime = groupBigRowNameAndTime;
    this.groupSmallRowNameAndTime = groupSmallRowNameAndTime;
    this.ivBigImage = ivBigImage;
    this.ivBigImageMask = ivBigImageMask;
    this.ivSmallImage = ivSmallImage;
    this.ivSmallImageMask = ivSmallImageMask;
    this.nativeAdView = nativeAdView;
    this.tvBigEventTimeRow = tvBigEventTimeRow;
    this.tvBigImageId = tvBigImageId;
    this.tvBigNameRow = tvBigNameRow;
    this.tvBigTimeRow = tvBigTimeRow;
    this.tvBigTitleRow = tvBigTitleRow;
    this.tvSmallEventTagRow = tvSmallEventTagRow;
    this.tvSmallEventTimeRow = tvSmallEventTimeRow;
    this.tvSmallImageId = tvSmallImageId;
    this.tvSmallNameRow = tvSmallNameRow;
    this.tvSmallTimeRow = tvSmallTimeRow;
    this.tvSmallTitleRow = tvSmallTitleRow;
    this.tvTodayClass = tvTodayClass;
    this.vSmallBottomLine = vSmallBottomLine;
  }

  /**
   * Returns the root passed to the constructor, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static TodayItemSelectionWithDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it; when
   * false, a given parent only supplies layout parameters for the root.
   */
  @NonNull
  public static TodayItemSelectionWithDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, so it returns the layout
    // root rather than parent, which is the view bind needs; with a parent given, the root still
    // gets layout parameters generated from it.
    View root = inflater.inflate(R.layout.today_item_selection_with_data, parent, false);
    if (attachToParent) {
      // Attaching happens separately after inflation; addView with one argument appends the root
      // as parent's last child.
      parent.addView(root);
    }
    // If any required view is absent from the inflated layout, the NullPointerException from bind
    // passes straight through to the caller.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, as long as the required ids are found
   * under rootView and rootView is a ConstraintLayout; otherwise a ClassCastException is thrown
   * when clTodayRow is assigned.
   */
  @NonNull
  public static TodayItemSelectionWithDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    // Each lookup sets id before searching, so the code after the block can name the failed view.
    // Example: if ad_advertiser through ad_media are found but ad_price is not, the break at the
    // ad_price check leaves id equal to R.id.ad_price, and no later view is searched.
    missingId: {
      id = R.id.ad_advertiser;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but another class throws ClassCastException here instead of taking
      // the missing-view path.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_star_advertiser_container;
      LinearLayout adStarAdvertiserContainer = ViewBindings.findChildViewById(rootView, id);
      if (adStarAdvertiserContainer == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.cl_big_image_container;
      ConstraintLayout clBigImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBigImageContainer == null) {
        break missingId;
      }

      id = R.id.cl_small_event_tag_row;
      ConstraintLayout clSmallEventTagRow = ViewBindings.findChildViewById(rootView, id);
      if (clSmallEventTagRow == null) {
        break missingId;
      }

      id = R.id.cl_today_big_row;
      ConstraintLayout clTodayBigRow = ViewBindings.findChildViewById(rootView, id);
      if (clTodayBigRow == null) {
        break missingId;
      }

      id = R.id.cl_today_class;
      ConstraintLayout clTodayClass = ViewBindings.findChildViewById(rootView, id);
      if (clTodayClass == null) {
        break missingId;
      }

      // The root itself serves as clTodayRow, with no lookup and no null check; id keeps its
      // previous value, which is harmless because no break follows. This cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout fails here even if later views
      // are missing.
      ConstraintLayout clTodayRow = (ConstraintLayout) rootView;

      id = R.id.cl_today_small_container;
      ConstraintLayout clTodaySmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTodaySmallContainer == null) {
        break missingId;
      }

      id = R.id.cl_today_small_row;
      ConstraintLayout clTodaySmallRow = ViewBindings.findChildViewById(rootView, id);
      if (clTodaySmallRow == null) {
        break missingId;
      }

      id = R.id.group_big_row_name_and_time;
      Group groupBigRowNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupBigRowNameAndTime == null) {
        break missingId;
      }

      id = R.id.group_small_row_name_and_time;
      Group groupSmallRowNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupSmallRowNameAndTime == null) {
        break missingId;
      }

      id = R.id.iv_big_image;
      RoundedImageView ivBigImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImage == null) {
        break missingId;
      }

      id = R.id.iv_big_image_mask;
      RoundedImageView ivBigImageMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImageMask == null) {
        break missingId;
      }

      id = R.id.iv_small_image;
      RoundedImageView ivSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImage == null) {
        break missingId;
      }

      id = R.id.iv_small_image_mask;
      RoundedImageView ivSmallImageMask = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImageMask == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_big_event_time_row;
      TextView tvBigEventTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (tvBigEventTimeRow == null) {
        break missingId;
      }

      id = R.id.tv_big_image_id;
      TextView tvBigImageId = ViewBindings.findChildViewById(rootView, id);
      if (tvBigImageId == null) {
        break missingId;
      }

      id = R.id.tv_big_name_row;
      TextView tvBigNameRow = ViewBindings.findChildViewById(rootView, id);
      if (tvBigNameRow == null) {
        break missingId;
      }

      id = R.id.tv_big_time_row;
      TextView tvBigTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTimeRow == null) {
        break missingId;
      }

      id = R.id.tv_big_title_row;
      TextView tvBigTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitleRow == null) {
        break missingId;
      }

      id = R.id.tv_small_event_tag_row;
      TextView tvSmallEventTagRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallEventTagRow == null) {
        break missingId;
      }

      id = R.id.tv_small_event_time_row;
      TextView tvSmallEventTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallEventTimeRow == null) {
        break missingId;
      }

      id = R.id.tv_small_image_id;
      TextView tvSmallImageId = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallImageId == null) {
        break missingId;
      }

      id = R.id.tv_small_name_row;
      TextView tvSmallNameRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallNameRow == null) {
        break missingId;
      }

      id = R.id.tv_small_time_row;
      TextView tvSmallTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTimeRow == null) {
        break missingId;
      }

      id = R.id.tv_small_title_row;
      TextView tvSmallTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitleRow == null) {
        break missingId;
      }

      id = R.id.tv_today_class;
      TextView tvTodayClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayClass == null) {
        break missingId;
      }

      id = R.id.v_small_bottom_line;
      View vSmallBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vSmallBottomLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, and the arguments follow the constructor's parameter order.
      return new TodayItemSelectionWithDataBinding((ConstraintLayout) rootView, adAdvertiser,
          adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStarAdvertiserContainer,
          adStars, adStore, clBigImageContainer, clSmallEventTagRow, clTodayBigRow, clTodayClass,
          clTodayRow, clTodaySmallContainer, clTodaySmallRow, groupBigRowNameAndTime,
          groupSmallRowNameAndTime, ivBigImage, ivBigImageMask, ivSmallImage, ivSmallImageMask,
          nativeAdView, tvBigEventTimeRow, tvBigImageId, tvBigNameRow, tvBigTimeRow, tvBigTitleRow,
          tvSmallEventTagRow, tvSmallEventTimeRow, tvSmallImageId, tvSmallNameRow, tvSmallTimeRow,
          tvSmallTitleRow, tvTodayClass, vSmallBottomLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, ending in id/ad_price for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any others that are also absent go unmentioned
    // until this one is restored and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
