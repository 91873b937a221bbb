/*
 * Binds a dialog layout with top, middle and bottom sections, three text views, a single-button
 * row with its own text, and a spacer view. inflate creates the tree from
 * fragment_uploader_dialog_circular_corner and hands it to bind. bind can also wrap a tree
 * inflated elsewhere. bind resolves the nine children in a fixed order and stops with an exception
 * at the first missing one, so every field of a returned instance is non-null. The class only
 * holds view references and sets no text or listeners.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FragmentUploaderDialogCircularCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogBottomLayout;

  @NonNull
  public final ConstraintLayout clDialogTopLayout;

  @NonNull
  public final ConstraintLayout clMiddleText;

  @NonNull
  public final LinearLayout dialogBottomSingleButton;

  @NonNull
  public final TextView dialogMediumWord;

  @NonNull
  public final TextView dialogSmallWord;

  @NonNull
  public final TextView dialogSmallWordGreen;

  @NonNull
  public final TextView tvButton;

  /**
   * Declared as plain View, so any view class carrying the v_top_margin id satisfies the lookup
   * and no narrower cast can fail here.
   */
  @NonNull
  public final View vTopMargin;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private FragmentUploaderDialogCircularCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogBottomLayout, @NonNull ConstraintLayout clDialogTopLayout,
      @NonNull ConstraintLayout clMiddleText, @NonNull LinearLayout dialogBottomSingleButton,
      @NonNull TextView dialogMediumWord, @NonNull TextView dialogSmallWord,
      @NonNull TextView dialogSmallWordGreen, @NonNull TextView tvButton,
      @NonNull View vTopMargin) {
    this.rootView = rootView;
    this.clDialogBottomLayout = clDialogBottomLayout;
    this.clDialogTopLayout = clDialogTopLayout;
    this.clMiddleText = clMiddleText;
    this.dialogBottomSingleButton = dialogBottomSingleButton;
    this.dialogMediumWord = dialogMediumWord;
    this.dialogSmallWord = dialogSmallWord;
    this.dialogSmallWordGreen = dialogSmallWordGreen;
    this.tvButton = tvButton;
    this.vTopMargin = vTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploaderDialogCircularCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploaderDialogCircularCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root get layout parameters for that
    // parent's type. attachToParent then decides whether it is added. A true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_uploader_dialog_circular_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploaderDialogCircularCornerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null ends the block early. id still holds that lookup's id,
    // and the code after the block reports it.
    missingId: {
      id = R.id.cl_dialog_bottom_layout;
      ConstraintLayout clDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_dialog_top_layout;
      ConstraintLayout clDialogTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDialogTopLayout == null) {
        break missingId;
      }

      id = R.id.cl_middle_text;
      ConstraintLayout clMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleText == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Single_Button;
      LinearLayout dialogBottomSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSingleButton == null) {
        break missingId;
      }

      id = R.id.dialog_Medium_Word;
      TextView dialogMediumWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediumWord == null) {
        break missingId;
      }

      id = R.id.dialog_Small_Word;
      TextView dialogSmallWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallWord == null) {
        break missingId;
      }

      id = R.id.dialog_Small_Word_green;
      TextView dialogSmallWordGreen = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallWordGreen == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.v_top_margin;
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // type mismatch.
      View vTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin == null) {
        break missingId;
      }

      // Only reached when all nine views were found. rootView must be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentUploaderDialogCircularCornerBinding((ConstraintLayout) rootView,
          clDialogBottomLayout, clDialogTopLayout, clMiddleText, dialogBottomSingleButton,
          dialogMediumWord, dialogSmallWord, dialogSmallWordGreen, tvButton, vTopMargin);
    }
    // getResourceName produces a name of the form package:type/entry. Example: if tv_button is
    // missing, the message reads "Missing required view with ID:
    // com.talvinor.healthbuy:id/tv_button", assuming the resources use the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
