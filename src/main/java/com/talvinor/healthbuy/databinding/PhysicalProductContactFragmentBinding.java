/*
 * Binds the views of the physical_product_contact_fragment layout to typed final fields. The two
 * inflate overloads create the view tree and pass its root to bind. bind resolves nine required
 * children by id in a fixed order, and the first one missing aborts the whole binding with a
 * NullPointerException naming that id. Neither method sets text or listeners, so the TextView
 * fields carry only what the layout or later callers put in them. getRoot returns the root that
 * bind received.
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

public final class PhysicalProductContactFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind was given, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhysicalProductBuy;

  @NonNull
  public final ConstraintLayout clPhysicalProductConfirmBack;

  @NonNull
  public final ConstraintLayout clPhysicalProductEdit;

  /**
   * None of the six TextView fields is filled by this class. Whatever they show comes from the
   * layout or from code holding the binding.
   */
  @NonNull
  public final TextView tvPhysicalProductConfirmAddress;

  @NonNull
  public final TextView tvPhysicalProductConfirmCoinValue;

  @NonNull
  public final TextView tvPhysicalProductConfirmEmail;

  @NonNull
  public final TextView tvPhysicalProductConfirmItemName;

  @NonNull
  public final TextView tvPhysicalProductConfirmName;

  @NonNull
  public final TextView tvPhysicalProductConfirmPhone;

  private PhysicalProductContactFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhysicalProductBuy,
      @NonNull ConstraintLayout clPhysicalProductConfirmBack,
      @NonNull ConstraintLayout clPhysicalProductEdit,
      @NonNull TextView tvPhysicalProductConfirmAddress,
      @NonNull TextView tvPhysicalProductConfirmCoinValue,
      @NonNull TextView tvPhysicalProductConfirmEmail,
      @NonNull TextView tvPhysicalProductConfirmItemName,
      @NonNull TextView tvPhysicalProductConfirmName,
      @NonNull TextView tvPhysicalProductConfirmPhone) {
    this.rootView = rootView;
    this.clPhysicalProductBuy = clPhysicalProductBuy;
    this.clPhysicalProductConfirmBack = clPhysicalProductConfirmBack;
    this.clPhysicalProductEdit = clPhysicalProductEdit;
    this.tvPhysicalProductConfirmAddress = tvPhysicalProductConfirmAddress;
    this.tvPhysicalProductConfirmCoinValue = tvPhysicalProductConfirmCoinValue;
    this.tvPhysicalProductConfirmEmail = tvPhysicalProductConfirmEmail;
    this.tvPhysicalProductConfirmItemName = tvPhysicalProductConfirmItemName;
    this.tvPhysicalProductConfirmName = tvPhysicalProductConfirmName;
    this.tvPhysicalProductConfirmPhone = tvPhysicalProductConfirmPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are dropped.
   */
  @NonNull
  public static PhysicalProductContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalProductContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below, so the value handed to
    // bind is the inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.physical_product_contact_fragment, parent, false);
    // A true attachToParent with a null parent throws here, before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalProductContactFragmentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id. After a break it names the first view that was null.
    int id;
    // The labeled block turns nine null checks into one shared error path. Only a full set of
    // views reaches the constructor.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. A view whose id matches is cast to the declared type at assignment, so a
      // wrong type gives ClassCastException instead of the missing-id error.
      id = R.id.cl_physical_product_buy;
      ConstraintLayout clPhysicalProductBuy = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductBuy == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_confirm_back;
      ConstraintLayout clPhysicalProductConfirmBack = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductConfirmBack == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_edit;
      ConstraintLayout clPhysicalProductEdit = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductEdit == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_confirm_address;
      TextView tvPhysicalProductConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductConfirmAddress == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_confirm_coin_value;
      TextView tvPhysicalProductConfirmCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductConfirmCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_confirm_email;
      TextView tvPhysicalProductConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_confirm_item_name;
      TextView tvPhysicalProductConfirmItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductConfirmItemName == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_confirm_name;
      TextView tvPhysicalProductConfirmName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductConfirmName == null) {
        break missingId;
      }

      // Last lookup: a missing phone text is reported only when the eight views checked before it
      // were all present.
      id = R.id.tv_physical_product_confirm_phone;
      TextView tvPhysicalProductConfirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductConfirmPhone == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. Both happen to list the
      // views alphabetically here.
      return new PhysicalProductContactFragmentBinding((ConstraintLayout) rootView, clPhysicalProductBuy, clPhysicalProductConfirmBack, clPhysicalProductEdit, tvPhysicalProductConfirmAddress, tvPhysicalProductConfirmCoinValue, tvPhysicalProductConfirmEmail, tvPhysicalProductConfirmItemName, tvPhysicalProductConfirmName, tvPhysicalProductConfirmPhone);
    }
    // Converts the numeric id into its package:type/entry name, so the message identifies the
    // layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here. The inflate overloads pass it straight to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
