/*
 * Holds typed references to the views of the my_contact_info_layout layout, whose root is a
 * LinearLayout. It is used on its own through the inflate overloads, or on an included copy of the
 * layout whose root view is passed to bind, as the fragment binding does. bind searches under the
 * root for twenty-eight required child ids in a fixed order. It builds the object only when all of
 * them are found, and otherwise throws a NullPointerException naming the first missing id. The
 * root itself is stored twice, as rootView and as llMyContactInfoLayout, and nothing is looked up
 * again after construction.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The twenty-nine public fields and the root are assigned once in the private constructor, and
 * bind is the only caller, so each instance reflects exactly the views that were present when bind
 * ran.
 */
public final class MyContactInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as llMyContactInfoLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressCity;

  @NonNull
  public final ConstraintLayout clAddressDist;

  @NonNull
  public final ConstraintLayout clPersonalProfileAddress;

  @NonNull
  public final ConstraintLayout clPersonalProfileEmail;

  @NonNull
  public final ConstraintLayout clPersonalProfileName;

  @NonNull
  public final ConstraintLayout clPersonalProfilePhone;

  @NonNull
  public final AppCompatEditText etAddressStreet;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Not a looked-up child but the root itself, cast in bind, so it refers to the same object as
   * getRoot.
   */
  @NonNull
  public final LinearLayout llMyContactInfoLayout;

  /**
   * Typed as the circleimageview library's class; bind assigns whatever view carries this id to
   * that type, so a view of another class under the id fails with ClassCastException rather than
   * producing a binding.
   */
  @NonNull
  public final CircleImageView profileCircleImage;

  @NonNull
  public final TextView tvAddressCity;

  @NonNull
  public final TextView tvAddressDist;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressWarning;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailWarning;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameWarning;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneWarning;

  @NonNull
  public final View vAddressCity;

  @NonNull
  public final View vAddressDist;

  @NonNull
  public final View vUnderlineAddress;

  @NonNull
  public final View vUnderlineEmail;

  @NonNull
  public final View vUnderlineName;

  @NonNull
  public final View vUnderlinePhone;

  @NonNull
  public final View vWhiteSpace;

  /**
   * Parameter order must match the argument order in bind exactly, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private MyContactInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressCity, @NonNull ConstraintLayout clAddressDist,
      @NonNull ConstraintLayout clPersonalProfileAddress,
      @NonNull ConstraintLayout clPersonalProfileEmail,
      @NonNull ConstraintLayout clPersonalProfileName,
      @NonNull ConstraintLayout clPersonalProfilePhone, @NonNull AppCompatEditText etAddressStreet,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull LinearLayout llMyContactInfoLayout,
      @NonNull CircleImageView profileCircleImage, @NonNull TextView tvAddressCity,
      @NonNull TextView tvAddressDist, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvAddressWarning, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvEmailWarning, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNameWarning, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvPhoneWarning, @NonNull View vAddressCity, @NonNull View vAddressDist,
      @NonNull View vUnderlineAddress, @NonNull View vUnderlineEmail, @NonNull View vUnderlineName,
      @NonNull View vUnderlinePhone, @NonNull View vWhiteSpace) {
    this.rootView = rootView;
    this.clAddressCity = clAddressCity;
    this.clAddressDist = clAddressDist;
    this.clPersonalProfileAddress = clPersonalProfileAddress;
    this.clPersonalProfileEmail = clPersonalProfileEmail;
    this.clPersonalProfileName = clPersonalProfileName;
    this.clPersonalProfilePhone = clPersonalProfilePhone;
    this.etAddressStreet = etAddressStreet;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llMyContactInfoLayout = llMyContactInfoLayout;
    this.profileCircleImage = profileCircleImage;
    this.tvAddressCity = tvAddressCity;
    this.tvAddressDist = tvAddressDist;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressWarning = tvAddressWarning;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailWarning = tvEmailWarning;
    this.tvNameTitle = tvNameTitle;
    this.tvNameWarning = tvNameWarning;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneWarning = tvPhoneWarning;
    this.vAddressCity = vAddressCity;
    this.vAddressDist = vAddressDist;
    this.vUnderlineAddress = vUnderlineAddress;
    this.vUnderlineEmail = vUnderlineEmail;
    this.vUnderlineName = vUnderlineName;
    this.vUnderlinePhone = vUnderlinePhone;
    this.vWhiteSpace = vWhiteSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static MyContactInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps its return value the new LinearLayout root rather than
   * parent; a requested attach is done afterwards with addView, so bind always sees the inflated
   * root. When parent is given, it still supplies the root's layout parameters during inflation.
   */
  @NonNull
  public static MyContactInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_contact_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the required ids; when called from the fragment
   * binding, rootView is the included view, not the whole fragment layout.
   */
  @NonNull
  public static MyContactInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The search is limited to rootView's descendants. If cl_address_city and cl_address_dist
      // are both absent, the block is left at this first check, and only cl_address_city is named
      // in the exception.
      id = R.id.cl_address_city;
      ConstraintLayout clAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (clAddressCity == null) {
        break missingId;
      }

      id = R.id.cl_address_dist;
      ConstraintLayout clAddressDist = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDist == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_address;
      ConstraintLayout clPersonalProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileAddress == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_email;
      ConstraintLayout clPersonalProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileEmail == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_name;
      ConstraintLayout clPersonalProfileName = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfileName == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile_phone;
      ConstraintLayout clPersonalProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfilePhone == null) {
        break missingId;
      }

      // The four AppCompatEditText fields are looked up after the containers; a view under one of
      // these ids that is not an AppCompatEditText fails the assignment with ClassCastException
      // instead of returning null.
      id = R.id.et_address_street;
      AppCompatEditText etAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etAddressStreet == null) {
        break missingId;
      }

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

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, since it is the LinearLayout itself and
      // not one of its children; a root of another type throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout llMyContactInfoLayout = (LinearLayout) rootView;

      id = R.id.profile_circle_image;
      CircleImageView profileCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (profileCircleImage == null) {
        break missingId;
      }

      id = R.id.tv_address_city;
      TextView tvAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_address_dist;
      TextView tvAddressDist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDist == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_warning;
      TextView tvAddressWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWarning == null) {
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

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_warning;
      TextView tvPhoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneWarning == null) {
        break missingId;
      }

      // The plain View lookups accept any view class, so for these ids only absence can make bind
      // fail.
      id = R.id.v_address_city;
      View vAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (vAddressCity == null) {
        break missingId;
      }

      id = R.id.v_address_dist;
      View vAddressDist = ViewBindings.findChildViewById(rootView, id);
      if (vAddressDist == null) {
        break missingId;
      }

      id = R.id.v_underline_address;
      View vUnderlineAddress = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlineAddress == null) {
        break missingId;
      }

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

      id = R.id.v_underline_phone;
      View vUnderlinePhone = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlinePhone == null) {
        break missingId;
      }

      // v_white_space is the last id checked; if it is the only one missing, bind throws after
      // every other child has already been found.
      id = R.id.v_white_space;
      View vWhiteSpace = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteSpace == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root is passed twice, once as
      // rootView and once as llMyContactInfoLayout.
      return new MyContactInfoLayoutBinding((LinearLayout) rootView, clAddressCity, clAddressDist,
          clPersonalProfileAddress, clPersonalProfileEmail, clPersonalProfileName,
          clPersonalProfilePhone, etAddressStreet, etEmail, etName, etPhone, llMyContactInfoLayout,
          profileCircleImage, tvAddressCity, tvAddressDist, tvAddressTitle, tvAddressWarning,
          tvEmailTitle, tvEmailWarning, tvNameTitle, tvNameWarning, tvPhoneTitle, tvPhoneWarning,
          vAddressCity, vAddressDist, vUnderlineAddress, vUnderlineEmail, vUnderlineName,
          vUnderlinePhone, vWhiteSpace);
    }
    // getResourceName produces the full package:type/entry name of the failing id, so the
    // exception message can be matched directly to an entry in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
