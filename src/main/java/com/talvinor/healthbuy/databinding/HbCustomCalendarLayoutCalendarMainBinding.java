/*
 * Binds a layout whose root is a FrameLayout with no child views exposed, so the binding only
 * holds and returns that root. Inflation always ends in bind, which casts the root.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvinor.healthbuy.R;

public final class HbCustomCalendarLayoutCalendarMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private HbCustomCalendarLayoutCalendarMainBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view. It is added below only on request, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.hb_custom_calendar_layout_calendar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbCustomCalendarLayoutCalendarMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a FrameLayout.
        return new HbCustomCalendarLayoutCalendarMainBinding((FrameLayout) rootView);
    }
}
