/*
 * Holds typed references to the seven views inside the healthbuy_fit_card layout, whose root is a
 * CardView. It follows the same flow as the other bindings in this package. inflate builds the
 * tree and passes it to bind; bind finds each child by id and returns an instance only when all
 * seven are present. Otherwise it throws, naming the first missing id.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Implementing ViewBinding exposes the CardView root through getRoot, so generic code can handle
 * the card without knowing this layout.
 */
public final class HealthbuyFitCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBurnCardLink;

  @NonNull
  public final ImageView ivBurnIcon;

  @NonNull
  public final TextView tvBurnCta;

  @NonNull
  public final TextView tvBurnTitle;

  @NonNull
  public final TextView tvBurnUnit;

  @NonNull
  public final TextView tvBurnValue;

  @NonNull
  public final TextView tvSuperHeroRespect;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private HealthbuyFitCardBinding(@NonNull CardView rootView, @NonNull ImageView ivBurnCardLink,
      @NonNull ImageView ivBurnIcon, @NonNull TextView tvBurnCta, @NonNull TextView tvBurnTitle,
      @NonNull TextView tvBurnUnit, @NonNull TextView tvBurnValue,
      @NonNull TextView tvSuperHeroRespect) {
    this.rootView = rootView;
    this.ivBurnCardLink = ivBurnCardLink;
    this.ivBurnIcon = ivBurnIcon;
    this.tvBurnCta = tvBurnCta;
    this.tvBurnTitle = tvBurnTitle;
    this.tvBurnUnit = tvBurnUnit;
    this.tvBurnValue = tvBurnValue;
    this.tvSuperHeroRespect = tvSuperHeroRespect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthbuyFitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the card gets no container layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthbuyFitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.healthbuy_fit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order, and the exception names only the first one that finds
   * nothing.
   */
  @NonNull
  public static HealthbuyFitCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_burn_card_link;
      ImageView ivBurnCardLink = ViewBindings.findChildViewById(rootView, id);
      if (ivBurnCardLink == null) {
        break missingId;
      }

      id = R.id.iv_burn_icon;
      ImageView ivBurnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBurnIcon == null) {
        break missingId;
      }

      id = R.id.tv_burn_cta;
      TextView tvBurnCta = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnCta == null) {
        break missingId;
      }

      id = R.id.tv_burn_title;
      TextView tvBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn_unit;
      TextView tvBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_burn_value;
      TextView tvBurnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnValue == null) {
        break missingId;
      }

      // Last of the seven lookups; once it passes, every local is non-null and the constructor
      // below can be called.
      id = R.id.tv_super_hero_respect;
      TextView tvSuperHeroRespect = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperHeroRespect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; a root of any other type throws a
      // ClassCastException here.
      return new HealthbuyFitCardBinding((CardView) rootView, ivBurnCardLink, ivBurnIcon, tvBurnCta,
          tvBurnTitle, tvBurnUnit, tvBurnValue, tvSuperHeroRespect);
    }
    // Reached only through a break, so id names the lookup that failed and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
