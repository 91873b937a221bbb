/*
 * Binds the views of the store_map_fragment layout to typed fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up nine child views by id in order, stops at
 * the first one missing and throws with its resource name. Only after all nine are found does it
 * cast the root to ConstraintLayout and build the instance. No field here is the root itself;
 * every public field is a descendant found by id.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * All fields are final and set only by the private constructor, which bind calls once every lookup
 * has succeeded.
 */
public final class StoreMapFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMapBack;

    @NonNull
    public final ConstraintLayout clMapBottom;

    @NonNull
    public final ConstraintLayout clMapTop;

    @NonNull
    public final HBStatusBarView hbStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMapLocationIcon;

    /**
     * Only the container view is bound; any fragment it hosts is not a field of this class.
     */
    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final TextView tvMapAddress;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind with non-null views, so the fields need no null checks.
     */
    private StoreMapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMapBack,
            @NonNull ConstraintLayout clMapBottom, @NonNull ConstraintLayout clMapTop,
            @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivMapLocationIcon, @NonNull FragmentContainerView map,
            @NonNull TextView tvMapAddress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clMapBack = clMapBack;
        this.clMapBottom = clMapBottom;
        this.clMapTop = clMapTop;
        this.hbStatusBar = hbStatusBar;
        this.ivBack = ivBack;
        this.ivMapLocationIcon = ivMapLocationIcon;
        this.map = map;
        this.tvMapAddress = tvMapAddress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root then gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so the flag below controls it; the parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.store_map_fragment, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreMapFragmentBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, so a break reports exactly the view that was
        // missing.
        int id;
    missingId: {
            id = R.id.cl_map_back;
            // Searches the view's descendants only; null means no child has this id.
            ConstraintLayout clMapBack = ViewBindings.findChildViewById(view, id);
            if (clMapBack == null) {
                break missingId;
            }

            id = R.id.cl_map_bottom;
            ConstraintLayout clMapBottom = ViewBindings.findChildViewById(view, id);
            if (clMapBottom == null) {
                break missingId;
            }

            id = R.id.cl_map_top;
            ConstraintLayout clMapTop = ViewBindings.findChildViewById(view, id);
            if (clMapTop == null) {
                break missingId;
            }

            id = R.id.hb_status_bar;
            HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(view, id);
            if (hbStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_map_location_icon;
            ImageView ivMapLocationIcon = ViewBindings.findChildViewById(view, id);
            if (ivMapLocationIcon == null) {
                break missingId;
            }

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(view, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tv_map_address;
            TextView tvMapAddress = ViewBindings.findChildViewById(view, id);
            if (tvMapAddress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after every lookup has succeeded. A missing child is
            // therefore reported before a root of the wrong type could raise ClassCastException.
            return new StoreMapFragmentBinding((ConstraintLayout) view, clMapBack, clMapBottom,
                    clMapTop, hbStatusBar, ivBack, ivMapLocationIcon, map, tvMapAddress, tvTitle);
        }
        // Example: a layout lacking tv_map_address gets past the first seven lookups, breaks with
        // id set to R.id.tv_map_address, and fails with that resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
