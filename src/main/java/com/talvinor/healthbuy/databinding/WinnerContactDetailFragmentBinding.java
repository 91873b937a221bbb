/*
 * Gives typed access to the views of the winner contact detail layout, including a number picker
 * and an included contact-info block that is wrapped in its own binding. inflate builds
 * R.layout.winner_contact_detail_fragment and calls bind. bind looks up eleven child views by id
 * in a fixed order, throws on the first absent one, and otherwise passes them all to the private
 * constructor. The contact-info view is not kept as a plain View: bind converts it with
 * MyContactInfoLayoutBinding.bind as soon as it is found. All fields are final and assigned once.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class WinnerContactDetailFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWinnerBottom;

  @NonNull
  public final ConstraintLayout clWinnerNumberPick;

  @NonNull
  public final ConstraintLayout clWinnerSend;

  /**
   * Holds a binding object for the view found under ll_winner_my_contact_info_layout, not that
   * view itself.
   */
  @NonNull
  public final MyContactInfoLayoutBinding llWinnerMyContactInfoLayout;

  @NonNull
  public final NumberPicker numberWinnerPicker;

  @NonNull
  public final TextView tvDescCongratulations;

  /**
   * Typed as a ConstraintLayout, the same type bind requests for tv_personal_get_number, so
   * TextView methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout tvPersonalGetNumber;

  @NonNull
  public final TextView tvPrizeCongratulations;

  @NonNull
  public final TextView tvTitleCongratulations;

  @NonNull
  public final TextView tvWinnerGetNumbers;

  @NonNull
  public final TextView tvWinnerSend;

  private WinnerContactDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWinnerBottom, @NonNull ConstraintLayout clWinnerNumberPick,
      @NonNull ConstraintLayout clWinnerSend,
      @NonNull MyContactInfoLayoutBinding llWinnerMyContactInfoLayout,
      @NonNull NumberPicker numberWinnerPicker, @NonNull TextView tvDescCongratulations,
      @NonNull ConstraintLayout tvPersonalGetNumber, @NonNull TextView tvPrizeCongratulations,
      @NonNull TextView tvTitleCongratulations, @NonNull TextView tvWinnerGetNumbers,
      @NonNull TextView tvWinnerSend) {
    this.rootView = rootView;
    this.clWinnerBottom = clWinnerBottom;
    this.clWinnerNumberPick = clWinnerNumberPick;
    this.clWinnerSend = clWinnerSend;
    this.llWinnerMyContactInfoLayout = llWinnerMyContactInfoLayout;
    this.numberWinnerPicker = numberWinnerPicker;
    this.tvDescCongratulations = tvDescCongratulations;
    this.tvPersonalGetNumber = tvPersonalGetNumber;
    this.tvPrizeCongratulations = tvPrizeCongratulations;
    this.tvTitleCongratulations = tvTitleCongratulations;
    this.tvWinnerGetNumbers = tvWinnerGetNumbers;
    this.tvWinnerSend = tvWinnerSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnerContactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnerContactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.winner_contact_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinnerContactDetailFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    // Views are checked in the order the fields are declared. For example, if both cl_winner_send
    // and tv_winner_send are absent, only cl_winner_send is reported.
    missingId: {
      id = R.id.cl_winner_bottom;
      ConstraintLayout clWinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (clWinnerBottom == null) {
        break missingId;
      }

      id = R.id.cl_winner_number_pick;
      ConstraintLayout clWinnerNumberPick = ViewBindings.findChildViewById(rootView, id);
      if (clWinnerNumberPick == null) {
        break missingId;
      }

      id = R.id.cl_winner_send;
      ConstraintLayout clWinnerSend = ViewBindings.findChildViewById(rootView, id);
      if (clWinnerSend == null) {
        break missingId;
      }

      id = R.id.ll_winner_my_contact_info_layout;
      // Found as a plain View first, so an absent include is reported through the same missingId
      // path as any other view.
      View llWinnerMyContactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWinnerMyContactInfoLayout == null) {
        break missingId;
      }
      // Converted immediately, so the constructor receives a binding. This runs before
      // number_winner_picker is looked up, so anything thrown here ends bind before the later
      // lookups.
      MyContactInfoLayoutBinding binding_llWinnerMyContactInfoLayout = MyContactInfoLayoutBinding.bind(llWinnerMyContactInfoLayout);

      id = R.id.number_winner_picker;
      NumberPicker numberWinnerPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberWinnerPicker == null) {
        break missingId;
      }

      id = R.id.tv_desc_congratulations;
      TextView tvDescCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_personal_get_number;
      ConstraintLayout tvPersonalGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalGetNumber == null) {
        break missingId;
      }

      id = R.id.tv_prize_congratulations;
      TextView tvPrizeCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_title_congratulations;
      TextView tvTitleCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_winner_get_numbers;
      TextView tvWinnerGetNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerGetNumbers == null) {
        break missingId;
      }

      id = R.id.tv_winner_send;
      TextView tvWinnerSend = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerSend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException, even after
      // every lookup has succeeded.
      return new WinnerContactDetailFragmentBinding((ConstraintLayout) rootView, clWinnerBottom,
          clWinnerNumberPick, clWinnerSend, binding_llWinnerMyContactInfoLayout, numberWinnerPicker,
          tvDescCongratulations, tvPersonalGetNumber, tvPrizeCongratulations,
          tvTitleCongratulations, tvWinnerGetNumbers, tvWinnerSend);
    }
    // Maps the failing id to its resource name so the exception message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
