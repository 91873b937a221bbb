/*
 * Wraps a status layout whose root is a FrameLayout with no bound children, so the binding holds
 * only that root. Both inflate overloads end in bind, which checks for null and casts.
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

public final class HbStatusViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private HbStatusViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the view is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.hb_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbStatusViewBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds; without this check a null root would be stored in
        // the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException.
        return new HbStatusViewBinding((FrameLayout) rootView);
    }
}
