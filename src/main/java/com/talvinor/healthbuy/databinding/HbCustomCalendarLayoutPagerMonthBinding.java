/*
 * Binds a pager page whose LinearLayout root holds one DateRangeMonthView found by id. With a
 * single required child, bind does that one lookup directly and throws a NullPointerException
 * naming the id if it fails. The root is cast only after the lookup succeeds.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.calendar.customviews.DateRangeMonthView;

public final class HbCustomCalendarLayoutPagerMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DateRangeMonthView cvEventCalendarView;

    private HbCustomCalendarLayoutPagerMonthBinding(@NonNull LinearLayout rootView,
            @NonNull DateRangeMonthView cvEventCalendarView) {
        this.rootView = rootView;
        this.cvEventCalendarView = cvEventCalendarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbCustomCalendarLayoutPagerMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbCustomCalendarLayoutPagerMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the view below and so needs a non-null parent; otherwise parent
        // only shapes layout parameters.
        View root = inflater.inflate(R.layout.hb_custom_calendar_layout_pager_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbCustomCalendarLayoutPagerMonthBinding bind(@NonNull View rootView) {
        // id is kept in a variable so the same value feeds both the search and the resource name
        // in the error.
        int id = R.id.cvEventCalendarView;
        DateRangeMonthView cvEventCalendarView = ViewBindings.findChildViewById(rootView, id);
        if (cvEventCalendarView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new HbCustomCalendarLayoutPagerMonthBinding((LinearLayout) rootView, cvEventCalendarView);
    }
}
