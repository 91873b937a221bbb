/*
 * Gives typed, final field access to the views of the today_search_fragment layout that it names.
 * Both inflate overloads inflate that layout and pass the root to bind. bind searches by id for
 * each of the fifteen required views, throws a NullPointerException naming the first one it cannot
 * find, and otherwise builds the instance through the private constructor. The root must be a
 * ConstraintLayout and is returned by getRoot.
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

public final class TodaySearchFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flTodayKeyword;

  /**
   * This and the next two fields are ConstraintLayout Groups; each applies its own visibility to
   * all the views it references, so several views can be shown or hidden together.
   */
  @NonNull
  public final Group groupTodayNoSearch;

  @NonNull
  public final Group groupTodayNoSearchResult;

  @NonNull
  public final Group groupTodaySearchKeyword;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivNoTodaySearchResult;

  @NonNull
  public final ImageView ivTodayNoResult;

  @NonNull
  public final RecyclerView rvTodaySearchList;

  /**
   * The type is the AppCompat SearchView, not android.widget.SearchView; the view with this id
   * must be of the AppCompat class, or the cast in bind fails.
   */
  @NonNull
  public final SearchView svTodaySearch;

  @NonNull
  public final TextView tvNoTodaySearchResult;

  @NonNull
  public final TextView tvTodayCancel;

  @NonNull
  public final TextView tvTodayHistoryKeywordClear;

  @NonNull
  public final TextView tvTodayHistoryKeywordTitle;

  @NonNull
  public final TextView tvTodayNoResult;

  @NonNull
  public final View vTodaySearchResultTitleLine;

  /**
   * Stores the views found by bind; called only from there, with every argument already checked
   * non-null.
   */
  private TodaySearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flTodayKeyword, @NonNull Group groupTodayNoSearch,
      @NonNull Group groupTodayNoSearchResult, @NonNull Group groupTodaySearchKeyword,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivNoTodaySearchResult,
      @NonNull ImageView ivTodayNoResult, @NonNull RecyclerView rvTodaySearchList,
      @NonNull SearchView svTodaySearch, @NonNull TextView tvNoTodaySearchResult,
      @NonNull TextView tvTodayCancel, @NonNull TextView tvTodayHistoryKeywordClear,
      @NonNull TextView tvTodayHistoryKeywordTitle, @NonNull TextView tvTodayNoResult,
      @NonNull View vTodaySearchResultTitleLine) {
    this.rootView = rootView;
    this.flTodayKeyword = flTodayKeyword;
    this.groupTodayNoSearch = groupTodayNoSearch;
    this.groupTodayNoSearchResult = groupTodayNoSearchResult;
    this.groupTodaySearchKeyword = groupTodaySearchKeyword;
    this.hbStatusBar = hbStatusBar;
    this.ivNoTodaySearchResult = ivNoTodaySearchResult;
    this.ivTodayNoResult = ivTodayNoResult;
    this.rvTodaySearchList = rvTodaySearchList;
    this.svTodaySearch = svTodaySearch;
    this.tvNoTodaySearchResult = tvNoTodaySearchResult;
    this.tvTodayCancel = tvTodayCancel;
    this.tvTodayHistoryKeywordClear = tvTodayHistoryKeywordClear;
    this.tvTodayHistoryKeywordTitle = tvTodayHistoryKeywordTitle;
    this.tvTodayNoResult = tvTodayNoResult;
    this.vTodaySearchResultTitleLine = vTodaySearchResultTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static TodaySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind
    // requires; a given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.today_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views one by one in field order and stops at the first absent one. The
   * casts happen at assignment, so a view with the right id but the wrong class throws
   * ClassCastException instead.
   */
  @NonNull
  public static TodaySearchFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    // Example: if fl_today_keyword and the three groups exist but hb_status_bar does not, id holds
    // R.id.hb_status_bar when the break fires, and the lookups after it are skipped.
    missingId: {
      id = R.id.fl_today_keyword;
      FlowLayout flTodayKeyword = ViewBindings.findChildViewById(rootView, id);
      if (flTodayKeyword == null) {
        break missingId;
      }

      id = R.id.group_today_no_search;
      Group groupTodayNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupTodayNoSearch == null) {
        break missingId;
      }

      id = R.id.group_today_no_search_result;
      Group groupTodayNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (groupTodayNoSearchResult == null) {
        break missingId;
      }

      id = R.id.group_today_search_keyword;
      Group groupTodaySearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (groupTodaySearchKeyword == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_no_today_search_result;
      ImageView ivNoTodaySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTodaySearchResult == null) {
        break missingId;
      }

      id = R.id.iv_today_no_result;
      ImageView ivTodayNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayNoResult == null) {
        break missingId;
      }

      id = R.id.rv_today_search_list;
      RecyclerView rvTodaySearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodaySearchList == null) {
        break missingId;
      }

      id = R.id.sv_today_search;
      SearchView svTodaySearch = ViewBindings.findChildViewById(rootView, id);
      if (svTodaySearch == null) {
        break missingId;
      }

      id = R.id.tv_no_today_search_result;
      TextView tvNoTodaySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTodaySearchResult == null) {
        break missingId;
      }

      id = R.id.tv_today_cancel;
      TextView tvTodayCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCancel == null) {
        break missingId;
      }

      id = R.id.tv_today_history_keyword_clear;
      TextView tvTodayHistoryKeywordClear = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHistoryKeywordClear == null) {
        break missingId;
      }

      id = R.id.tv_today_history_keyword_title;
      TextView tvTodayHistoryKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHistoryKeywordTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_no_result;
      TextView tvTodayNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoResult == null) {
        break missingId;
      }

      id = R.id.v_today_search_result_title_line;
      View vTodaySearchResultTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTodaySearchResultTitleLine == null) {
        break missingId;
      }

      // Unlike the clTodayRow step of the item binding, the root is cast only once all views are
      // found. A root that is not a ConstraintLayout therefore throws ClassCastException only
      // after every lookup has passed.
      return new TodaySearchFragmentBinding((ConstraintLayout) rootView, flTodayKeyword,
          groupTodayNoSearch, groupTodayNoSearchResult, groupTodaySearchKeyword, hbStatusBar,
          ivNoTodaySearchResult, ivTodayNoResult, rvTodaySearchList, svTodaySearch,
          tvNoTodaySearchResult, tvTodayCancel, tvTodayHistoryKeywordClear,
          tvTodayHistoryKeywordTitle, tvTodayNoResult, vTodaySearchResultTitleLine);
    }
    // getResourceName gives a name like package:id/hb_status_bar, which is appended to the
    // message; only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
