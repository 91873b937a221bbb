/*
 * Wraps a week row whose root is a LinearLayout with no bound children; the month binding calls
 * bind on each of its six rows. Both inflate overloads end in bind.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvinor.healthbuy.R;

public final class HbCustomCalendarLayoutCalendarWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HbCustomCalendarLayoutCalendarWeekBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the view below and so needs a non-null parent.
        View root = inflater.inflate(R.layout.hb_custom_calendar_layout_calendar_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarWeekBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what keeps a null root out of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only other check is the cast: a view that is not a LinearLayout throws
        // ClassCastException.
        return new HbCustomCalendarLayoutCalendarWeekBinding((LinearLayout) rootView);
    }
}
