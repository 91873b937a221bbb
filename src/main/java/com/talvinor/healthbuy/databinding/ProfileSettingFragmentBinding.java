/*
 * Binds the whole profile settings screen. It covers section containers, a scroll view, a status
 * bar view, ad and button areas, a version label, and eight setting cells, each wrapped in a
 * ProfileSettingCellBinding. inflate builds the tree and passes it to bind, which looks up all 27
 * views in one fixed order and creates the nested cell bindings as it goes. The first missing view
 * aborts with a NullPointerException naming its resource, and no partial binding is returned.
 * Callers then read the public final fields instead of calling findViewById.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class ProfileSettingFragmentBinding implements ViewBinding {
  /**
   * The screen's top container, returned by getRoot. The cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cell wrappers like this one expose their image and title through the nested binding rather
   * than as bare views.
   */
  @NonNull
  public final ProfileSettingCellBinding accountDeletion;

  @NonNull
  public final ProfileSettingCellBinding appOnBoardingInfoRow;

  @NonNull
  public final ConstraintLayout clBottomContainerAdSection;

  @NonNull
  public final ConstraintLayout clBottomContainerButtonSection;

  /**
   * The cl containers are separate views from the cells with similar names.
   * clHealthDataConnectivity uses id cl_health_data_connectivity, whereas the cell
   * healthDataConnectivity uses health_data_connectivity.
   */
  @NonNull
  public final ConstraintLayout clHealthDataConnectivity;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clMyContactInfo;

  @NonNull
  public final ConstraintLayout clProfileSettingBottom;

  @NonNull
  public final ConstraintLayout clProfileSettingThirdSection;

  @NonNull
  public final ConstraintLayout clProfileSettingTop;

  @NonNull
  public final ConstraintLayout clVersionName;

  @NonNull
  public final ProfileSettingCellBinding contactUs;

  @NonNull
  public final ProfileSettingCellBinding faqRow;

  /**
   * Held with the app's own view type. The element at hb_status_bar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ProfileSettingCellBinding healthDataConnectivity;

  /**
   * Typed as ConstraintLayout, so the view with id iv_back must be a ConstraintLayout, and only
   * layout methods are available on this field.
   */
  @NonNull
  public final ConstraintLayout ivBack;

  @NonNull
  public final LinearLayout llAdView;

  /**
   * Text view at id logout, which is distinct from the clLogout container at cl_logout.
   */
  @NonNull
  public final TextView logout;

  @NonNull
  public final ProfileSettingCellBinding myContactInfo;

  @NonNull
  public final NestedScrollView nsProfileSettingScrollView;

  @NonNull
  public final ProfileSettingCellBinding privacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final ProfileSettingCellBinding userTerm;

  /**
   * The plain View fields carry no type requirement, so any element with these ids satisfies bind.
   */
  @NonNull
  public final View vAccountDeletionTopLine;

  @NonNull
  public final View vBottomContainerTopLine;

  @NonNull
  public final View vPrivacyPolicyTopLine;

  private ProfileSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileSettingCellBinding accountDeletion,
      @NonNull ProfileSettingCellBinding appOnBoardingInfoRow,
      @NonNull ConstraintLayout clBottomContainerAdSection,
      @NonNull ConstraintLayout clBottomContainerButtonSection,
      @NonNull ConstraintLayout clHealthDataConnectivity, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clMyContactInfo, @NonNull ConstraintLayout clProfileSettingBottom,
      @NonNull ConstraintLayout clProfileSettingThirdSection,
      @NonNull ConstraintLayout clProfileSettingTop, @NonNull ConstraintLayout clVersionName,
      @NonNull ProfileSettingCellBinding contactUs, @NonNull ProfileSettingCellBinding faqRow,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ProfileSettingCellBinding healthDataConnectivity,
      @NonNull ConstraintLayout ivBack, @NonNull LinearLayout llAdView, @NonNull TextView logout,
      @NonNull ProfileSettingCellBinding myContactInfo,
      @NonNull NestedScrollView nsProfileSettingScrollView,
      @NonNull ProfileSettingCellBinding privacyPolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionName, @NonNull ProfileSettingCellBinding userTerm,
      @NonNull View vAccountDeletionTopLine, @NonNull View vBottomContainerTopLine,
      @NonNull View vPrivacyPolicyTopLine) {
    // Only stores references. All checks happen in bind before this private constructor runs,
    // which is why every parameter can be marked NonNull.
    this.rootView = rootView;
    this.accountDeletion = accountDeletion;
    this.appOnBoardingInfoRow = appOnBoardingInfoRow;
    this.clBottomContainerAdSection = clBottomContainerAdSection;
    this.clBottomContainerButtonSection = clBottomContainerButtonSection;
    this.clHealthDataConnectivity = clHealthDataConnectivity;
    this.clLogout = clLogout;
    this.clMyContactInfo = clMyContactInfo;
    this.clProfileSettingBottom = clProfileSettingBottom;
    this.clProfileSettingThirdSection = clProfileSettingThirdSection;
    this.clProfileSettingTop = clProfileSettingTop;
    this.clVersionName = clVersionName;
    this.contactUs = contactUs;
    this.faqRow = faqRow;
    this.hbStatusBar = hbStatusBar;
    this.healthDataConnectivity = healthDataConnectivity;
    this.ivBack = ivBack;
    this.llAdView = llAdView;
    this.logout = logout;
    this.myContactInfo = myContactInfo;
    this.nsProfileSettingScrollView = nsProfileSettingScrollView;
    this.privacyPolicy = privacyPolicy;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
    this.userTerm = userTerm;
    this.vAccountDeletionTopLine = vAccountDeletionTopLine;
    this.vBottomContainerTopLine = vBottomContainerTopLine;
    this.vPrivacyPolicyTopLine = vPrivacyPolicyTopLine;
  }

  /**
   * Meets ViewBinding by returning the root as ConstraintLayout, a narrower return type than the
   * interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding root is always the screen layout. When
    // attachToParent is true the caller must supply a parent, or addView is called on null.
    View root = inflater.inflate(R.layout.profile_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the code after the block reads it. It is
    // reassigned before every lookup, and its last value is what the error reports.
    int id;
    // Control can leave this block only by break, because its last statement returns.
    missingId: {
      id = R.id.accountDeletion;
      View accountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletion == null) {
        break missingId;
      }
      // The cell is bound at once. A cell missing its imageView or tv_profile_setting_cell_title
      // throws from ProfileSettingCellBinding.bind with that inner id, before appOnBoardingInfoRow
      // is even looked up.
      ProfileSettingCellBinding binding_accountDeletion = ProfileSettingCellBinding.bind(accountDeletion);

      id = R.id.appOnBoardingInfoRow;
      View appOnBoardingInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (appOnBoardingInfoRow == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_appOnBoardingInfoRow = ProfileSettingCellBinding.bind(appOnBoardingInfoRow);

      id = R.id.clBottomContainerAdSection;
      // The generic lookup result is assigned to the declared type. A view of another class at
      // this id throws ClassCastException here instead of taking the break.
      ConstraintLayout clBottomContainerAdSection = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainerAdSection == null) {
        break missingId;
      }

      id = R.id.clBottomContainerButtonSection;
      ConstraintLayout clBottomContainerButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainerButtonSection == null) {
        break missingId;
      }

      // Resource ids mix snake_case and camelCase, while the field names are camelCase. Search the
      // layout by the id used here, not by the field name.
      id = R.id.cl_health_data_connectivity;
      ConstraintLayout clHealthDataConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (clHealthDataConnectivity == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_my_contact_info;
      ConstraintLayout clMyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMyContactInfo == null) {
        break missingId;
      }

      id = R.id.clProfileSettingBottom;
      ConstraintLayout clProfileSettingBottom = ViewBindings.findChildViewById(rootView, id);
      if (clProfileSettingBottom == null) {
        break missingId;
      }

      id = R.id.clProfileSettingThirdSection;
      ConstraintLayout clProfileSettingThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (clProfileSettingThirdSection == null) {
        break missingId;
      }

      id = R.id.cl_profile_setting_top;
      ConstraintLayout clProfileSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (clProfileSettingTop == null) {
        break missingId;
      }

      id = R.id.clVersionName;
      ConstraintLayout clVersionName = ViewBindings.findChildViewById(rootView, id);
      if (clVersionName == null) {
        break missingId;
      }

      // Cell lookups are interleaved with plain view lookups in one fixed order, and that order
      // decides which id is reported. If both contact_us and vPrivacyPolicyTopLine were missing,
      // only contact_us would be named.
      id = R.id.contact_us;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_contactUs = ProfileSettingCellBinding.bind(contactUs);

      id = R.id.faqRow;
      View faqRow = ViewBindings.findChildViewById(rootView, id);
      if (faqRow == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_faqRow = ProfileSettingCellBinding.bind(faqRow);

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.health_data_connectivity;
      View healthDataConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (healthDataConnectivity == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_healthDataConnectivity = ProfileSettingCellBinding.bind(healthDataConnectivity);

      id = R.id.iv_back;
      ConstraintLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAdView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_contact_info;
      View myContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (myContactInfo == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_myContactInfo = ProfileSettingCellBinding.bind(myContactInfo);

      id = R.id.nsProfileSettingScrollView;
      NestedScrollView nsProfileSettingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nsProfileSettingScrollView == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_privacyPolicy = ProfileSettingCellBinding.bind(privacyPolicy);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.user_term;
      View userTerm = ViewBindings.findChildViewById(rootView, id);
      if (userTerm == null) {
        break missingId;
      }
      ProfileSettingCellBinding binding_userTerm = ProfileSettingCellBinding.bind(userTerm);

      id = R.id.vAccountDeletionTopLine;
      View vAccountDeletionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vAccountDeletionTopLine == null) {
        break missingId;
      }

      id = R.id.vBottomContainerTopLine;
      View vBottomContainerTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomContainerTopLine == null) {
        break missingId;
      }

      id = R.id.vPrivacyPolicyTopLine;
      View vPrivacyPolicyTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyPolicyTopLine == null) {
        break missingId;
      }

      // Reached only when all 27 lookups and the eight nested binds succeed. The arguments must
      // follow the constructor's parameter order exactly: several neighbouring parameters share a
      // type, so a swap would compile but assign the wrong views.
      return new ProfileSettingFragmentBinding((ConstraintLayout) rootView,
          binding_accountDeletion, binding_appOnBoardingInfoRow, clBottomContainerAdSection,
          clBottomContainerButtonSection, clHealthDataConnectivity, clLogout, clMyContactInfo,
          clProfileSettingBottom, clProfileSettingThirdSection, clProfileSettingTop, clVersionName,
          binding_contactUs, binding_faqRow, hbStatusBar, binding_healthDataConnectivity, ivBack,
          llAdView, logout, binding_myContactInfo, nsProfileSettingScrollView,
          binding_privacyPolicy, tvTitle, tvVersionName, binding_userTerm, vAccountDeletionTopLine,
          vBottomContainerTopLine, vPrivacyPolicyTopLine);
    }
    // Example: with every view present except vBottomContainerTopLine, id holds
    // R.id.vBottomContainerTopLine when the break fires. The thrown message is the prefix followed
    // by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
