/*
 * Wraps one calendar day cell: a badge view, a CustomTextView for the day number and a strip view,
 * each found by id under a root. Unlike the other bindings here, inflate adds the layout's content
 * straight into the caller's parent and then binds that parent, so the parent itself becomes the
 * root. bind can also be called on an existing view. It fails with a NullPointerException naming
 * the first id it cannot find.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.calendar.customviews.CustomTextView;

public final class HbCustomCalendarLayoutCalendarDayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View badge;
    @NonNull
    public final CustomTextView dayOfMonthText;
    @NonNull
    public final View viewStrip;

    private HbCustomCalendarLayoutCalendarDayBinding(@NonNull View rootView, @NonNull View badge,
            @NonNull CustomTextView dayOfMonthText, @NonNull View viewStrip) {
        this.rootView = rootView;
        this.badge = badge;
        this.dayOfMonthText = dayOfMonthText;
        this.viewStrip = viewStrip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front because the layout is inflated into it and the parent
        // then serves as the root for every id lookup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate overload attaches the content to parent, which is why its return value is
        // not kept and parent is what gets passed to bind.
        inflater.inflate(R.layout.hb_custom_calendar_layout_calendar_day, parent);
        return bind(parent);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarDayBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the child view that was not found.
        int id;
        missingId: {
            id = R.id.badge;
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.dayOfMonthText;
            CustomTextView dayOfMonthText = ViewBindings.findChildViewById(rootView, id);
            if (dayOfMonthText == null) {
                break missingId;
            }

            id = R.id.viewStrip;
            View viewStrip = ViewBindings.findChildViewById(rootView, id);
            if (viewStrip == null) {
                break missingId;
            }

            return new HbCustomCalendarLayoutCalendarDayBinding(rootView, badge, dayOfMonthText, viewStrip);
        }
        // getResourceName gives the full package:type/entry name. If dayOfMonthText is missing,
        // for example, the message names that entry even though badge was already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
