/*
 * Holds a titled row made of a title text view and three item sub-layouts, each exposed as its own
 * item binding. bind finds each item's root beneath the row and at once hands it to the item
 * binding's bind. That resolves the item's image and text inside that item's own subtree, which
 * keeps the three items apart even though they share the same child ids. Lookups run in a fixed
 * order and stop at the first view that is missing.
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

import com.talvinor.healthbuy.R;

public final class ProfileDetailDescRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three item bindings. Each wraps a separate subtree, so its ivProfileBodyStatusRowItem
   * refers only to that item's image.
   */
  @NonNull
  public final ProfileDetailDescItemBinding llProfileBodyStatusRowItem1;

  @NonNull
  public final ProfileDetailDescItemBinding llProfileBodyStatusRowItem2;

  @NonNull
  public final ProfileDetailDescItemBinding llProfileBodyStatusRowItem3;

  @NonNull
  public final TextView tvProfileBodyStatusRowTitle;

  private ProfileDetailDescRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileDetailDescItemBinding llProfileBodyStatusRowItem1,
      @NonNull ProfileDetailDescItemBinding llProfileBodyStatusRowItem2,
      @NonNull ProfileDetailDescItemBinding llProfileBodyStatusRowItem3,
      @NonNull TextView tvProfileBodyStatusRowTitle) {
    this.rootView = rootView;
    this.llProfileBodyStatusRowItem1 = llProfileBodyStatusRowItem1;
    this.llProfileBodyStatusRowItem2 = llProfileBodyStatusRowItem2;
    this.llProfileBodyStatusRowItem3 = llProfileBodyStatusRowItem3;
    this.tvProfileBodyStatusRowTitle = tvProfileBodyStatusRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailDescRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailDescRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the item binding: layout parameters come from the
    // parent, attachment happens only when asked for, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_detail_desc_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailDescRowBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so after a break the message below names exactly
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.ll_profile_body_status_row_item_1;
      View llProfileBodyStatusRowItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBodyStatusRowItem1 == null) {
        break missingId;
      }
      // Binding the item here, before item 2 is looked up, means a missing image or text inside
      // item 1 throws from the item binding. That exception names the inner id, for example
      // iv_profile_body_status_row_item, and item 2 is never checked.
      ProfileDetailDescItemBinding binding_llProfileBodyStatusRowItem1 = ProfileDetailDescItemBinding.bind(llProfileBodyStatusRowItem1);

      id = R.id.ll_profile_body_status_row_item_2;
      View llProfileBodyStatusRowItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBodyStatusRowItem2 == null) {
        break missingId;
      }
      ProfileDetailDescItemBinding binding_llProfileBodyStatusRowItem2 = ProfileDetailDescItemBinding.bind(llProfileBodyStatusRowItem2);

      id = R.id.ll_profile_body_status_row_item_3;
      View llProfileBodyStatusRowItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBodyStatusRowItem3 == null) {
        break missingId;
      }
      ProfileDetailDescItemBinding binding_llProfileBodyStatusRowItem3 = ProfileDetailDescItemBinding.bind(llProfileBodyStatusRowItem3);

      id = R.id.tv_profile_body_status_row_title;
      TextView tvProfileBodyStatusRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBodyStatusRowTitle == null) {
        break missingId;
      }

      return new ProfileDetailDescRowBinding((ConstraintLayout) rootView,
          binding_llProfileBodyStatusRowItem1, binding_llProfileBodyStatusRowItem2,
          binding_llProfileBodyStatusRowItem3, tvProfileBodyStatusRowTitle);
    }
    // Reached only through break. Example: if ll_profile_body_status_row_item_3 is absent, items 1
    // and 2 are already bound, id holds item 3's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
