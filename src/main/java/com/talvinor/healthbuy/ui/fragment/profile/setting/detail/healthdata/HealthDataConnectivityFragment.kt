/*
 * Shows the screen for linking health data and switches its connect button between connected and
 * disconnected styles. The shared main view model's fit data drives the button style and the
 * linked email. Tapping the row opens a detail screen when calories are present, and otherwise
 * starts a permission request. Users whose userType is "facebook" first see a two-button dialog,
 * whose choice comes back through onDialogResult under request code 1011. On each resume, if
 * permission is already held but the email label is hidden, the request is made again.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.healthdata

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.HealthDataConnectivityFragmentBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class HealthDataConnectivityFragment : HBBaseFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: HealthDataConnectivityFragmentBinding
    private lateinit var viewModel: HealthDataConnectivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthDataConnectivityFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in the fragment's lifecycleScope, so the permission check and the follow-up request
        // are cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            val mainActivity = requireActivity() as MainActivity
            val hasPermission = mainActivity.hasHealthDataPermission()
            // A hidden email label is the only signal of "no linked account shown", because
            // showGoogleFitConnectButton(false) hides it.
            if(hasPermission) {
                // reconnect google account
                if(binding.tvGoogleFitConnectionEmail.visibility == View.GONE) {
                    // Passes the start of today as epoch milliseconds, the same arguments as the
                    // other two request sites.
                    mainActivity.requestHealthDataPermission(false, Utils.getTodayStartTime().time)
                }
            }
        }
        // Recorded on every resume, not only on first display.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileHealthDataConnectivity)
    }

    override fun initViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory).get(HealthDataConnectivityViewModel::class.java)
    }


    /**
     * Connected means green text, an outlined background and a visible email. Disconnected means
     * white text, a filled background and a hidden email.
     */
    private fun showGoogleFitConnectButton(isConnected: Boolean) {
        if(isConnected){
            binding.tvGoogleFitConnection.text = getString(R.string.health_data_connection_button_connected)
            binding.tvGoogleFitConnection.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_20BEB2))
            binding.clGoogleFitConnection.setBackgroundResource(R.drawable.default_color_small_line_rounded_corner_button)
            binding.tvGoogleFitConnectionEmail.visibility = View.VISIBLE
        }
        else {
            when (isConnected) {
                true -> {
                }
                false -> {
                    binding.tvGoogleFitConnection.text = getString(R.string.health_data_connection_button_disconnected)
                    binding.tvGoogleFitConnection.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
                    binding.clGoogleFitConnection.setBackgroundResource(R.drawable.default_full_button_rounded_corner_button)
                    binding.tvGoogleFitConnectionEmail.visibility = View.GONE

                }
            }
        }


    }


    override fun reloadPage() {
        // Nothing to reload on this page
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setMenuDown()


        // Observed with viewLifecycleOwner so updates stop once the view is destroyed. A non-null
        // calories value is what counts as connected.
        mainViewModel.hbFitData.observe(viewLifecycleOwner) { healthData ->
            showGoogleFitConnectButton(healthData.calories != null)
            // A null email leaves the label's previous text in place.
            healthData.email?.let { email ->
                binding.tvGoogleFitConnectionEmail.text = getString(R.string.health_data_connection_email, email)
            }
        }


        binding.clHealthDataConnectivityBack.setOnClickListener(OnSingleClickListener({
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }))

        binding.clGoogleFitRow.setOnClickListener(OnSingleClickListener({

            // Reads the current value at click time, and a null value is handled the same as null
            // calories.
            val healthData = mainViewModel.hbFitData.value

            if (healthData?.calories == null) {
                // These users get an explanation dialog before any permission request is made.
                if(mainViewModel.userType == "facebook"){
                     val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
                        buttonDoubleRightTextString = getString(R.string.alert_dialog_understand_button)
                        buttonDoubleLeftTextString = getString(R.string.alert_dialog_bottom_button_cancel)

                        mediumTextString = getString(R.string.alert_dialog_hb_user_health_data_connection_title)
                        smallTextString = getString(R.string.alert_dialog_hb_user_health_data_connection_message)
                        // Must match the case in onDialogResult, or the user's choice is ignored.
                        requestCode = 1011
                    }

                    // show throws IllegalStateException once the fragment's state is saved. The
                    // error is then logged and sent to Crashlytics, and the dialog is skipped.
                    try {
                        val dialog = HBAlertDialogFragment.newInstance(dialogObject)
                        dialog.show(childFragmentManager, "")
                    } catch (e: IllegalStateException) {
                        Log.e("PhysicalProductUI", "the dialog show is after save , so should not show.")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }else{
                    with(requireActivity() as MainActivity) {
                        requestHealthDataPermission(false, Utils.getTodayStartTime().time)
                    }
                }
            }
            else{
                // Already connected, so the tap opens the detail screen instead of asking for
                // permission.
                navigate(R.id.action_healthDataConnectivityFragment_to_healthDataConnectivityDetailFragment)
            }
        }))
    }


    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)

        when (requestCode) {
            1011 -> {
                // The result code is the ordinal of the tapped button, so only the right button,
                // labelled as understood, continues. The left cancel button does nothing.
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal){
                    with(requireActivity() as MainActivity) {
                        requestHealthDataPermission(false, Utils.getTodayStartTime().time)
                    }
                }
            }
        }
    }
}
