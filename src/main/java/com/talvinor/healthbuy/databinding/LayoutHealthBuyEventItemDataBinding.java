/*
 * Keeps typed references to the views of the event item layout so that callers do not have to look
 * each one up again. Both inflate overloads build the view tree and pass its root to bind, and
 * bind can also be used on a tree that was inflated elsewhere. bind finds each required child in a
 * fixed order and creates an instance only when every child is present; otherwise it throws,
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutHealthBuyEventItemDataBinding implements ViewBinding {
  /**
   * This is the same object as clHomeEventMainContainer, because bind takes both from the one root
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeEventMainContainer;

  @NonNull
  public final TextView developerDebugId;

  @NonNull
  public final View eventItemLeftMargin;

  @NonNull
  public final View eventItemRightMargin;

  /**
   * A ConstraintLayout helper whose visibility applies to the views it references, so that whole
   * set can be shown or hidden at once.
   */
  @NonNull
  public final Group groupEvent;

  @NonNull
  public final ImageView ivHomeEvent;

  /**
   * The constructor is private, so instances come only from bind, after each reference has been
   * checked for null.
   */
  private LayoutHealthBuyEventItemDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeEventMainContainer, @NonNull TextView developerDebugId,
      @NonNull View eventItemLeftMargin, @NonNull View eventItemRightMargin,
      @NonNull Group groupEvent, @NonNull ImageView ivHomeEvent) {
    this.rootView = rootView;
    this.clHomeEventMainContainer = clHomeEventMainContainer;
    this.developerDebugId = developerDebugId;
    this.eventItemLeftMargin = eventItemLeftMargin;
    this.eventItemRightMargin = eventItemRightMargin;
    this.groupEvent = groupEvent;
    this.ivHomeEvent = ivHomeEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthBuyEventItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthBuyEventItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater creates matching layout params for the root.
    // Attaching is done separately below because inflate with attach set to true would return the
    // parent, not the root that bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_health_buy_event_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthBuyEventItemDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself serves as the container field. This cast throws ClassCastException before
      // any lookup if the view is not a ConstraintLayout.
      ConstraintLayout clHomeEventMainContainer = (ConstraintLayout) rootView;

      id = R.id.developer_debug_id;
      TextView developerDebugId = ViewBindings.findChildViewById(rootView, id);
      if (developerDebugId == null) {
        break missingId;
      }

      id = R.id.eventItemLeftMargin;
      View eventItemLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (eventItemLeftMargin == null) {
        break missingId;
      }

      id = R.id.eventItemRightMargin;
      View eventItemRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (eventItemRightMargin == null) {
        break missingId;
      }

      id = R.id.group_event;
      Group groupEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupEvent == null) {
        break missingId;
      }

      id = R.id.ivHomeEvent;
      ImageView ivHomeEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeEvent == null) {
        break missingId;
      }

      return new LayoutHealthBuyEventItemDataBinding((ConstraintLayout) rootView, clHomeEventMainContainer,
          developerDebugId, eventItemLeftMargin, eventItemRightMargin, groupEvent, ivHomeEvent);
    }
    // This point is reached only through a break. For example, if developer_debug_id is found but
    // eventItemLeftMargin is not, id still holds R.id.eventItemLeftMargin and the message names it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
