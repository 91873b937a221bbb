/*
 * Binds the views of the physical_product_fragment layout to typed final fields: containers,
 * images, a LinearLayout, a NestedScrollView, text views and a WebView. inflate creates the tree
 * from the layout and then calls bind on its root. bind looks up twenty-one children by id, one
 * after another, and gives up at the first absent one, throwing a NullPointerException that names
 * that id. The binding only holds references. It sets no content, listeners or scroll state, so
 * everything shown comes from the layout or from the code holding the binding. getRoot returns the
 * root view given to bind.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class PhysicalProductFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. Every other field refers to a view
   * somewhere beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBuyPhysicalProduct;

  @NonNull
  public final ConstraintLayout clBuyPhysicalProduct;

  @NonNull
  public final ConstraintLayout clPhysicalProductBack;

  @NonNull
  public final ConstraintLayout clPhysicalProductBottomPopOutAlert;

  /**
   * The four ImageView fields are plain references. No image is loaded or set in this class.
   */
  @NonNull
  public final ImageView ivBuyPhysicalProduct;

  @NonNull
  public final ImageView ivPhysicalProductFacebookShare;

  @NonNull
  public final ImageView ivPhysicalProductImage;

  @NonNull
  public final ImageView ivPhysicalProductLineShare;

  /**
   * Typed as LinearLayout only because the lookup result is cast to it. Any children it gets are
   * added outside this class.
   */
  @NonNull
  public final LinearLayout llPhysicalProductContentImageUrls;

  /**
   * A required NestedScrollView. The other views are found by the same id search whether or not
   * they sit inside it.
   */
  @NonNull
  public final NestedScrollView nsPhysicalProduct;

  @NonNull
  public final TextView tvBuyPhysicalProduct;

  @NonNull
  public final TextView tvDeveloperId;

  @NonNull
  public final TextView tvPhysicalProductBottomPopOutAlert;

  @NonNull
  public final TextView tvPhysicalProductCoinValue;

  @NonNull
  public final TextView tvPhysicalProductDesc;

  @NonNull
  public final TextView tvPhysicalProductDescValue;

  @NonNull
  public final TextView tvPhysicalProductFormatValue;

  @NonNull
  public final TextView tvPhysicalProductHowToValue;

  @NonNull
  public final TextView tvPhysicalProductRemain;

  @NonNull
  public final TextView tvPhysicalProductTitle;

  /**
   * A required WebView reference. No page, settings or client is configured here, so whoever uses
   * it must set them up.
   */
  @NonNull
  public final WebView webviewRedeemRule;

  /**
   * Private, with twenty-two arguments in a fixed order. Only bind calls it, and only after every
   * view has been found.
   */
  private PhysicalProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBuyPhysicalProduct,
      @NonNull ConstraintLayout clBuyPhysicalProduct,
      @NonNull ConstraintLayout clPhysicalProductBack,
      @NonNull ConstraintLayout clPhysicalProductBottomPopOutAlert,
      @NonNull ImageView ivBuyPhysicalProduct,
      @NonNull ImageView ivPhysicalProductFacebookShare,
      @NonNull ImageView ivPhysicalProductImage,
      @NonNull ImageView ivPhysicalProductLineShare,
      @NonNull LinearLayout llPhysicalProductContentImageUrls,
      @NonNull NestedScrollView nsPhysicalProduct,
      @NonNull TextView tvBuyPhysicalProduct,
      @NonNull TextView tvDeveloperId,
      @NonNull TextView tvPhysicalProductBottomPopOutAlert,
      @NonNull TextView tvPhysicalProductCoinValue,
      @NonNull TextView tvPhysicalProductDesc,
      @NonNull TextView tvPhysicalProductDescValue,
      @NonNull TextView tvPhysicalProductFormatValue,
      @NonNull TextView tvPhysicalProductHowToValue,
      @NonNull TextView tvPhysicalProductRemain,
      @NonNull TextView tvPhysicalProductTitle,
      @NonNull WebView webviewRedeemRule) {
    this.rootView = rootView;
    this.clBottomBuyPhysicalProduct = clBottomBuyPhysicalProduct;
    this.clBuyPhysicalProduct = clBuyPhysicalProduct;
    this.clPhysicalProductBack = clPhysicalProductBack;
    this.clPhysicalProductBottomPopOutAlert = clPhysicalProductBottomPopOutAlert;
    this.ivBuyPhysicalProduct = ivBuyPhysicalProduct;
    this.ivPhysicalProductFacebookShare = ivPhysicalProductFacebookShare;
    this.ivPhysicalProductImage = ivPhysicalProductImage;
    this.ivPhysicalProductLineShare = ivPhysicalProductLineShare;
    this.llPhysicalProductContentImageUrls = llPhysicalProductContentImageUrls;
    this.nsPhysicalProduct = nsPhysicalProduct;
    this.tvBuyPhysicalProduct = tvBuyPhysicalProduct;
    this.tvDeveloperId = tvDeveloperId;
    this.tvPhysicalProductBottomPopOutAlert = tvPhysicalProductBottomPopOutAlert;
    this.tvPhysicalProductCoinValue = tvPhysicalProductCoinValue;
    this.tvPhysicalProductDesc = tvPhysicalProductDesc;
    this.tvPhysicalProductDescValue = tvPhysicalProductDescValue;
    this.tvPhysicalProductFormatValue = tvPhysicalProductFormatValue;
    this.tvPhysicalProductHowToValue = tvPhysicalProductHowToValue;
    this.tvPhysicalProductRemain = tvPhysicalProductRemain;
    this.tvPhysicalProductTitle = tvPhysicalProductTitle;
    this.webviewRedeemRule = webviewRedeemRule;
  }

  /**
   * Returns the root as ConstraintLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes are ignored
   * and the caller must add the root somewhere itself.
   */
  @NonNull
  public static PhysicalProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. attachToRoot is false so the
    // returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.physical_product_fragment, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalProductFragmentBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup yields null this still holds that
    // lookup's id for the error message.
    int id;
    // A break from anywhere in this block skips the constructor and falls through to the throw.
    // Returning from inside it means all twenty-one lookups succeeded.
    missingId: {
      // Lookups run in field order, so the error always names the earliest missing id. If this
      // container and the WebView were both absent, only cl_bottom_buy_physical_product is
      // reported.
      id = R.id.cl_bottom_buy_physical_product;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // this id must sit below the root.
      ConstraintLayout clBottomBuyPhysicalProduct = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBuyPhysicalProduct == null) {
        break missingId;
      }

      id = R.id.cl_buy_physical_product;
      ConstraintLayout clBuyPhysicalProduct = ViewBindings.findChildViewById(rootView, id);
      if (clBuyPhysicalProduct == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_back;
      ConstraintLayout clPhysicalProductBack = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductBack == null) {
        break missingId;
      }

      id = R.id.cl_physical_product_bottom_pop_out_alert;
      ConstraintLayout clPhysicalProductBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalProductBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.iv_buy_physical_product;
      ImageView ivBuyPhysicalProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyPhysicalProduct == null) {
        break missingId;
      }

      id = R.id.iv_physical_product_facebook_share;
      ImageView ivPhysicalProductFacebookShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalProductFacebookShare == null) {
        break missingId;
      }

      id = R.id.iv_physical_product_image;
      ImageView ivPhysicalProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalProductImage == null) {
        break missingId;
      }

      id = R.id.iv_physical_product_line_share;
      ImageView ivPhysicalProductLineShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalProductLineShare == null) {
        break missingId;
      }

      id = R.id.ll_physical_product_content_image_urls;
      // The generic lookup result is cast to the declared type at assignment. A view with this id
      // but another class fails with ClassCastException, not the missing-id message.
      LinearLayout llPhysicalProductContentImageUrls = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalProductContentImageUrls == null) {
        break missingId;
      }

      id = R.id.ns_physical_product;
      NestedScrollView nsPhysicalProduct = ViewBindings.findChildViewById(rootView, id);
      if (nsPhysicalProduct == null) {
        break missingId;
      }

      id = R.id.tv_buy_physical_product;
      TextView tvBuyPhysicalProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPhysicalProduct == null) {
        break missingId;
      }

      // Found and null-checked like the rest, so this text view is required even though nothing
      // here decides when it is visible.
      id = R.id.tv_developer_id;
      TextView tvDeveloperId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperId == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_bottom_pop_out_alert;
      TextView tvPhysicalProductBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_coin_value;
      TextView tvPhysicalProductCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductCoinValue == null) {
        break missingId;
      }

      // tv_physical_product_desc and tv_physical_product_desc_value are distinct ids. Both must
      // exist, and each is checked on its own.
      id = R.id.tv_physical_product_desc;
      TextView tvPhysicalProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_desc_value;
      TextView tvPhysicalProductDescValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductDescValue == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_format_value;
      TextView tvPhysicalProductFormatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductFormatValue == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_how_to_value;
      TextView tvPhysicalProductHowToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductHowToValue == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_remain;
      TextView tvPhysicalProductRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductRemain == null) {
        break missingId;
      }

      id = R.id.tv_physical_product_title;
      TextView tvPhysicalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductTitle == null) {
        break missingId;
      }

      // The last lookup: its absence is reported only when the twenty views before it were all
      // present.
      id = R.id.webview_redeem_rule;
      WebView webviewRedeemRule = ViewBindings.findChildViewById(rootView, id);
      if (webviewRedeemRule == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type would
      // compile yet bind the wrong views.
      return new PhysicalProductFragmentBinding((ConstraintLayout) rootView, clBottomBuyPhysicalProduct, clBuyPhysicalProduct, clPhysicalProductBack, clPhysicalProductBottomPopOutAlert, ivBuyPhysicalProduct, ivPhysicalProductFacebookShare, ivPhysicalProductImage, ivPhysicalProductLineShare, llPhysicalProductContentImageUrls, nsPhysicalProduct, tvBuyPhysicalProduct, tvDeveloperId, tvPhysicalProductBottomPopOutAlert, tvPhysicalProductCoinValue, tvPhysicalProductDesc, tvPhysicalProductDescValue, tvPhysicalProductFormatValue, tvPhysicalProductHowToValue, tvPhysicalProductRemain, tvPhysicalProductTitle, webviewRedeemRule);
    }
    // getResourceName yields package:type/entry, e.g.
    // com.talvinor.healthbuy:id/webview_redeem_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not caught here, so it reaches whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
