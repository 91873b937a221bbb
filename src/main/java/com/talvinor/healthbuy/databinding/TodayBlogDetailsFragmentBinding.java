/*
 * Binds the four child views of the today_blog_details_fragment layout, including a WebView, to
 * typed fields. inflate produces the root view and hands it to bind. bind finds each child by id
 * in order and throws on the first one missing. The root is cast to ConstraintLayout only when the
 * constructor is called, after all four lookups have passed.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class TodayBlogDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTodayDetailBack;

    @NonNull
    public final HBStatusBarView hbStatusBar;

    @NonNull
    public final ImageView ivTodayBack;

    /**
     * Nothing in this class loads content into or configures the WebView; it only holds the
     * reference.
     */
    @NonNull
    public final WebView webviewTodayBlogDetail;

    /**
     * Only bind calls this, after all four lookups returned non-null views.
     */
    private TodayBlogDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTodayDetailBack, @NonNull HBStatusBarView hbStatusBar,
            @NonNull ImageView ivTodayBack, @NonNull WebView webviewTodayBlogDetail) {
        this.rootView = rootView;
        this.clTodayDetailBack = clTodayDetailBack;
        this.hbStatusBar = hbStatusBar;
        this.ivTodayBack = ivTodayBack;
        this.webviewTodayBlogDetail = webviewTodayBlogDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayBlogDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayBlogDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left false and done below, so the flag decides it; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.today_blog_details_fragment, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayBlogDetailsFragmentBinding bind(@NonNull View view) {
        int id;
    // A break from any failed lookup jumps past the constructor to the throw, with id still naming
    // the view that was not found.
    missingId: {
            id = R.id.cl_today_detail_back;
            ConstraintLayout clTodayDetailBack = ViewBindings.findChildViewById(view, id);
            if (clTodayDetailBack == null) {
                break missingId;
            }

            id = R.id.hb_status_bar;
            HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(view, id);
            if (hbStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_today_back;
            ImageView ivTodayBack = ViewBindings.findChildViewById(view, id);
            if (ivTodayBack == null) {
                break missingId;
            }

            id = R.id.webview_today_blog_detail;
            WebView webviewTodayBlogDetail = ViewBindings.findChildViewById(view, id);
            if (webviewTodayBlogDetail == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only after
            // all lookups succeeded.
            return new TodayBlogDetailsFragmentBinding((ConstraintLayout) view, clTodayDetailBack,
                    hbStatusBar, ivTodayBack, webviewTodayBlogDetail);
        }
        // Example: without webview_today_blog_detail, three lookups pass, id stays
        // R.id.webview_today_blog_detail, and its resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
