/*
 * Binds the contact_us_fragment layout to typed view references so callers can reach its fields,
 * buttons, labels and underlines without their own id lookups. Either inflate overload produces a
 * root view and hands it to bind. bind looks up every required child by resource id and passes
 * them all to the private constructor. Only that complete set is ever turned into an instance. If
 * any lookup fails, bind throws and no binding is returned; getRoot then exposes the inflated root
 * for the host to display.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * Instances are immutable after construction; every public field refers to a view inside the tree
 * returned by getRoot, so they share that tree's lifetime.
 */
public final class ContactUsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * in bind, not from a check here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContactUsBack;

  @NonNull
  public final ConstraintLayout clContactUsEmail;

  @NonNull
  public final ConstraintLayout clContactUsName;

  @NonNull
  public final ConstraintLayout clContactUsQuestion;

  @NonNull
  public final ConstraintLayout clContactUsSend;

  @NonNull
  public final ConstraintLayout clContactUsSendContainer;

  @NonNull
  public final ConstraintLayout clContactUsTop;

  /**
   * Only the three AppCompatEditText fields are input controls; the other fields are containers,
   * labels, images or plain Views.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etQuestion;

  /**
   * An application view type that bind treats exactly like the framework views: it must be present
   * under its id or binding fails.
   */
  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHealthbuy;

  @NonNull
  public final LinearLayout nsvLlContactUs;

  @NonNull
  public final TextView tvContactUsSend;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailWarning;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameWarning;

  @NonNull
  public final TextView tvQuestionLimit;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvQuestionWarning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vUnderlineEmail;

  @NonNull
  public final View vUnderlineName;

  @NonNull
  public final View vUnderlineQuestion;

  /**
   * Private, so bind is the only way to build an instance; that is what makes the non-null
   * annotations on every field hold.
   */
  private ContactUsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactUsBack, @NonNull ConstraintLayout clContactUsEmail,
      @NonNull ConstraintLayout clContactUsName, @NonNull ConstraintLayout clContactUsQuestion,
      @NonNull ConstraintLayout clContactUsSend,
      @NonNull ConstraintLayout clContactUsSendContainer,
      @NonNull ConstraintLayout clContactUsTop, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etQuestion,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivHealthbuy, @NonNull LinearLayout nsvLlContactUs,
      @NonNull TextView tvContactUsSend, @NonNull TextView tvDesc, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvEmailWarning, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNameWarning, @NonNull TextView tvQuestionLimit,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvQuestionWarning,
      @NonNull TextView tvTitle, @NonNull View vUnderlineEmail, @NonNull View vUnderlineName,
      @NonNull View vUnderlineQuestion) {
    // No checks happen here; the constructor simply stores what bind already verified as non-null.
    this.rootView = rootView;
    this.clContactUsBack = clContactUsBack;
    this.clContactUsEmail = clContactUsEmail;
    this.clContactUsName = clContactUsName;
    this.clContactUsQuestion = clContactUsQuestion;
    this.clContactUsSend = clContactUsSend;
    this.clContactUsSendContainer = clContactUsSendContainer;
    this.clContactUsTop = clContactUsTop;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etQuestion = etQuestion;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivHealthbuy = ivHealthbuy;
    this.nsvLlContactUs = nsvLlContactUs;
    this.tvContactUsSend = tvContactUsSend;
    this.tvDesc = tvDesc;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailWarning = tvEmailWarning;
    this.tvNameTitle = tvNameTitle;
    this.tvNameWarning = tvNameWarning;
    this.tvQuestionLimit = tvQuestionLimit;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestionWarning = tvQuestionWarning;
    this.tvTitle = tvTitle;
    this.vUnderlineEmail = vUnderlineEmail;
    this.vUnderlineName = vUnderlineName;
    this.vUnderlineQuestion = vUnderlineQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_* attributes from XML have no parent to
    // build layout params from, so the caller must attach or size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attachment is
    // always deferred to the next step, so inflation and attachment stay separate.
    View root = inflater.inflate(R.layout.contact_us_fragment, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup throws while the inflated root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ContactUsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A labeled block: every failed lookup breaks out of it, skipping the return and landing on
    // the throw below with id still holding the id that was not found.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names the view being
      // checked. For example, if et_email is absent, the first seven lookups succeed, id equals
      // R.id.et_email, and the exception message names that id.
      id = R.id.cl_contact_us_back;
      // findChildViewById returns null when no view with this id exists under rootView, which is
      // the only condition that takes the missing-id path.
      ConstraintLayout clContactUsBack = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsBack == null) {
        break missingId;
      }

      id = R.id.cl_contact_us_email;
      ConstraintLayout clContactUsEmail = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsEmail == null) {
        break missingId;
      }

      id = R.id.cl_contact_us_name;
      ConstraintLayout clContactUsName = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsName == null) {
        break missingId;
      }

      id = R.id.cl_contact_us_question;
      ConstraintLayout clContactUsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsQuestion == null) {
        break missingId;
      }

      id = R.id.cl_contact_us_send;
      ConstraintLayout clContactUsSend = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsSend == null) {
        break missingId;
      }

      id = R.id.cl_contact_us_send_container;
      ConstraintLayout clContactUsSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsSendContainer == null) {
        break missingId;
      }

      id = R.id.cl_contact_us_top;
      ConstraintLayout clContactUsTop = ViewBindings.findChildViewById(rootView, id);
      if (clContactUsTop == null) {
        break missingId;
      }

      // The lookup is generic and its result is cast to the declared local type on assignment. A
      // view of another class under this id raises a ClassCastException here instead of reaching
      // the missing-id message.
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_question;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_healthbuy;
      ImageView ivHealthbuy = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbuy == null) {
        break missingId;
      }

      // Despite its prefix, this reference is typed and bound as a LinearLayout, and any view of
      // another type under this id fails the assignment.
      id = R.id.nsv_ll_contact_us;
      LinearLayout nsvLlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (nsvLlContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_send;
      TextView tvContactUsSend = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsSend == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_warning;
      TextView tvEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarning == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_warning;
      TextView tvNameWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWarning == null) {
        break missingId;
      }

      id = R.id.tv_question_limit;
      TextView tvQuestionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLimit == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_warning;
      TextView tvQuestionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These plain View references accept any view class, so only absence, not type, can make
      // them fail.
      id = R.id.v_underline_email;
      View vUnderlineEmail = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineEmail == null) {
        break missingId;
      }

      id = R.id.v_underline_name;
      View vUnderlineName = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineName == null) {
        break missingId;
      }

      id = R.id.v_underline_question;
      View vUnderlineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineQuestion == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast assumes the layout's root element is a
      // ConstraintLayout, and any other root type fails here with a ClassCastException.
      return new ContactUsFragmentBinding((ConstraintLayout) rootView, clContactUsBack,
          clContactUsEmail, clContactUsName, clContactUsQuestion, clContactUsSend,
          clContactUsSendContainer, clContactUsTop, etEmail, etName, etQuestion, hbStatusBar, ivBack,
          ivHealthbuy, nsvLlContactUs, tvContactUsSend, tvDesc, tvEmailTitle, tvEmailWarning,
          tvNameTitle, tvNameWarning, tvQuestionLimit, tvQuestionTitle, tvQuestionWarning, tvTitle,
          vUnderlineEmail, vUnderlineName, vUnderlineQuestion);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here. The caller gets a NullPointerException whose message names the
    // first absent id in lookup order, and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
