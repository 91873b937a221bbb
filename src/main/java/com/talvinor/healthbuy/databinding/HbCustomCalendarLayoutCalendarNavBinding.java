/*
 * Binds the calendar header: a RelativeLayout root with left and right AppCompatImageView arrows
 * and a CustomTextView year title. inflate always goes through bind, which finds the three
 * children by id. bind exposes the root twice, once as the root and once as rlHeaderCalendar. A
 * missing child ends bind with a NullPointerException naming it.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.calendar.customviews.CustomTextView;

public final class HbCustomCalendarLayoutCalendarNavBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatImageView imgVNavLeft;
    @NonNull
    public final AppCompatImageView imgVNavRight;
    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlHeaderCalendar;
    @NonNull
    public final CustomTextView tvYearTitle;

    private HbCustomCalendarLayoutCalendarNavBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imgVNavLeft, @NonNull AppCompatImageView imgVNavRight,
            @NonNull RelativeLayout rlHeaderCalendar, @NonNull CustomTextView tvYearTitle) {
        this.rootView = rootView;
        this.imgVNavLeft = imgVNavLeft;
        this.imgVNavRight = imgVNavRight;
        this.rlHeaderCalendar = rlHeaderCalendar;
        this.tvYearTitle = tvYearTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. It receives the view below when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.hb_custom_calendar_layout_calendar_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarNavBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the child view that was not found.
        int id;
        missingId: {
            id = R.id.imgVNavLeft;
            AppCompatImageView imgVNavLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgVNavLeft == null) {
                break missingId;
            }

            id = R.id.imgVNavRight;
            AppCompatImageView imgVNavRight = ViewBindings.findChildViewById(rootView, id);
            if (imgVNavRight == null) {
                break missingId;
            }

            // rlHeaderCalendar is the root cast, not a lookup, so id is not changed here and a
            // failure on the next step still names tvYearTitle. A root that is not a
            // RelativeLayout throws ClassCastException at this line, after both arrows were found.
            RelativeLayout rlHeaderCalendar = (RelativeLayout) rootView;

            id = R.id.tvYearTitle;
            CustomTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvYearTitle == null) {
                break missingId;
            }

            return new HbCustomCalendarLayoutCalendarNavBinding((RelativeLayout) rootView, imgVNavLeft, imgVNavRight,
                    rlHeaderCalendar, tvYearTitle);
        }
        // id holds whichever of imgVNavLeft, imgVNavRight or tvYearTitle failed, checked in that
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
