/*
 * Binds the custom_toast layout, whose root is itself the ConstraintLayout that customToastLayout
 * refers to, along with a Lottie animation view and a message TextView. Both inflate overloads
 * call bind on the inflated root. bind casts the root, then requires the two child ids, throwing
 * with the name of the first one it cannot find.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is exposed as a public field so callers can reach the root under a
   * name without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout customToastLayout;

  @NonNull
  public final LottieAnimationView lottieCheckToast;

  @NonNull
  public final TextView toastMessage;

  private CustomToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToastLayout,
      @NonNull LottieAnimationView lottieCheckToast, @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.customToastLayout = customToastLayout;
    this.lottieCheckToast = lottieCheckToast;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No lookup is needed here because the root is this view. A root that is not a
      // ConstraintLayout fails with ClassCastException before any id is checked. Since no id is
      // assigned for this step, it can never be the id named in the missing-view error.
      ConstraintLayout customToastLayout = (ConstraintLayout) rootView;

      id = R.id.lottie_check_toast;
      LottieAnimationView lottieCheckToast = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheckToast == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and that cast cannot fail, since the
      // same cast already succeeded at the top of the block.
      return new CustomToastBinding((ConstraintLayout) rootView, customToastLayout,
          lottieCheckToast, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
