/*
 * Wraps the account deletion screen's layout and keeps a typed reference to each of its views, so
 * callers reach them without looking them up again. A caller either inflates the layout through
 * one of the two inflate overloads, both of which end in bind, or calls bind directly on a view
 * tree that already exists. bind looks up each required child by id in a fixed order and hands
 * them all, with the root, to the private constructor. The first lookup that finds nothing stops
 * the process with a NullPointerException that names that id's resource. Once built, every field
 * is final, and getRoot returns the root ConstraintLayout passed to bind.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the root view
 * through getRoot; instances come only from bind.
 */
public final class AccountDeletionFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the view it is given to ConstraintLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccountDeletionBottom;

  @NonNull
  public final ConstraintLayout clAccountDeletionCancel;

  @NonNull
  public final ConstraintLayout clAccountDeletionConfirm;

  @NonNull
  public final ConstraintLayout clAccountDeletionProcessingButton;

  @NonNull
  public final ConstraintLayout clProfileAccountDeletionTop;

  /**
   * Typed as AppCompatEditText, so the view under R.id.etOtherReason must be that class or a
   * subclass when bind assigns it here.
   */
  @NonNull
  public final AppCompatEditText etOtherReason;

  /**
   * Holds the app's own HBStatusBarView, found under R.id.hb_status_bar rather than an id spelled
   * like the field.
   */
  @NonNull
  public final HBStatusBarView hbStatusBar;

  /**
   * Declared as ConstraintLayout even though the field name begins with iv; bind assigns the view
   * found under R.id.iv_back here, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ivBack;

  @NonNull
  public final NestedScrollView nsvAccountDeletion;

  /**
   * This group and radioGroupDeletionReasonUnClickable are looked up separately by their own ids;
   * nothing here links a button in one group to a button in the other.
   */
  @NonNull
  public final RadioGroup radioGroupDeletionReason;

  @NonNull
  public final RadioGroup radioGroupDeletionReasonUnClickable;

  /**
   * Each reason button has a field of the same name ending in UnClickable; they are separate views
   * with separate ids, and any pairing between them is up to the callers.
   */
  @NonNull
  public final RadioButton rbReasonFirst;

  @NonNull
  public final RadioButton rbReasonFirstUnClickable;

  @NonNull
  public final RadioButton rbReasonFourth;

  @NonNull
  public final RadioButton rbReasonFourthUnClickable;

  @NonNull
  public final RadioButton rbReasonOther;

  @NonNull
  public final RadioButton rbReasonOtherUnClickable;

  @NonNull
  public final RadioButton rbReasonSecond;

  @NonNull
  public final RadioButton rbReasonSecondUnClickable;

  @NonNull
  public final RadioButton rbReasonThird;

  @NonNull
  public final RadioButton rbReasonThirdUnClickable;

  @NonNull
  public final TextView tvAccountDeletionConfirm;

  @NonNull
  public final TextView tvAccountDeletionPageWarningMiddle;

  @NonNull
  public final TextView tvAccountDeletionQuestion;

  @NonNull
  public final TextView tvAccountDeletionQuestionLimitSign;

  @NonNull
  public final TextView tvAccountDeletionStatusInfo;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountEmailTitle;

  @NonNull
  public final TextView tvAccountInfoTitle;

  @NonNull
  public final TextView tvAccountPlatform;

  @NonNull
  public final TextView tvAccountPlatformTitle;

  @NonNull
  public final TextView tvCancelAccountDeletion;

  @NonNull
  public final TextView tvDeveloperMessageCountDown;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvQuestionLimit;

  @NonNull
  public final TextView tvQuestionWarning;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget under R.id.vMaskWholeView fits; callers get no more specific
   * methods without a cast.
   */
  @NonNull
  public final View vMaskWholeView;

  @NonNull
  public final View vUnderlineQuestion;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null; the arguments come in the same order as the field declarations.
   */
  private AccountDeletionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccountDeletionBottom,
      @NonNull ConstraintLayout clAccountDeletionCancel,
      @NonNull ConstraintLayout clAccountDeletionConfirm,
      @NonNull ConstraintLayout clAccountDeletionProcessingButton,
      @NonNull ConstraintLayout clProfileAccountDeletionTop,
      @NonNull AppCompatEditText etOtherReason, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ConstraintLayout ivBack, @NonNull NestedScrollView nsvAccountDeletion,
      @NonNull RadioGroup radioGroupDeletionReason,
      @NonNull RadioGroup radioGroupDeletionReasonUnClickable, @NonNull RadioButton rbReasonFirst,
      @NonNull RadioButton rbReasonFirstUnClickable, @NonNull RadioButton rbReasonFourth,
      @NonNull RadioButton rbReasonFourthUnClickable, @NonNull RadioButton rbReasonOther,
      @NonNull RadioButton rbReasonOtherUnClickable, @NonNull RadioButton rbReasonSecond,
      @NonNull RadioButton rbReasonSecondUnClickable, @NonNull RadioButton rbReasonThird,
      @NonNull RadioButton rbReasonThirdUnClickable, @NonNull TextView tvAccountDeletionConfirm,
      @NonNull TextView tvAccountDeletionPageWarningMiddle,
      @NonNull TextView tvAccountDeletionQuestion, @NonNull TextView tvAccountDeletionQuestionLimitSign,
      @NonNull TextView tvAccountDeletionStatusInfo, @NonNull TextView tvAccountEmail,
      @NonNull TextView tvAccountEmailTitle, @NonNull TextView tvAccountInfoTitle,
      @NonNull TextView tvAccountPlatform, @NonNull TextView tvAccountPlatformTitle,
      @NonNull TextView tvCancelAccountDeletion, @NonNull TextView tvDeveloperMessageCountDown,
      @NonNull TextView tvProcessing, @NonNull TextView tvQuestionLimit,
      @NonNull TextView tvQuestionWarning, @NonNull TextView tvTitle, @NonNull View vMaskWholeView,
      @NonNull View vUnderlineQuestion) {
    // Each final field must be assigned exactly once here; the order of the assignments has no
    // effect.
    this.rootView = rootView;
    this.clAccountDeletionBottom = clAccountDeletionBottom;
    this.clAccountDeletionCancel = clAccountDeletionCancel;
    this.clAccountDeletionConfirm = clAccountDeletionConfirm;
    this.clAccountDeletionProcessingButton = clAccountDeletionProcessingButton;
    this.clProfileAccountDeletionTop = clProfileAccountDeletionTop;
    this.etOtherReason = etOtherReason;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.nsvAccountDeletion = nsvAccountDeletion;
    this.radioGroupDeletionReason = radioGroupDeletionReason;
    this.radioGroupDeletionReasonUnClickable = radioGroupDeletionReasonUnClickable;
    this.rbReasonFirst = rbReasonFirst;
    this.rbReasonFirstUnClickable = rbReasonFirstUnClickable;
    this.rbReasonFourth = rbReasonFourth;
    this.rbReasonFourthUnClickable = rbReasonFourthUnClickable;
    this.rbReasonOther = rbReasonOther;
    this.rbReasonOtherUnClickable = rbReasonOtherUnClickable;
    this.rbReasonSecond = rbReasonSecond;
    this.rbReasonSecondUnClickable = rbReasonSecondUnClickable;
    this.rbReasonThird = rbReasonThird;
    this.rbReasonThirdUnClickable = rbReasonThirdUnClickable;
    this.tvAccountDeletionConfirm = tvAccountDeletionConfirm;
    this.tvAccountDeletionPageWarningMiddle = tvAccountDeletionPageWarningMiddle;
    this.tvAccountDeletionQuestion = tvAccountDeletionQuestion;
    this.tvAccountDeletionQuestionLimitSign = tvAccountDeletionQuestionLimitSign;
    this.tvAccountDeletionStatusInfo = tvAccountDeletionStatusInfo;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountEmailTitle = tvAccountEmailTitle;
    this.tvAccountInfoTitle = tvAccountInfoTitle;
    this.tvAccountPlatform = tvAccountPlatform;
    this.tvAccountPlatformTitle = tvAccountPlatformTitle;
    this.tvCancelAccountDeletion = tvCancelAccountDeletion;
    this.tvDeveloperMessageCountDown = tvDeveloperMessageCountDown;
    this.tvProcessing = tvProcessing;
    this.tvQuestionLimit = tvQuestionLimit;
    this.tvQuestionWarning = tvQuestionWarning;
    this.tvTitle = tvTitle;
    this.vMaskWholeView = vMaskWholeView;
    this.vUnderlineQuestion = vUnderlineQuestion;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received and that inflate passed on.
    return rootView;
  }

  @NonNull
  public static AccountDeletionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeletionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that it returns the inflated root itself and not
    // the parent; passing the parent still lets the parent build the root's layout params.
    View root = inflater.inflate(R.layout.account_deletion_fragment, parent, false);
    // When true, the root is appended as the parent's last child, so the parent must be non-null
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static AccountDeletionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if the first four lookups succeed and clProfileAccountDeletionTop is absent, id
    // equals R.id.clProfileAccountDeletionTop when the error path runs.
    missingId: {
      // The lookups run in the order of the field declarations. When several views are missing,
      // only the first one in this order is reported; fixing it can then surface the next.
      id = R.id.clAccountDeletionBottom;
      ConstraintLayout clAccountDeletionBottom = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionBottom == null) {
        break missingId;
      }

      id = R.id.clAccountDeletionCancel;
      ConstraintLayout clAccountDeletionCancel = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionCancel == null) {
        break missingId;
      }

      id = R.id.clAccountDeletionConfirm;
      ConstraintLayout clAccountDeletionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionConfirm == null) {
        break missingId;
      }

      id = R.id.clAccountDeletionProcessingButton;
      ConstraintLayout clAccountDeletionProcessingButton = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionProcessingButton == null) {
        break missingId;
      }

      id = R.id.clProfileAccountDeletionTop;
      ConstraintLayout clProfileAccountDeletionTop = ViewBindings.findChildViewById(rootView, id);
      if (clProfileAccountDeletionTop == null) {
        break missingId;
      }

      id = R.id.etOtherReason;
      AppCompatEditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      // This id uses underscores (hb_status_bar) while the field is camelCase, so renaming either
      // one does not change the other.
      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      // Another underscored id, iv_back, feeding the ConstraintLayout field ivBack.
      id = R.id.iv_back;
      ConstraintLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsvAccountDeletion;
      NestedScrollView nsvAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (nsvAccountDeletion == null) {
        break missingId;
      }

      id = R.id.radioGroupDeletionReason;
      RadioGroup radioGroupDeletionReason = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDeletionReason == null) {
        break missingId;
      }

      id = R.id.radioGroupDeletionReasonUnClickable;
      RadioGroup radioGroupDeletionReasonUnClickable = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDeletionReasonUnClickable == null) {
        break missingId;
      }

      // The ten radio button lookups alternate between a plain button and its UnClickable
      // counterpart, so either one of a pair can be the first missing view.
      id = R.id.rbReasonFirst;
      RadioButton rbReasonFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonFirst == null) {
        break missingId;
      }

      id = R.id.rbReasonFirstUnClickable;
      RadioButton rbReasonFirstUnClickable = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonFirstUnClickable == null) {
        break missingId;
      }

      id = R.id.rbReasonFourth;
      RadioButton rbReasonFourth = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonFourth == null) {
        break missingId;
      }

      id = R.id.rbReasonFourthUnClickable;
      RadioButton rbReasonFourthUnClickable = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonFourthUnClickable == null) {
        break missingId;
      }

      id = R.id.rbReasonOther;
      RadioButton rbReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonOther == null) {
        break missingId;
      }

      id = R.id.rbReasonOtherUnClickable;
      RadioButton rbReasonOtherUnClickable = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonOtherUnClickable == null) {
        break missingId;
      }

      id = R.id.rbReasonSecond;
      RadioButton rbReasonSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonSecond == null) {
        break missingId;
      }

      id = R.id.rbReasonSecondUnClickable;
      RadioButton rbReasonSecondUnClickable = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonSecondUnClickable == null) {
        break missingId;
      }

      id = R.id.rbReasonThird;
      RadioButton rbReasonThird = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonThird == null) {
        break missingId;
      }

      id = R.id.rbReasonThirdUnClickable;
      RadioButton rbReasonThirdUnClickable = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonThirdUnClickable == null) {
        break missingId;
      }

      // TextView lookups from here on accept any TextView subclass, including buttons, since the
      // only check is that the result is not null.
      id = R.id.tvAccountDeletionConfirm;
      TextView tvAccountDeletionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionConfirm == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionPageWarningMiddle;
      TextView tvAccountDeletionPageWarningMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionPageWarningMiddle == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionQuestion;
      TextView tvAccountDeletionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionQuestion == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionQuestionLimitSign;
      TextView tvAccountDeletionQuestionLimitSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionQuestionLimitSign == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionStatusInfo;
      TextView tvAccountDeletionStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionStatusInfo == null) {
        break missingId;
      }

      id = R.id.tvAccountEmail;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountEmailTitle;
      TextView tvAccountEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountInfoTitle;
      TextView tvAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountPlatform;
      TextView tvAccountPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPlatform == null) {
        break missingId;
      }

      id = R.id.tvAccountPlatformTitle;
      TextView tvAccountPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPlatformTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelAccountDeletion;
      TextView tvCancelAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccountDeletion == null) {
        break missingId;
      }

      id = R.id.tvDeveloperMessageCountDown;
      TextView tvDeveloperMessageCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperMessageCountDown == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tvQuestionLimit;
      TextView tvQuestionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLimit == null) {
        break missingId;
      }

      id = R.id.tvQuestionWarning;
      TextView tvQuestionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionWarning == null) {
        break missingId;
      }

      // The resource id is tv_title, but the field it fills is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMaskWholeView;
      View vMaskWholeView = ViewBindings.findChildViewById(rootView, id);
      if (vMaskWholeView == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was found.
      id = R.id.vUnderlineQuestion;
      View vUnderlineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineQuestion == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type passes every null check and then fails here with a ClassCastException instead of the
      // missing-view error.
      return new AccountDeletionFragmentBinding((ConstraintLayout) rootView, clAccountDeletionBottom,
          clAccountDeletionCancel, clAccountDeletionConfirm, clAccountDeletionProcessingButton,
          clProfileAccountDeletionTop, etOtherReason, hbStatusBar, ivBack, nsvAccountDeletion,
          radioGroupDeletionReason, radioGroupDeletionReasonUnClickable, rbReasonFirst,
          rbReasonFirstUnClickable, rbReasonFourth, rbReasonFourthUnClickable, rbReasonOther,
          rbReasonOtherUnClickable, rbReasonSecond, rbReasonSecondUnClickable, rbReasonThird,
          rbReasonThirdUnClickable, tvAccountDeletionConfirm, tvAccountDeletionPageWarningMiddle,
          tvAccountDeletionQuestion, tvAccountDeletionQuestionLimitSign, tvAccountDeletionStatusInfo,
          tvAccountEmail, tvAccountEmailTitle, tvAccountInfoTitle, tvAccountPlatform,
          tvAccountPlatformTitle, tvCancelAccountDeletion, tvDeveloperMessageCountDown, tvProcessing,
          tvQuestionLimit, tvQuestionWarning, tvTitle, vMaskWholeView, vUnderlineQuestion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, such as com.talvinor.healthbuy:id/tvProcessing, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; the message is the fixed prefix joined with the resource
    // name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
