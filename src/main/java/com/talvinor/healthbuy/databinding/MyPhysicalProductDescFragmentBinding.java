/*
 * Wraps one inflated copy of the layout resource my_physical_product_desc_fragment and gives
 * typed, non-null references to 25 of its child views plus its ConstraintLayout root. Either
 * inflate overload builds the view tree and hands it to bind, and bind can also be called on a
 * tree that already exists. bind looks up each child id in a fixed order and stops at the first
 * one that is absent, throwing an exception that names that id. Only when every lookup succeeds
 * does bind call the private constructor, so an instance never has a null field. The object holds
 * no other state; it keeps the view references for as long as the caller keeps it.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class MyPhysicalProductDescFragmentBinding implements ViewBinding {
    /**
     * Set to the same View that bind searched, cast to ConstraintLayout. Callers reach it only
     * through getRoot, and all the public fields below were found under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clProductWalletDescDetail;

    @NonNull
    public final ConstraintLayout clProfileProductWalletDescBack;

    @NonNull
    public final ConstraintLayout clProfileProductWalletDescTop;

    /**
     * Guideline is a ConstraintLayout helper that only supplies a position for other views to
     * constrain against. bind still requires it, so removing it from the layout breaks binding
     * even though nothing is drawn for it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final HBStatusBarView hbStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivProductWalletDescDetail;

    @NonNull
    public final LinearLayout llProfileWalletBuyDate;

    @NonNull
    public final LinearLayout llProfileWalletSerialNumber;

    @NonNull
    public final TextView tvProfileWalletBuyDate;

    @NonNull
    public final TextView tvProfileWalletProductName;

    /**
     * The recipient-info views come in Title/Value pairs for address, email, handphone and name.
     * bind checks both halves of each pair on its own, so the layout must keep both ids.
     */
    @NonNull
    public final TextView tvProfileWalletRecipientInfoAddressTitle;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoAddressValue;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoEmailTitle;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoEmailValue;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoHandphoneTitle;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoHandphoneValue;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoNameTitle;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoNameValue;

    @NonNull
    public final TextView tvProfileWalletRecipientInfoTitle;

    @NonNull
    public final TextView tvProfileWalletSerialNumber;

    @NonNull
    public final TextView tvTitle;

    /**
     * These three fields are typed only as View, so bind accepts any view class for their ids.
     * Callers get only the base View API through them.
     */
    @NonNull
    public final View vProfileWalletBuyDateUnderline;

    @NonNull
    public final View vProfileWalletProductNameUnderline;

    @NonNull
    public final View vProfileWalletSerialNumberUnderline;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument against null. The constructor stores the references as given and does no checks of
     * its own.
     */
    private MyPhysicalProductDescFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clProductWalletDescDetail,
            @NonNull ConstraintLayout clProfileProductWalletDescBack,
            @NonNull ConstraintLayout clProfileProductWalletDescTop, @NonNull Guideline guideline,
            @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivProductWalletDescDetail,
            @NonNull LinearLayout llProfileWalletBuyDate,
            @NonNull LinearLayout llProfileWalletSerialNumber,
            @NonNull TextView tvProfileWalletBuyDate, @NonNull TextView tvProfileWalletProductName,
            @NonNull TextView tvProfileWalletRecipientInfoAddressTitle,
            @NonNull TextView tvProfileWalletRecipientInfoAddressValue,
            @NonNull TextView tvProfileWalletRecipientInfoEmailTitle,
            @NonNull TextView tvProfileWalletRecipientInfoEmailValue,
            @NonNull TextView tvProfileWalletRecipientInfoHandphoneTitle,
            @NonNull TextView tvProfileWalletRecipientInfoHandphoneValue,
            @NonNull TextView tvProfileWalletRecipientInfoNameTitle,
            @NonNull TextView tvProfileWalletRecipientInfoNameValue,
            @NonNull TextView tvProfileWalletRecipientInfoTitle,
            @NonNull TextView tvProfileWalletSerialNumber, @NonNull TextView tvTitle,
            @NonNull View vProfileWalletBuyDateUnderline,
            @NonNull View vProfileWalletProductNameUnderline,
            @NonNull View vProfileWalletSerialNumberUnderline) {
        this.rootView = rootView;
        this.clProductWalletDescDetail = clProductWalletDescDetail;
        this.clProfileProductWalletDescBack = clProfileProductWalletDescBack;
        this.clProfileProductWalletDescTop = clProfileProductWalletDescTop;
        this.guideline = guideline;
        this.hbStatusBar = hbStatusBar;
        this.ivBack = ivBack;
        this.ivProductWalletDescDetail = ivProductWalletDescDetail;
        this.llProfileWalletBuyDate = llProfileWalletBuyDate;
        this.llProfileWalletSerialNumber = llProfileWalletSerialNumber;
        this.tvProfileWalletBuyDate = tvProfileWalletBuyDate;
        this.tvProfileWalletProductName = tvProfileWalletProductName;
        this.tvProfileWalletRecipientInfoAddressTitle = tvProfileWalletRecipientInfoAddressTitle;
        this.tvProfileWalletRecipientInfoAddressValue = tvProfileWalletRecipientInfoAddressValue;
        this.tvProfileWalletRecipientInfoEmailTitle = tvProfileWalletRecipientInfoEmailTitle;
        this.tvProfileWalletRecipientInfoEmailValue = tvProfileWalletRecipientInfoEmailValue;
        this.tvProfileWalletRecipientInfoHandphoneTitle = tvProfileWalletRecipientInfoHandphoneTitle;
        this.tvProfileWalletRecipientInfoHandphoneValue = tvProfileWalletRecipientInfoHandphoneValue;
        this.tvProfileWalletRecipientInfoNameTitle = tvProfileWalletRecipientInfoNameTitle;
        this.tvProfileWalletRecipientInfoNameValue = tvProfileWalletRecipientInfoNameValue;
        this.tvProfileWalletRecipientInfoTitle = tvProfileWalletRecipientInfoTitle;
        this.tvProfileWalletSerialNumber = tvProfileWalletSerialNumber;
        this.tvTitle = tvTitle;
        this.vProfileWalletBuyDateUnderline = vProfileWalletBuyDateUnderline;
        this.vProfileWalletProductNameUnderline = vProfileWalletProductNameUnderline;
        this.vProfileWalletSerialNumberUnderline = vProfileWalletSerialNumberUnderline;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout. The narrowed return type still
     * satisfies the ViewBinding contract because Java allows covariant returns.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root gets no layout params from a container and is left
     * unattached. The caller must add it to a hierarchy.
     */
    @NonNull
    public static MyPhysicalProductDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, LayoutInflater uses it to create matching layout params for the
     * root.
     */
    @NonNull
    public static MyPhysicalProductDescFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root itself rather
        // than the parent. Attaching is done separately by addView below, which keeps the root in
        // hand for bind.
        View root = inflater.inflate(R.layout.my_physical_product_desc_fragment, parent, false);
        // If attachToParent is true while parent is null, the addView call throws
        // NullPointerException, so a parent is required whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree, inflated here or elsewhere, as long as it holds every required id
     * under rootView.
     */
    @NonNull
    public static MyPhysicalProductDescFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the lookup that failed is still
        // available after the break, on the error path.
        int id;
        // Each break leaves this block and skips the single return at its end. The code after the
        // block therefore runs only when a lookup has failed.
        missingId: {
            // The lookups run in this order, and the first one that returns null decides the
            // message. For example, if the three ConstraintLayouts are found but guideline is not,
            // id still holds R.id.guideline at the break, and the exception names guideline even
            // if later views are missing too.
            id = R.id.cl_product_wallet_desc_detail;
            ConstraintLayout clProductWalletDescDetail = ViewBindings.findChildViewById(rootView, id);
            if (clProductWalletDescDetail == null) {
                break missingId;
            }

            id = R.id.cl_profile_product_wallet_desc_back;
            ConstraintLayout clProfileProductWalletDescBack = ViewBindings.findChildViewById(rootView, id);
            if (clProfileProductWalletDescBack == null) {
                break missingId;
            }

            id = R.id.cl_profile_product_wallet_desc_top;
            ConstraintLayout clProfileProductWalletDescTop = ViewBindings.findChildViewById(rootView, id);
            if (clProfileProductWalletDescTop == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.hb_status_bar;
            HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (hbStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_product_wallet_desc_detail;
            ImageView ivProductWalletDescDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivProductWalletDescDetail == null) {
                break missingId;
            }

            id = R.id.ll_profile_wallet_buy_date;
            LinearLayout llProfileWalletBuyDate = ViewBindings.findChildViewById(rootView, id);
            if (llProfileWalletBuyDate == null) {
                break missingId;
            }

            id = R.id.ll_profile_wallet_serial_number;
            LinearLayout llProfileWalletSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (llProfileWalletSerialNumber == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_buy_date;
            TextView tvProfileWalletBuyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletBuyDate == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_product_name;
            TextView tvProfileWalletProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletProductName == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_address_title;
            TextView tvProfileWalletRecipientInfoAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_address_value;
            TextView tvProfileWalletRecipientInfoAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoAddressValue == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_email_title;
            TextView tvProfileWalletRecipientInfoEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_email_value;
            TextView tvProfileWalletRecipientInfoEmailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoEmailValue == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_handphone_title;
            TextView tvProfileWalletRecipientInfoHandphoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoHandphoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_handphone_value;
            TextView tvProfileWalletRecipientInfoHandphoneValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoHandphoneValue == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_name_title;
            TextView tvProfileWalletRecipientInfoNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_name_value;
            TextView tvProfileWalletRecipientInfoNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoNameValue == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_recipient_info_title;
            TextView tvProfileWalletRecipientInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletRecipientInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_profile_wallet_serial_number;
            TextView tvProfileWalletSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileWalletSerialNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_profile_wallet_buy_date_underline;
            View vProfileWalletBuyDateUnderline = ViewBindings.findChildViewById(rootView, id);
            if (vProfileWalletBuyDateUnderline == null) {
                break missingId;
            }

            id = R.id.v_profile_wallet_product_name_underline;
            View vProfileWalletProductNameUnderline = ViewBindings.findChildViewById(rootView, id);
            if (vProfileWalletProductNameUnderline == null) {
                break missingId;
            }

            id = R.id.v_profile_wallet_serial_number_underline;
            View vProfileWalletSerialNumberUnderline = ViewBindings.findChildViewById(rootView, id);
            if (vProfileWalletSerialNumberUnderline == null) {
                break missingId;
            }

            // The cast is not checked beforehand. If rootView is not a ConstraintLayout, this
            // throws ClassCastException after all the child lookups have succeeded.
            return new MyPhysicalProductDescFragmentBinding((ConstraintLayout) rootView,
                    clProductWalletDescDetail, clProfileProductWalletDescBack,
                    clProfileProductWalletDescTop, guideline, hbStatusBar, ivBack,
                    ivProductWalletDescDetail, llProfileWalletBuyDate, llProfileWalletSerialNumber,
                    tvProfileWalletBuyDate, tvProfileWalletProductName,
                    tvProfileWalletRecipientInfoAddressTitle,
                    tvProfileWalletRecipientInfoAddressValue,
                    tvProfileWalletRecipientInfoEmailTitle, tvProfileWalletRecipientInfoEmailValue,
                    tvProfileWalletRecipientInfoHandphoneTitle,
                    tvProfileWalletRecipientInfoHandphoneValue,
                    tvProfileWalletRecipientInfoNameTitle, tvProfileWalletRecipientInfoNameValue,
                    tvProfileWalletRecipientInfoTitle, tvProfileWalletSerialNumber, tvTitle,
                    vProfileWalletBuyDateUnderline, vProfileWalletProductNameUnderline,
                    vProfileWalletSerialNumberUnderline);
        }
        // Converts the numeric id into its full resource name in package:type/entry form, so the
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name, not as a null
        // return, so callers never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
