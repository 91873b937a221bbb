/*
 * Binds the video fragment layout: the inflate overloads build R.layout.fragment_video, and bind
 * resolves four children by ID, in order, into final fields. clVideoMain is not looked up but is
 * the root itself, so it and getRoot return the same object.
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

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoMain;

  @NonNull
  public final ConstraintLayout goUserTermPage;

  @NonNull
  public final ImageView ivStartArrow;

  @NonNull
  public final ConstraintLayout llVideoContainer;

  @NonNull
  public final TextView tvStartText;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoMain, @NonNull ConstraintLayout goUserTermPage,
      @NonNull ImageView ivStartArrow, @NonNull ConstraintLayout llVideoContainer,
      @NonNull TextView tvStartText) {
    this.rootView = rootView;
    this.clVideoMain = clVideoMain;
    this.goUserTermPage = goUserTermPage;
    this.ivStartArrow = ivStartArrow;
    this.llVideoContainer = llVideoContainer;
    this.tvStartText = tvStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent; a
    // true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast because findChildViewById only searches the views below the
      // root. A root that is not a ConstraintLayout therefore fails with ClassCastException before
      // any child lookup.
      ConstraintLayout clVideoMain = (ConstraintLayout) rootView;

      // The first value of id is set here, ahead of the first possible break, so the throw below
      // always has an ID to name.
      id = R.id.go_user_term_page;
      ConstraintLayout goUserTermPage = ViewBindings.findChildViewById(rootView, id);
      if (goUserTermPage == null) {
        break missingId;
      }

      id = R.id.iv_start_arrow;
      ImageView ivStartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartArrow == null) {
        break missingId;
      }

      id = R.id.ll_video_container;
      ConstraintLayout llVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, clVideoMain, goUserTermPage,
          ivStartArrow, llVideoContainer, tvStartText);
    }
    // The message reports the first child in lookup order that was not found, for example one
    // ending in ":id/iv_start_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
