/*
 * Binds the views of the search_result_fragment layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, and a
 * caller can also pass an already inflated root straight to bind. bind resolves each required
 * child by resource id in a fixed order and stops at the first one not found, throwing with that
 * id's resource name. The root must be a ConstraintLayout. It is returned by getRoot and also
 * exposed as the public clSerachMain field, so both refer to one object.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds one reference per bound view. Every field is final and set once by the private
 * constructor, so an instance exists only after all lookups in bind have succeeded.
 */
public final class SearchResultFragmentBinding implements ViewBinding {
    /**
     * Private root kept for getRoot; bind passes the same object that it also stores in
     * clSerachMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoSearchResultCreateMyFood;

    /**
     * Not looked up by id: bind assigns the root view itself to this field.
     */
    @NonNull
    public final ConstraintLayout clSerachMain;

    @NonNull
    public final FlowLayout flKeyword;

    @NonNull
    public final Group groupListResults;

    @NonNull
    public final Group groupNoSearch;

    @NonNull
    public final Group groupNoSearchResult;

    @NonNull
    public final Group groupSearchKeyword;

    @NonNull
    public final HBStatusBarView hbStatusBar;

    @NonNull
    public final ImageView ivNoResult;

    @NonNull
    public final ImageView ivNoSearchResult;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvHistoryKeywordClear;

    @NonNull
    public final TextView tvHistoryKeywordTitle;

    @NonNull
    public final TextView tvNoResult;

    @NonNull
    public final TextView tvNoSearchResult;

    @NonNull
    public final TextView tvNoSearchResultCreateMyFood;

    @NonNull
    public final TextView tvSearchResultCancel;

    @NonNull
    public final View vSearchResultTitleLine;

