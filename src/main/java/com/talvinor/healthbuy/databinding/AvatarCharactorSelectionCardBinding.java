/*
 * Binds the avatar_charactor_selection_card layout: a ConstraintLayout root with thirteen required
 * image, text, container and spacer views that bind finds one by one by id. inflate creates the
 * tree detached, optionally attaches it, then hands the root to bind. bind constructs the binding
 * only when every lookup succeeds; otherwise it throws, naming the first absent id. Unlike
 * ActivityMainBinding, no field here is the root itself, and no include is wrapped in a nested
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class AvatarCharactorSelectionCardBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The public fields are views found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatarActionButton;

  @NonNull
  public final ConstraintLayout clAvatarActionButtonValue;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarActionButtonValue;

  /**
   * Declared as CardView, so the layout's view with this id must be a CardView, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView llAvatarContainer;

  @NonNull
  public final TextView tvAvatarActionButton;

  @NonNull
  public final TextView tvAvatarActionButtonValue;

  @NonNull
  public final TextView tvAvatarCharName;

  @NonNull
  public final TextView tvDeveloperMessage;

  @NonNull
  public final LinearLayout vLeftSpace;

  /**
   * A plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View vLeftSpace24;

  @NonNull
  public final LinearLayout vRightSpace;

  @NonNull
  public final View vRightSpace24;

  private AvatarCharactorSelectionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatarActionButton,
      @NonNull ConstraintLayout clAvatarActionButtonValue, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarActionButtonValue, @NonNull CardView llAvatarContainer,
      @NonNull TextView tvAvatarActionButton, @NonNull TextView tvAvatarActionButtonValue,
      @NonNull TextView tvAvatarCharName, @NonNull TextView tvDeveloperMessage,
      @NonNull LinearLayout vLeftSpace, @NonNull View vLeftSpace24,
      @NonNull LinearLayout vRightSpace, @NonNull View vRightSpace24) {
    this.rootView = rootView;
    this.clAvatarActionButton = clAvatarActionButton;
    this.clAvatarActionButtonValue = clAvatarActionButtonValue;
    this.ivAvatar = ivAvatar;
    this.ivAvatarActionButtonValue = ivAvatarActionButtonValue;
    this.llAvatarContainer = llAvatarContainer;
    this.tvAvatarActionButton = tvAvatarActionButton;
    this.tvAvatarActionButtonValue = tvAvatarActionButtonValue;
    this.tvAvatarCharName = tvAvatarCharName;
    this.tvDeveloperMessage = tvDeveloperMessage;
    this.vLeftSpace = vLeftSpace;
    this.vLeftSpace24 = vLeftSpace24;
    this.vRightSpace = vRightSpace;
    this.vRightSpace24 = vRightSpace24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCharactorSelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarCharactorSelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned View is the card root that bind expects. A true
    // flag passed to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.avatar_charactor_selection_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCharactorSelectionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id is set before each one. For example, if iv_avatar and
    // tv_avatar_char_name are both absent, the block is left at iv_avatar, so only that name
    // appears in the message and later ids are never tried.
    missingId: {
      id = R.id.cl_avatar_action_button;
      ConstraintLayout clAvatarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarActionButton == null) {
        break missingId;
      }

      id = R.id.cl_avatar_action_button_value;
      ConstraintLayout clAvatarActionButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarActionButtonValue == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_action_button_value;
      ImageView ivAvatarActionButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarActionButtonValue == null) {
        break missingId;
      }

      id = R.id.ll_avatar_container;
      CardView llAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContainer == null) {
        break missingId;
      }

      id = R.id.tv_avatar_action_button;
      TextView tvAvatarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarActionButton == null) {
        break missingId;
      }

      id = R.id.tv_avatar_action_button_value;
      TextView tvAvatarActionButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarActionButtonValue == null) {
        break missingId;
      }

      id = R.id.tv_avatar_char_name;
      TextView tvAvatarCharName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCharName == null) {
        break missingId;
      }

      // The search starts from this card's root, so a view with the same id elsewhere in the
      // window is not picked up.
      id = R.id.tv_developer_message;
      TextView tvDeveloperMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperMessage == null) {
        break missingId;
      }

      id = R.id.v_left_space;
      LinearLayout vLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLeftSpace == null) {
        break missingId;
      }

      id = R.id.v_left_space_24;
      View vLeftSpace24 = ViewBindings.findChildViewById(rootView, id);
      if (vLeftSpace24 == null) {
        break missingId;
      }

      id = R.id.v_right_space;
      LinearLayout vRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (vRightSpace == null) {
        break missingId;
      }

      id = R.id.v_right_space_24;
      View vRightSpace24 = ViewBindings.findChildViewById(rootView, id);
      if (vRightSpace24 == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull fields. The root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new AvatarCharactorSelectionCardBinding((ConstraintLayout) rootView,
          clAvatarActionButton, clAvatarActionButtonValue, ivAvatar, ivAvatarActionButtonValue,
          llAvatarContainer, tvAvatarActionButton, tvAvatarActionButtonValue, tvAvatarCharName,
          tvDeveloperMessage, vLeftSpace, vLeftSpace24, vRightSpace, vRightSpace24);
    }
    // Converts the numeric id of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
