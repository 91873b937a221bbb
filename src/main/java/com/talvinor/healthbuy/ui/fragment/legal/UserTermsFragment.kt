/*
 * Shows the user terms in a WebView and uses an isLoginFlow argument, true by default, to choose
 * between two layouts. In the login flow it offers trying the app as a guest or agreeing and going
 * to login; otherwise only a back header appears. The guest button requests a guest user and logs
 * an analytics event. A currentUser observer sends the app home once a user with a platform
 * arrives after a guest click. Each resume records the page and logs a navigate event.
 */
package com.talvinor.healthbuy.ui.fragment.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentUserTermsBinding
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.FirebaseRule
import com.talvinor.healthbuy.repository.LoginType
import com.talvinor.healthbuy.repository.ParamAction
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.WebViewClientListener

class UserTermsFragment : HBBaseFragment() {
    private lateinit var binding: FragmentUserTermsBinding

    private lateinit var userTermViewModel: UserTermViewModel

    /**
     * The factory lets the view model receive the Application; scoping it to this fragment keeps
     * userClickedGuest across configuration changes.
     */
    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = UserTermViewModelFactory(application)
        userTermViewModel =
            ViewModelProvider(this, viewModelFactory)[UserTermViewModel::class.java]
    }

    override fun reloadPage() {
        binding.webviewUserterm.clearCache(true)
        binding.webviewUserterm.loadUrl(getString(R.string.url_user_term))
        binding.webviewUserterm.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // The page is recorded before lastFirebasePages is read for the event, and since this runs
        // on every resume, returning from another screen logs again.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.UserTerm)
        sendFirebaseLogEvent(AcFireBaseAnalytics.getNavigateEvent(mainViewModel.lastFirebasePages))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()

        var isLoginFlow = true
        // requireArguments throws IllegalStateException when no arguments were passed; that is
        // caught and the true default stands, so the screen then behaves as the login flow.
        try {
            isLoginFlow = requireArguments().getBoolean("isLoginFlow", true)
        } catch (ex: IllegalStateException) {
        }

        if (!isLoginFlow) {
            // Outside the login flow both action buttons are hidden and the back header replaces
            // the plain one, with its whole area acting as the back button.
            binding.tryoutButton.visibility = View.GONE
            binding.agreedTermsButton.visibility = View.GONE
            binding.clTopUserTermWithBack.visibility = View.VISIBLE
            binding.clTopUserTerm.visibility = View.GONE
            binding.clTopUserTermWithBack.setOnClickListener {
                navigateUp()
            }
        } else {
            binding.clTopUserTermWithBack.visibility = View.GONE
            binding.clTopUserTerm.visibility = View.VISIBLE
        }

        binding.webviewUserterm.webViewClient =
            HBWebViewClient(object : WebViewClientListener {
                override fun webViewStatus(status: HBWebViewStatus, url: String?) {
                    when (status) {
                        HBWebViewStatus.OnPageStart -> mainViewModel.startLoading()
                        HBWebViewStatus.OnPageFinished -> mainViewModel.stopLoading()
                    }
                }

                override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
                }

            })

        val currentUser = mainViewModel.currentUser
        // Runs for each currentUser value while the view lives, but acts only when the view
        // model's userClickedGuest holds a non-null value; a user whose platform is null or empty
        // is ignored until a later value has one.
        currentUser.observe(viewLifecycleOwner) {
            val userClickedGuest = userTermViewModel.userClickedGuest.value
            if (userClickedGuest != null) {
                if (it.platform.isNullOrEmpty()) {
                    return@observe
                } else {
                    checkIfHealthConnectAvailable()
                    mainViewModel.popToMainPage(PopTo.Home)
                }
            }
        }

        // Navigation home is left to the currentUser observer; this handler only requests the
        // guest user and logs the click against the last recorded page.
        binding.tryoutButton.setOnClickListener {
            userTermViewModel.getGuestUser()
            val logEvents =
                AcFireBaseAnalytics.getLoginEvent(
                    LoginType.Guest,
                    ParamAction.BtnClicked,
                    null,
                    mainViewModel.lastFirebasePages
                )
            sendFirebaseLogEvent(logEvents)
        }

        binding.agreedTermsButton.setOnClickListener {
            // A rule holding "HomeFragment" is rewritten with this fragment's simple class name;
            // any other value, or no rules map at all, deletes the rule, and in both cases the app
            // moves to login.
            if (mainViewModel.firebaseRules.value?.get(FirebaseRule.ClickedHomePageHealthDataConnectivityCard) == "HomeFragment") {
                mainViewModel.addFirebaseRule(
                    FirebaseRule.ClickedHomePageHealthDataConnectivityCard,
                    javaClass.simpleName

                )
            } else mainViewModel.deleteFirebaseRule(FirebaseRule.ClickedHomePageHealthDataConnectivityCard)

            navigate(R.id.action_userTermsFragment_to_loginFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentUserTermsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
