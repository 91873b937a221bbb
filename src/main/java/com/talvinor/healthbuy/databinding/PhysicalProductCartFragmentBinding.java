/*
 * Binds the views of the physical_product_cart_fragment layout to typed final fields. inflate
 * turns the layout into views and hands the root to bind. bind looks up the eight required
 * children by id, stops at the first one that is null, and throws with that id's resource name.
 * One found container is wrapped in a MyContactInfoLayoutBinding, so that field gives a nested
 * binding rather than a view. The fields never change after construction, and getRoot returns the
 * view that bind was given.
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

public final class PhysicalProductCartFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. The public fields hold views found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhysicalProductCartBack;

  @NonNull
  public final ConstraintLayout clPhysicalProductGetNumber;

  @NonNull
  public final ConstraintLayout clPhysicalProductNumberPick;

  @NonNull
  public final ConstraintLayout clPhysicalProductSend;

  /**
   * Holds a nested binding built from the found container, not the container view itself, so its
   * own fields are reached through it.
   */
  @NonNull
  public final MyContactInfoLayoutBinding llPhysicalProductMyContact;

  @NonNull
  public final NumberPicker numberPhysicalProductPicker;

  @NonNull
  public final TextView tvPhysicalProductCoin;

  @NonNull
  public final TextView tvPhysicalProductName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private PhysicalProductCartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhysicalProductCartBack,
      @NonNull ConstraintLayout clPhysicalProductGetNumber,
      @NonNull ConstraintLayout clPhysicalProductNumberPick,
      @NonNull ConstraintLayout clPhysicalProductSend,
      @NonNull MyContactInfoLayoutBinding llPhysicalProductMyContact,
      @NonNull NumberPicker numberPhysicalProductPicker,
      @NonNull TextView tvPhysicalProductCoin,
      @NonNull TextView tvPhysicalProductName) {
    this.rootView = rootView;
    this.clPhysicalProductCartBack = clPhysicalProductCartBack;
    this.clPhysicalProductGetNumber = clPhysicalProductGetNumber;
    this.clPhysicalProductNumberPick = clPhysicalProductNumberPick;
    this.clPhysicalProductSend = clPhysicalProductSend;
    this.llPhysicalProductMyContact = llPhysicalProductMyContact;
    this.numberPhysicalProductPicker = numberPhysicalProductPicker;
    this.tvPhysicalProductCoin = tvPhysicalProductCoin;
    this.tvPhysicalProductName = tvPhysicalProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes produce no LayoutParams, and the
   * root is attached nowhere.
   */
  @NonNull
  public static PhysicalProductCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalProductCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout_ attributes turn into fitting LayoutParams.
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.physical_product_cart_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalProductCartFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block, so reaching the return means all eight
    // were found. Lookups run in field order: if the back container and the name text are both
    // absent, only cl_physical_product_cart_back is reported.
    missingId: {
      id = R.id.cl_physical_product_cart_back;
      ConstraintLayout clPhysicalProductCartBack = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductCartBack == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_get_number;
      ConstraintLayout clPhysicalProductGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductGetNumber == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_number_pick;
      ConstraintLayout clPhysicalProductNumberPick = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductNumberPick == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_send;
      ConstraintLayout clPhysicalProductSend = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductSend == null) {
        break missingId;
      }

      id = R.id.ll_physical_product_my_contact;
      // Fetched as a plain View because it only serves as the root passed to
      // MyContactInfoLayoutBinding.bind.
      View llPhysicalProductMyContact = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalProductMyContact == null) {
        break missingId;
      }
      // An exception from this nested bind propagates unchanged. Only null lookups in this method
      // reach the missingId message.
      MyContactInfoLayoutBinding binding_llPhysicalProductMyContact = MyContactInfoLayoutBinding.bind(llPhysicalProductMyContact);

      id = R.id.number_physical_product_picker;
      NumberPicker numberPhysicalProductPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPhysicalProductPicker == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_coin;
      TextView tvPhysicalProductCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductCoin == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_name;
      TextView tvPhysicalProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even after every lookup succeeded.
      return new PhysicalProductCartFragmentBinding((ConstraintLayout) rootView, clPhysicalProductCartBack, clPhysicalProductGetNumber, clPhysicalProductNumberPick, clPhysicalProductSend, binding_llPhysicalProductMyContact, numberPhysicalProductPicker, tvPhysicalProductCoin, tvPhysicalProductName);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.talvinor.healthbuy:id/tv_physical_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
