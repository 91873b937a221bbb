/*
 * Wraps the layout resource my_physical_products_fragment and exposes its ConstraintLayout root
 * and ten child views as typed, non-null fields. The inflate overloads create the tree and pass it
 * to bind, which checks each child id in order and throws at the first missing one. It names that
 * id in the exception instead of returning a binding. The private constructor is reached only
 * after all ten lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class MyPhysicalProductsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGoLogin;

    @NonNull
    public final ConstraintLayout clProfileProductWalletBack;

    @NonNull
    public final ConstraintLayout clProfileProductWalletTop;

    /**
     * Group is a ConstraintLayout helper that sets the visibility of the views it references all
     * at once. Callers can therefore show or hide that set of views through this one field.
     */
    @NonNull
    public final Group groupGuestUser;

    @NonNull
    public final HBStatusBarView hbStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGuestInfo;

    /**
     * Only the RecyclerView is bound here; its adapter and layout manager are not set by this
     * class and must be supplied by the caller.
     */
    @NonNull
    public final RecyclerView rvProfileProductWallet;

    @NonNull
    public final TextView tvGuestInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and unchecked: bind has already ensured that each argument is non-null before
     * calling it.
     */
    private MyPhysicalProductsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGoLogin,
            @NonNull ConstraintLayout clProfileProductWalletBack,
            @NonNull ConstraintLayout clProfileProductWalletTop, @NonNull Group groupGuestUser,
            @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivGuestInfo, @NonNull RecyclerView rvProfileProductWallet,
            @NonNull TextView tvGuestInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clGoLogin = clGoLogin;
        this.clProfileProductWalletBack = clProfileProductWalletBack;
        this.clProfileProductWalletTop = clProfileProductWalletTop;
        this.groupGuestUser = groupGuestUser;
        this.hbStatusBar = hbStatusBar;
        this.ivBack = ivBack;
        this.ivGuestInfo = ivGuestInfo;
        this.rvProfileProductWallet = rvProfileProductWallet;
        this.tvGuestInfo = tvGuestInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPhysicalProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given it is used only to create the root's layout params. The inflater is
     * told not to attach, so it returns the root itself.
     */
    @NonNull
    public static MyPhysicalProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_physical_products_fragment, parent, false);
        // Attaching is done with addView after inflation, so a true attachToParent with a null
        // parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPhysicalProductsFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the id which failed can still be read after a
        // break.
        int id;
        // Every failed lookup breaks to the error path after this block, and the only return sits
        // at the block's end. If, say, clGoLogin is present but clProfileProductWalletBack is
        // absent, id is R.id.cl_profile_product_wallet_back when the exception is built.
        missingId: {
            id = R.id.cl_go_login;
            ConstraintLayout clGoLogin = ViewBindings.findChildViewById(rootView, id);
            if (clGoLogin == null) {
                break missingId;
            }

            id = R.id.cl_profile_product_wallet_back;
            ConstraintLayout clProfileProductWalletBack = ViewBindings.findChildViewById(rootView, id);
            if (clProfileProductWalletBack == null) {
                break missingId;
            }

            id = R.id.cl_profile_product_wallet_top;
            ConstraintLayout clProfileProductWalletTop = ViewBindings.findChildViewById(rootView, id);
            if (clProfileProductWalletTop == null) {
                break missingId;
            }

            id = R.id.group_guest_user;
            Group groupGuestUser = ViewBindings.findChildViewById(rootView, id);
            if (groupGuestUser == null) {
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

            id = R.id.iv_guest_info;
            ImageView ivGuestInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivGuestInfo == null) {
                break missingId;
            }

            id = R.id.rv_profile_product_wallet;
            RecyclerView rvProfileProductWallet = ViewBindings.findChildViewById(rootView, id);
            if (rvProfileProductWallet == null) {
                break missingId;
            }

            id = R.id.tv_guest_info;
            TextView tvGuestInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast is unchecked, so a root that is not a ConstraintLayout fails here with
            // ClassCastException after every child has been found.
            return new MyPhysicalProductsFragmentBinding((ConstraintLayout) rootView, clGoLogin,
                    clProfileProductWalletBack, clProfileProductWalletTop, groupGuestUser,
                    hbStatusBar, ivBack, ivGuestInfo, rvProfileProductWallet, tvGuestInfo,
                    tvTitle);
        }
        // Turns the failed numeric id into its resource name, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
