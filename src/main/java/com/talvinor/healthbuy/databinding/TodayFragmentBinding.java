/*
 * Binds the views of the today_fragment layout, among them a TabLayout and a ViewPager2, to typed
 * fields. inflate creates the root and passes it to bind. bind resolves eight children by id,
 * stops at the first missing one and throws with its resource name. The root, which must be a
 * ConstraintLayout, is returned by getRoot and also exposed as clTodayContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.google.android.material.tabs.TabLayout;

public final class TodayFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearchIcon;

    /**
     * Same object as rootView; bind assigns the root here and never looks this field up by id.
     */
    @NonNull
    public final ConstraintLayout clTodayContainer;

    @NonNull
    public final ConstraintLayout clTodayTop;

    @NonNull
    public final HBStatusBarView hbStatusBar;

    @NonNull
    public final ImageView ivSearchIcon;

    /**
     * Bound on its own; this class does not connect the tab layout to vpTodayPager.
     */
    @NonNull
    public final TabLayout todayTabLayout;

    @NonNull
    public final TextView tvTodayTitle;

    @NonNull
    public final View vTabUnderline;

    @NonNull
    public final ViewPager2 vpTodayPager;

    /**
     * Only bind calls this, once every argument is non-null, so the fields are never null.
     */
    private TodayFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearchIcon,
            @NonNull ConstraintLayout clTodayContainer, @NonNull ConstraintLayout clTodayTop,
            @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivSearchIcon,
            @NonNull TabLayout todayTabLayout, @NonNull TextView tvTodayTitle, @NonNull View vTabUnderline,
            @NonNull ViewPager2 vpTodayPager) {
        this.rootView = rootView;
        this.clSearchIcon = clSearchIcon;
        this.clTodayContainer = clTodayContainer;
        this.clTodayTop = clTodayTop;
        this.hbStatusBar = hbStatusBar;
        this.ivSearchIcon = ivSearchIcon;
        this.todayTabLayout = todayTabLayout;
        this.tvTodayTitle = tvTodayTitle;
        this.vTabUnderline = vTabUnderline;
        this.vpTodayPager = vpTodayPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here and is handled below by hand; the parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.today_fragment, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayFragmentBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so the code after the labeled block can name the first
        // missing view.
        int id;
    missingId: {
            id = R.id.cl_search_icon;
            // findChildViewById looks only at descendants of view and returns null when the id is
            // absent.
            ConstraintLayout clSearchIcon = ViewBindings.findChildViewById(view, id);
            if (clSearchIcon == null) {
                break missingId;
            }

            // Cast instead of looked up. A root of any other type throws ClassCastException here,
            // right after the first lookup.
            ConstraintLayout clTodayContainer = (ConstraintLayout) view;

            id = R.id.cl_today_top;
            ConstraintLayout clTodayTop = ViewBindings.findChildViewById(view, id);
            if (clTodayTop == null) {
                break missingId;
            }

            id = R.id.hb_status_bar;
            HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(view, id);
            if (hbStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(view, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.today_tab_layout;
            TabLayout todayTabLayout = ViewBindings.findChildViewById(view, id);
            if (todayTabLayout == null) {
                break missingId;
            }

            id = R.id.tv_today_title;
            TextView tvTodayTitle = ViewBindings.findChildViewById(view, id);
            if (tvTodayTitle == null) {
                break missingId;
            }

            id = R.id.v_tab_underline;
            View vTabUnderline = ViewBindings.findChildViewById(view, id);
            if (vTabUnderline == null) {
                break missingId;
            }

            id = R.id.vp_today_pager;
            ViewPager2 vpTodayPager = ViewBindings.findChildViewById(view, id);
            if (vpTodayPager == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root passed first is the same
            // object as clTodayContainer.
            return new TodayFragmentBinding((ConstraintLayout) view, clSearchIcon, clTodayContainer,
                    clTodayTop, hbStatusBar, ivSearchIcon, todayTabLayout, tvTodayTitle,
                    vTabUnderline, vpTodayPager);
        }
        // Example: if vp_today_pager is missing, the seven earlier lookups pass, id stays
        // R.id.vp_today_pager, and the exception names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
