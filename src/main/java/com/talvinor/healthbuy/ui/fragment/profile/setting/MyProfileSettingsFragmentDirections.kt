/*
 * Supplies the navigation directions for every action that leaves the profile settings screen.
 * Each factory wraps one action id in an ActionOnlyNavDirections that carries no arguments. A
 * caller gets a direction from the companion and passes it to a NavController. The action id must
 * exist in the current navigation graph, or navigation throws.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvinor.healthbuy.R

/**
 * The private constructor stops anyone from creating an instance, so the companion functions are
 * the only way to get these directions.
 */
class MyProfileSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new object that holds only the action id, so the destination gets an
     * empty argument bundle. Passing data would need a different NavDirections type.
     */
    fun actionProfileSettingFragmentToDeveloperFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_developerFragment)

    fun actionProfileSettingFragmentToAboutHealthBuyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_aboutHealthBuyFragment)

    fun actionProfileSettingFragmentToAppOnBoardingInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_appOnBoardingInfoFragment)

    fun actionProfileSettingFragmentToFAQFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_FAQFragment)

    fun actionProfileSettingFragmentToContactUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_contactUsFragment)

    fun actionProfileSettingFragmentToMyContactInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_myContactInfoFragment)

    fun actionProfileSettingFragmentToHealthDataConnectivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_healthDataConnectivityFragment)

    fun actionProfileSettingFragmentToUserTermFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_userTermFragment)

    fun actionProfileSettingFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_privacyPolicyFragment)

    fun actionProfileSettingFragmentToAccountDeletionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileSettingFragment_to_accountDeletionFragment)
  }
}
