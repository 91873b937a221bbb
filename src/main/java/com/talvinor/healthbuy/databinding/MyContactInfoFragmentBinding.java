/*
 * Holds typed references to the views of the my_contact_info_fragment layout, so callers need not
 * look them up by id. An instance comes either from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or from calling bind on a root that is already inflated.
 * bind resolves each required child id under that root and wraps the included contact-info section
 * in its own MyContactInfoLayoutBinding. It throws a NullPointerException naming the first id it
 * cannot find. After construction the object only hands out the stored views and keeps no other
 * state.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * Each view reference is fixed once in the private constructor, and only bind calls that
 * constructor, so every instance was built from a root that passed all of bind's checks.
 */
public final class MyContactInfoFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to ConstraintLayout only after all child
   * lookups, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonalNumberPick;

  @NonNull
  public final ConstraintLayout clPersonalProfileBack;

  @NonNull
  public final ConstraintLayout clPersonalProfileTop;

  @NonNull
  public final ConstraintLayout clPersonalProfileUpdate;

  @NonNull
  public final ConstraintLayout clPersonalProfileUpdateContainer;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  /**
   * The included section is held as its nested binding, not as a bare View, so its form views are
   * reached through this object's fields.
   */
  @NonNull
  public final MyContactInfoLayoutBinding includeMyContactInfoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsvPersonalProfile;

  @NonNull
  public final NumberPicker numberPersonalPicker;

  @NonNull
  public final ConstraintLayout tvPersonalGetNumber;

  @NonNull
  public final TextView tvPersonalGetNumbers;

  @NonNull
  public final TextView tvPersonalProfileUpdate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only after every lookup in bind has returned a view, which is what makes the NonNull
   * marks on the fields hold.
   */
  private MyContactInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPersonalNumberPick,
      @NonNull ConstraintLayout clPersonalProfileBack,
      @NonNull ConstraintLayout clPersonalProfileTop,
      @NonNull ConstraintLayout clPersonalProfileUpdate,
      @NonNull ConstraintLayout clPersonalProfileUpdateContainer,
      @NonNull HBStatusBarView hbStatusBar,
      @NonNull MyContactInfoLayoutBinding includeMyContactInfoLayout, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nsvPersonalProfile, @NonNull NumberPicker numberPersonalPicker,
      @NonNull ConstraintLayout tvPersonalGetNumber, @NonNull TextView tvPersonalGetNumbers,
      @NonNull TextView tvPersonalProfileUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPersonalNumberPick = clPersonalNumberPick;
    this.clPersonalProfileBack = clPersonalProfileBack;
    this.clPersonalProfileTop = clPersonalProfileTop;
    this.clPersonalProfileUpdate = clPersonalProfileUpdate;
    this.clPersonalProfileUpdateContainer = clPersonalProfileUpdateContainer;
    this.hbStatusBar = hbStatusBar;
    this.includeMyContactInfoLayout = includeMyContactInfoLayout;
    this.ivBack = ivBack;
    this.nsvPersonalProfile = nsvPersonalProfile;
    this.numberPersonalPicker = numberPersonalPicker;
    this.tvPersonalGetNumber = tvPersonalGetNumber;
    this.tvPersonalGetNumbers = tvPersonalGetNumbers;
    this.tvPersonalProfileUpdate = tvPersonalProfileUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached to
   * anything.
   */
  @NonNull
  public static MyContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, because attaching would make it return parent
   * instead of the new root; when attachToParent is true the root is added by addView afterwards,
   * and bind always receives the inflated root.
   */
  @NonNull
  public static MyContactInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_contact_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched in a fixed order, and id always holds the id being tried, so a null
   * result leaves the labeled block with the failing id still set. For example, if
   * cl_personal_number_pick and cl_personal_profile_back are found but cl_personal_profile_top is
   * not, the block is left with id equal to R.id.cl_personal_profile_top, and the message names
   * that resource.
   */
  @NonNull
  public static MyContactInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cl_personal_number_pick;
      ConstraintLayout clPersonalNumberPick = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalNumberPick == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_back;
      ConstraintLayout clPersonalProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileBack == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_top;
      ConstraintLayout clPersonalProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileTop == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_update;
      ConstraintLayout clPersonalProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileUpdate == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_update_container;
      ConstraintLayout clPersonalProfileUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileUpdateContainer == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.include_my_contact_info_layout;
      View includeMyContactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeMyContactInfoLayout == null) {
        break missingId;
      }
      // The nested bind checks the included section's own children; if one of them is absent it
      // throws from this call, and its message names the inner id rather than one from this
      // layout.
      MyContactInfoLayoutBinding binding_includeMyContactInfoLayout = MyContactInfoLayoutBinding.bind(includeMyContactInfoLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsv_personal_profile;
      NestedScrollView nsvPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (nsvPersonalProfile == null) {
        break missingId;
      }

      id = R.id.number_personal_picker;
      NumberPicker numberPersonalPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPersonalPicker == null) {
        break missingId;
      }

      id = R.id.tv_personal_get_number;
      ConstraintLayout tvPersonalGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalGetNumber == null) {
        break missingId;
      }

      id = R.id.tv_personal_get_numbers;
      TextView tvPersonalGetNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalGetNumbers == null) {
        break missingId;
      }

      id = R.id.tv_personal_profile_update;
      TextView tvPersonalProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalProfileUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new MyContactInfoFragmentBinding((ConstraintLayout) rootView, clPersonalNumberPick,
          clPersonalProfileBack, clPersonalProfileTop, clPersonalProfileUpdate,
          clPersonalProfileUpdateContainer, hbStatusBar, binding_includeMyContactInfoLayout, ivBack,
          nsvPersonalProfile, numberPersonalPicker, tvPersonalGetNumber, tvPersonalGetNumbers,
          tvPersonalProfileUpdate, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line runs only after a break, so id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
