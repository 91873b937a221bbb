/*
 * Binds calendar_day_layout, whose root is a single TextView. With no children to look up, bind
 * only checks for null and casts.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvinor.healthbuy.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView exOneDayText;

  private CalendarDayLayoutBinding(@NonNull TextView rootView, @NonNull TextView exOneDayText) {
    this.rootView = rootView;
    this.exOneDayText = exOneDayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the TextView itself, which bind requires.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // This check is needed because no id lookup runs. Without it, a null rootView would pass
    // through the casts and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // exOneDayText and getRoot() are the same TextView. The cast throws ClassCastException if the
    // layout root is another view type.
    TextView exOneDayText = (TextView) rootView;

    return new CalendarDayLayoutBinding((TextView) rootView, exOneDayText);
  }
}
