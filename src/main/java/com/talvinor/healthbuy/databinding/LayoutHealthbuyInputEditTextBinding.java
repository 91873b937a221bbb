/*
 * Keeps typed references to the four child views of a text input layout: an AppCompatEditText,
 * title and warning TextViews, and an underline view. Either inflate overload builds the tree and
 * passes the root to bind, which can also wrap a tree inflated elsewhere. bind finds the children
 * in a fixed order and throws on the first one that is absent.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutHealthbuyInputEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText healthBuyInputEditText;

  @NonNull
  public final TextView healthBuyInputEditTitle;

  @NonNull
  public final TextView healthBuyInputEditWarning;

  @NonNull
  public final View vUnderlineName;

  /**
   * The constructor is private, so instances exist only after bind has found all four children.
   */
  private LayoutHealthbuyInputEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText healthBuyInputEditText,
      @NonNull TextView healthBuyInputEditTitle, @NonNull TextView healthBuyInputEditWarning,
      @NonNull View vUnderlineName) {
    this.rootView = rootView;
    this.healthBuyInputEditText = healthBuyInputEditText;
    this.healthBuyInputEditTitle = healthBuyInputEditTitle;
    this.healthBuyInputEditWarning = healthBuyInputEditWarning;
    this.vUnderlineName = vUnderlineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthbuyInputEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthbuyInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that bind receives
    // this layout's root rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_healthbuy_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthbuyInputEditTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each search so that the error after the block names the view that was
      // missing.
      id = R.id.healthBuyInputEditText;
      AppCompatEditText healthBuyInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (healthBuyInputEditText == null) {
        break missingId;
      }

      id = R.id.healthBuyInputEditTitle;
      TextView healthBuyInputEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthBuyInputEditTitle == null) {
        break missingId;
      }

      id = R.id.healthBuyInputEditWarning;
      TextView healthBuyInputEditWarning = ViewBindings.findChildViewById(rootView, id);
      if (healthBuyInputEditWarning == null) {
        break missingId;
      }

      id = R.id.v_underline_name;
      View vUnderlineName = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineName == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all four children have been found.
      return new LayoutHealthbuyInputEditTextBinding((ConstraintLayout) rootView,
          healthBuyInputEditText, healthBuyInputEditTitle, healthBuyInputEditWarning,
          vUnderlineName);
    }
    // For example, if the edit text and the title are found but healthBuyInputEditWarning is
    // absent, id is R.id.healthBuyInputEditWarning and the message names it. v_underline_name is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
