/*
 * Binds the today item list layout. It exposes the list, its swipe-to-refresh container, an
 * empty-result area with image and text, and a second layout with a close image. Instances come
 * from inflate, which inflates fragment_today_item_list and forwards to bind, or from bind on an
 * existing tree. bind finds the seven children in order and throws as soon as one is absent, so a
 * returned binding always has every field filled. The class performs no adapter, refresh or
 * visibility work itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FragmentTodayItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoTodayItemResult;

  @NonNull
  public final ConstraintLayout clYoutube;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoTodayResult;

  @NonNull
  public final RecyclerView rvTodayItemList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoTodayResult;

  private FragmentTodayItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoTodayItemResult, @NonNull ConstraintLayout clYoutube,
      @NonNull ImageView ivClose, @NonNull ImageView ivNoTodayResult,
      @NonNull RecyclerView rvTodayItemList, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvNoTodayResult) {
    this.rootView = rootView;
    this.clNoTodayItemResult = clNoTodayItemResult;
    this.clYoutube = clYoutube;
    this.ivClose = ivClose;
    this.ivNoTodayResult = ivNoTodayResult;
    this.rvTodayItemList = rvTodayItemList;
    this.srlRefresh = srlRefresh;
    this.tvNoTodayResult = tvNoTodayResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment. The caller must add
    // the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up, so the shared error path after the block
    // knows which lookup failed without any per-view branches.
    missingId: {
      id = R.id.cl_no_today_item_result;
      ConstraintLayout clNoTodayItemResult = ViewBindings.findChildViewById(rootView, id);
      if (clNoTodayItemResult == null) {
        break missingId;
      }

      id = R.id.cl_youtube;
      ConstraintLayout clYoutube = ViewBindings.findChildViewById(rootView, id);
      if (clYoutube == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_no_today_result;
      ImageView ivNoTodayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTodayResult == null) {
        break missingId;
      }

      id = R.id.rv_today_item_list;
      // findChildViewById returns null when no view with this id lies under rootView. A view that
      // is found is cast to RecyclerView on assignment, so a view of a different class with this
      // id throws ClassCastException instead of breaking out.
      RecyclerView rvTodayItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayItemList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_today_result;
      TextView tvNoTodayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTodayResult == null) {
        break missingId;
      }

      // Reached only once all seven views were found. The cast makes a ConstraintLayout root a
      // precondition of bind.
      return new FragmentTodayItemListBinding((ConstraintLayout) rootView, clNoTodayItemResult,
          clYoutube, ivClose, ivNoTodayResult, rvTodayItemList, srlRefresh, tvNoTodayResult);
    }
    // getResourceName gives the failing id's full name, so the NullPointerException message
    // identifies the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
