/*
 * Binds a month grid: a LinearLayout root holding a llDaysContainer LinearLayout and six week
 * rows, each wrapped in its own HbCustomCalendarLayoutCalendarWeekBinding. Both inflate overloads
 * inflate the month layout and hand the root to bind. bind looks up each child by id in a fixed
 * order and binds each week row as soon as it is found. The first id that cannot be found stops
 * the process and is reported by resource name in a NullPointerException, so a partly filled
 * binding is never returned.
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

public final class HbCustomCalendarLayoutCalendarMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found by id under the root; it is not the root itself.
     */
    @NonNull
    public final LinearLayout llDaysContainer;
    /**
     * Six week rows, numbered 1 to 6 in the order bind looks them up. Each holds a binding whose
     * root is that row's LinearLayout.
     */
    @NonNull
    public final HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer1;
    @NonNull
    public final HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer2;
    @NonNull
    public final HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer3;
    @NonNull
    public final HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer4;
    @NonNull
    public final HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer5;
    @NonNull
    public final HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer6;

    private HbCustomCalendarLayoutCalendarMonthBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDaysContainer, @NonNull HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer1,
            @NonNull HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer2,
            @NonNull HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer3,
            @NonNull HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer4,
            @NonNull HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer5,
            @NonNull HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer6) {
        this.rootView = rootView;
        this.llDaysContainer = llDaysContainer;
        this.rlDayContainer1 = rlDayContainer1;
        this.rlDayContainer2 = rlDayContainer2;
        this.rlDayContainer3 = rlDayContainer3;
        this.rlDayContainer4 = rlDayContainer4;
        this.rlDayContainer5 = rlDayContainer5;
        this.rlDayContainer6 = rlDayContainer6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. The view is added to it below when
        // attachToParent is true, and that case then requires a non-null parent.
        View root = inflater.inflate(R.layout.hb_custom_calendar_layout_calendar_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the fixed order llDaysContainer, then rlDayContainer1 through
     * rlDayContainer6. The error therefore names the earliest missing view even if later ones are
     * also absent.
     */
    @NonNull
    public static HbCustomCalendarLayoutCalendarMonthBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the child view that was not found.
        int id;
        missingId: {
            id = R.id.llDaysContainer;
            LinearLayout llDaysContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDaysContainer == null) {
                break missingId;
            }

            id = R.id.rlDayContainer1;
            View rlDayContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (rlDayContainer1 == null) {
                break missingId;
            }
            // Each row is bound right after it is found. The week bind only casts the row to
            // LinearLayout, so a row of another type throws ClassCastException here rather than a
            // missing-id error.
            HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer1ViewBinding = HbCustomCalendarLayoutCalendarWeekBinding
                    .bind(rlDayContainer1);

            id = R.id.rlDayContainer2;
            View rlDayContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (rlDayContainer2 == null) {
                break missingId;
            }
            HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer2ViewBinding = HbCustomCalendarLayoutCalendarWeekBinding
                    .bind(rlDayContainer2);

            id = R.id.rlDayContainer3;
            View rlDayContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (rlDayContainer3 == null) {
                break missingId;
            }
            HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer3ViewBinding = HbCustomCalendarLayoutCalendarWeekBinding
                    .bind(rlDayContainer3);

            id = R.id.rlDayContainer4;
            View rlDayContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (rlDayContainer4 == null) {
                break missingId;
            }
            HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer4ViewBinding = HbCustomCalendarLayoutCalendarWeekBinding
                    .bind(rlDayContainer4);

            // If, say, rlDayContainer5 is missing, the four week bindings already made are dropped
            // and the exception names rlDayContainer5.
            id = R.id.rlDayContainer5;
            View rlDayContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (rlDayContainer5 == null) {
                break missingId;
            }
            HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer5ViewBinding = HbCustomCalendarLayoutCalendarWeekBinding
                    .bind(rlDayContainer5);

            id = R.id.rlDayContainer6;
            View rlDayContainer6 = ViewBindings.findChildViewById(rootView, id);
            if (rlDayContainer6 == null) {
                break missingId;
            }
            HbCustomCalendarLayoutCalendarWeekBinding rlDayContainer6ViewBinding = HbCustomCalendarLayoutCalendarWeekBinding
                    .bind(rlDayContainer6);

            // The root must itself be a LinearLayout; this cast happens only after all seven
            // children were found.
            return new HbCustomCalendarLayoutCalendarMonthBinding((LinearLayout) rootView, llDaysContainer,
                    rlDayContainer1ViewBinding, rlDayContainer2ViewBinding, rlDayContainer3ViewBinding,
                    rlDayContainer4ViewBinding, rlDayContainer5ViewBinding, rlDayContainer6ViewBinding);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
