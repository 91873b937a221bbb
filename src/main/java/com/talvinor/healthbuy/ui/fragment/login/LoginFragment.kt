/*
 * Shows the login screen, where Facebook, Google or guest sign-in moves the user on to the health
 * status survey or the home page. Each button starts loading and logs an analytics event. Facebook
 * and Google hand off through mainViewModel's startActivityForResultEvent, while guest calls
 * getGuestUser. Two observers decide where to go: one on loginViewModel.bodyInfoMenuLists sends
 * uninitialized signed-in users to the survey, and one on mainViewModel.currentUser sends ready
 * users home. The guest button clears loginViewModel.firstTimeToLogin, which the currentUser
 * observer reads for users whose id is 0.
 */
package com.talvinor.healthbuy.ui.fragment.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentLoginBinding
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.FirebaseRule
import com.talvinor.healthbuy.repository.LoginType
import com.talvinor.healthbuy.repository.ParamAction
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.profile.detail.MyHealthStatusInput
import com.talvinor.healthbuy.utils.Utils

class LoginFragment: HBBaseFragment() {
    private lateinit var binding: FragmentLoginBinding
    private lateinit var loginViewModel: LoginViewModel

    override fun initViewModel() {
        // The view model is scoped to this fragment and built by a factory that takes the
        // application.
        loginViewModel = ViewModelProvider(this, LoginViewModelFactory(requireActivity().application))[LoginViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Login is registered first, so the navigate event is built from the page list after this
        // page is added.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Login)
        sendFirebaseLogEvent(AcFireBaseAnalytics.getNavigateEvent(mainViewModel.lastFirebasePages))
    }

    override fun reloadPage() {
    }

    /**
     * The connectivity-card event is sent only when the rule's stored value equals
     * "UserTermsFragment" and the current user is not a default user. The rule is deleted in every
     * case, so a stored rule fires at most once.
     */
    private fun checkFirebaseRulesFire() {
        if (mainViewModel.firebaseRules.value?.get(FirebaseRule.ClickedHomePageHealthDataConnectivityCard) == "UserTermsFragment") {
            if (mainViewModel.currentUser.value != null && !(mainViewModel.currentUser.value as User).isDefaultUser) {
                sendFirebaseLogEvent(AcFireBaseAnalytics.getUserLoginByHealthDataConnectivityCardEvent(mainViewModel.currentUser.value?.id ?: 0))
            }
        }
        mainViewModel.deleteFirebaseRule(FirebaseRule.ClickedHomePageHealthDataConnectivityCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.facebookLogin.setOnClickListener {
            // Loading starts before the activity is asked to launch Facebook login. The target in
            // the lambda may be null, so it is called safely.
            mainViewModel.startLoading()
            sendFirebaseLogEvent(AcFireBaseAnalytics.getLoginEvent(LoginType.Facebook, ParamAction.BtnClicked, null, mainViewModel.lastFirebasePages))
            mainViewModel.startActivityForResultEvent.sendEvent {
                it?.startActivityForFacebookLogin()
            }
        }
        binding.googleLogin.setOnClickListener {
            mainViewModel.startLoading()
            sendFirebaseLogEvent(AcFireBaseAnalytics.getLoginEvent(LoginType.Google, ParamAction.BtnClicked, null, mainViewModel.lastFirebasePages))
            mainViewModel.startActivityForResultEvent.sendEvent {
                it?.startActivityForGoogleLogin()
            }
        }
        loginViewModel.bodyInfoMenuLists.observe(viewLifecycleOwner) {
            // a signed-in user that is not initialized yet goes to the health status survey
            val user = mainViewModel.currentUser.value
            // Ids -1 and 0 are excluded, so guest users (id 0) never take this survey path.
            if (user != null && user.id != -1 && user.id != 0 && !user.initialized) {
                checkIfHealthConnectAvailable()
                val bundle = Bundle()
                bundle.putInt("my_health_status_input_from", MyHealthStatusInput.Survey.ordinal)
                navigate(R.id.action_loginFragment_to_myHealthStatus, bundle)
            }
        }
        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            Log.e("LoginUI", "first time user $it")
            if (it != null) {
                if (!it.isDefaultUser) {
                    checkFirebaseRulesFire()
                }
                // A user with a nonzero id goes home only once initialized. An uninitialized one
                // is left to the survey observer above.
                if (it.id != 0) {
                    if (it.initialized) {
                        checkIfHealthConnectAvailable()
                        mainViewModel.popToMainPage(PopTo.Home)
                    }
                } else {
                    // For id 0, home is reached only after the tryout button has cleared
                    // firstTimeToLogin. An id-0 user that arrives while the flag is still true
                    // stays on this screen.
                    if (!loginViewModel.firstTimeToLogin) {
                        checkIfHealthConnectAvailable()
                        mainViewModel.popToMainPage(PopTo.Home)
                    }
                }
            }
        }
        binding.tryoutButton.setOnClickListener {
            // The flag is cleared before getGuestUser, so the resulting id-0 user passes the check
            // in the currentUser observer.
            loginViewModel.firstTimeToLogin = false
            mainViewModel.startLoading()
            mainViewModel.getGuestUser()
            sendFirebaseLogEvent(AcFireBaseAnalytics.getLoginEvent(LoginType.Guest, ParamAction.BtnClicked, null, mainViewModel.lastFirebasePages))
        }
        binding.tvVersionName.text = getString(R.string.profile_setting_version_number, ("1.18.0" + Utils.getVersionDisplaySuffix(requireContext())))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be inflated here, because onViewCreated reads the lateinit binding
        // right after.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }
}
