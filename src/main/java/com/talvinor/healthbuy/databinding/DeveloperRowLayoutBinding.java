/*
 * Holds references to the title, message and copy container of one developer row, whose root is a
 * LinearLayout. DeveloperFragmentBinding calls bind on each of its four row views, while the
 * inflate overloads let a caller create a row on its own. bind checks the three children in a
 * fixed order and throws on the first one missing.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class DeveloperRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeveloperRowCopyContainer;

  @NonNull
  public final TextView tvDeveloperRowMessage;

  @NonNull
  public final TextView tvDeveloperRowTitle;

  private DeveloperRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeveloperRowCopyContainer,
      @NonNull TextView tvDeveloperRowMessage, @NonNull TextView tvDeveloperRowTitle) {
    this.rootView = rootView;
    this.llDeveloperRowCopyContainer = llDeveloperRowCopyContainer;
    this.tvDeveloperRowMessage = tvDeveloperRowMessage;
    this.tvDeveloperRowTitle = tvDeveloperRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view; it is added to parent
    // only afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.developer_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_developer_row_copy_container;
      // When several children are absent, the first one in this order is reported; if all three
      // are missing, the message names ll_developer_row_copy_container.
      LinearLayout llDeveloperRowCopyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeveloperRowCopyContainer == null) {
        break missingId;
      }

      id = R.id.tv_developer_row_message;
      TextView tvDeveloperRowMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperRowMessage == null) {
        break missingId;
      }

      id = R.id.tv_developer_row_title;
      TextView tvDeveloperRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperRowTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new DeveloperRowLayoutBinding((LinearLayout) rootView, llDeveloperRowCopyContainer,
          tvDeveloperRowMessage, tvDeveloperRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
