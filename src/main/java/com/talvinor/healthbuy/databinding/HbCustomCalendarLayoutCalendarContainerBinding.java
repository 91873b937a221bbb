/*
 * Binds the calendar container layout, a LinearLayout root holding one ViewPager. The inflate
 * overloads build the layout, and bind looks up the pager and stores it with the root in final
 * fields, or throws naming its ID when it is not found.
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
import androidx.viewpager.widget.ViewPager;

import com.talvinor.healthbuy.R;

public final class HbCustomCalendarLayoutCalendarContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpCalendar;

  private HbCustomCalendarLayoutCalendarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpCalendar) {
    this.rootView = rootView;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbCustomCalendarLayoutCalendarContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbCustomCalendarLayoutCalendarContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout itself; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.hb_custom_calendar_layout_calendar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbCustomCalendarLayoutCalendarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so the only ID the exception below can report is this one.
      id = R.id.vpCalendar;
      ViewPager vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after the pager was
      // found.
      return new HbCustomCalendarLayoutCalendarContainerBinding((LinearLayout) rootView,
          vpCalendar);
    }
    // Renders the ID as "package:id/vpCalendar" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