    /**
     * Only bind calls this, and only once every argument was found non-null, so no field is null
     * even though nothing is checked here.
     */
    private SearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoSearchResultCreateMyFood, @NonNull ConstraintLayout clSerachMain,
            @NonNull FlowLayout flKeyword, @NonNull Group groupListResults, @NonNull Group groupNoSearch,
            @NonNull Group groupNoSearchResult, @NonNull Group groupSearchKeyword,
            @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivNoResult,
            @NonNull ImageView ivNoSearchResult, @NonNull RecyclerView rvSearchResult,
            @NonNull SearchView searchView, @NonNull TextView tvHistoryKeywordClear,
            @NonNull TextView tvHistoryKeywordTitle, @NonNull TextView tvNoResult,
            @NonNull TextView tvNoSearchResult, @NonNull TextView tvNoSearchResultCreateMyFood,
            @NonNull TextView tvSearchResultCancel, @NonNull View vSearchResultTitleLine) {
        this.rootView = rootView;
        this.clNoSearchResultCreateMyFood = clNoSearchResultCreateMyFood;
        this.clSerachMain = clSerachMain;
        this.flKeyword = flKeyword;
        this.groupListResults = groupListResults;
        this.groupNoSearch = groupNoSearch;
        this.groupNoSearchResult = groupNoSearchResult;
        this.groupSearchKeyword = groupSearchKeyword;
        this.hbStatusBar = hbStatusBar;
        this.ivNoResult = ivNoResult;
        this.ivNoSearchResult = ivNoSearchResult;
        this.rvSearchResult = rvSearchResult;
        this.searchView = searchView;
        this.tvHistoryKeywordClear = tvHistoryKeywordClear;
        this.tvHistoryKeywordTitle = tvHistoryKeywordTitle;
        this.tvNoResult = tvNoResult;
        this.tvNoSearchResult = tvNoSearchResult;
        this.tvNoSearchResultCreateMyFood = tvNoSearchResultCreateMyFood;
        this.tvSearchResultCancel = tvSearchResultCancel;
        this.vSearchResultTitleLine = vSearchResultTitleLine;
    }

    /**
     * Returns the top-level view that bind received, typed as ConstraintLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. Without a parent, the inflater does not turn the
     * root's layout_* attributes into layout params.
     */
    @NonNull
    public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always false here and is done by hand below.
        View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
        // A true flag needs a non-null parent; with a null parent the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so the binding is built from the same
        // root view in both cases.
        return bind(root);
    }

    @NonNull
    public static SearchResultFragmentBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. When a lookup fails, the break leaves it at that
        // id, and the code after the block turns it into the error message.
        int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below the
    // block.
    missingId: {
            id = R.id.clNoSearchResultCreateMyFood;
            // findChildViewById searches the descendants of view, not view itself, and returns
            // null when no view has the id.
            ConstraintLayout clNoSearchResultCreateMyFood = ViewBindings.findChildViewById(view, id);
            if (clNoSearchResultCreateMyFood == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the first lookup has already passed.
            ConstraintLayout clSerachMain = (ConstraintLayout) view;

            id = R.id.fl_keyword;
            FlowLayout flKeyword = ViewBindings.findChildViewById(view, id);
            if (flKeyword == null) {
                break missingId;
            }

            id = R.id.group_list_results;
            Group groupListResults = ViewBindings.findChildViewById(view, id);
            if (groupListResults == null) {
                break missingId;
            }

            id = R.id.group_no_search;
            Group groupNoSearch = ViewBindings.findChildViewById(view, id);
            if (groupNoSearch == null) {
                break missingId;
            }

            id = R.id.group_no_search_result;
            Group groupNoSearchResult = ViewBindings.findChildViewById(view, id);
            if (groupNoSearchResult == null) {
                break missingId;
            }

            id = R.id.group_search_keyword;
            Group groupSearchKeyword = ViewBindings.findChildViewById(view, id);
            if (groupSearchKeyword == null) {
                break missingId;
            }

            id = R.id.hb_status_bar;
            HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(view, id);
            if (hbStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_no_result;
            ImageView ivNoResult = ViewBindings.findChildViewById(view, id);
            if (ivNoResult == null) {
                break missingId;
            }

            id = R.id.iv_no_search_result;
            ImageView ivNoSearchResult = ViewBindings.findChildViewById(view, id);
            if (ivNoSearchResult == null) {
                break missingId;
            }

            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(view, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tv_history_keyword_clear;
            TextView tvHistoryKeywordClear = ViewBindings.findChildViewById(view, id);
            if (tvHistoryKeywordClear == null) {
                break missingId;
            }

            id = R.id.tv_history_keyword_title;
            TextView tvHistoryKeywordTitle = ViewBindings.findChildViewById(view, id);
            if (tvHistoryKeywordTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_result;
            TextView tvNoResult = ViewBindings.findChildViewById(view, id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.tv_no_search_result;
            TextView tvNoSearchResult = ViewBindings.findChildViewById(view, id);
            if (tvNoSearchResult == null) {
                break missingId;
            }

            id = R.id.tvNoSearchResultCreateMyFood;
            TextView tvNoSearchResultCreateMyFood = ViewBindings.findChildViewById(view, id);
            if (tvNoSearchResultCreateMyFood == null) {
                break missingId;
            }

            id = R.id.tv_search_result_cancel;
            TextView tvSearchResultCancel = ViewBindings.findChildViewById(view, id);
            if (tvSearchResultCancel == null) {
                break missingId;
            }

            id = R.id.v_search_result_title_line;
            View vSearchResultTitleLine = ViewBindings.findChildViewById(view, id);
            if (vSearchResultTitleLine == null) {
                break missingId;
            }

            // Reached only when all 18 lookups above returned views. The root cast again for
            // rootView is the same object as clSerachMain.
            return new SearchResultFragmentBinding((ConstraintLayout) view, clNoSearchResultCreateMyFood,
                    clSerachMain, flKeyword, groupListResults, groupNoSearch, groupNoSearchResult,
                    groupSearchKeyword, hbStatusBar, ivNoResult, ivNoSearchResult, rvSearchResult,
                    searchView, tvHistoryKeywordClear, tvHistoryKeywordTitle, tvNoResult,
                    tvNoSearchResult, tvNoSearchResultCreateMyFood, tvSearchResultCancel,
                    vSearchResultTitleLine);
        }
        // Example: if group_no_search is absent, the four earlier lookups pass and id is left at
        // R.id.group_no_search. getResourceName then gives that id's full name in
        // package:type/entry form.
        String missingId = view.getResources().getResourceName(id);
        // A missing view fails here, at bind time, rather than later when its field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
