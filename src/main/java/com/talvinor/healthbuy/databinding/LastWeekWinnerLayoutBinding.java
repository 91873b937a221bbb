/*
 * Binds the last_week_winner_layout layout to typed fields for three text views and one plain
 * View, with a ConstraintLayout as root. Callers either inflate the layout through the overloads,
 * which always finish in bind, or call bind on a tree inflated elsewhere. Both paths produce the
 * same checked binding, or an exception naming the first missing id.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LastWeekWinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLastweekPrize;

  @NonNull
  public final TextView tvLastweekWinnerNameTitle;

  @NonNull
  public final TextView tvLastweekWinnersName;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View vUnderlineLastWeekWinner;

  private LastWeekWinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLastweekPrize, @NonNull TextView tvLastweekWinnerNameTitle,
      @NonNull TextView tvLastweekWinnersName, @NonNull View vUnderlineLastWeekWinner) {
    this.rootView = rootView;
    this.tvLastweekPrize = tvLastweekPrize;
    this.tvLastweekWinnerNameTitle = tvLastweekWinnerNameTitle;
    this.tvLastweekWinnersName = tvLastweekWinnersName;
    this.vUnderlineLastWeekWinner = vUnderlineLastWeekWinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastWeekWinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is fixed at false, so the returned root is detached and
    // addView is never called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastWeekWinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_week_winner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastWeekWinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in alphabetical order of id; for example, with
    // v_underline_last_week_winner missing, the three text views are found first and the exception
    // then names that id.
    missingId: {
      id = R.id.tv_lastweek_prize;
      TextView tvLastweekPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvLastweekPrize == null) {
        break missingId;
      }

      id = R.id.tv_lastweek_winner_name_title;
      TextView tvLastweekWinnerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastweekWinnerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_lastweek_winners_name;
      TextView tvLastweekWinnersName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastweekWinnersName == null) {
        break missingId;
      }

      id = R.id.v_underline_last_week_winner;
      View vUnderlineLastWeekWinner = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineLastWeekWinner == null) {
        break missingId;
      }

      return new LastWeekWinnerLayoutBinding((ConstraintLayout) rootView, tvLastweekPrize,
          tvLastweekWinnerNameTitle, tvLastweekWinnersName, vUnderlineLastWeekWinner);
    }
    // Only reached by a break, when id still holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
