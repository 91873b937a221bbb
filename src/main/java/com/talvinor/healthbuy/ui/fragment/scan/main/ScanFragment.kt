/*
 * Runs the barcode scan screen. It checks camera permission when the view is created and on each
 * resume, and starts the scanner once permission is granted. MainActivity does the actual scanning
 * through startZxingScanning and stopZxingScanning. Barcodes arrive through the shared
 * mainViewModel.barCodeResult, are passed to the local ScanViewModel, and the shared value is then
 * reset to null. A pending my-food bundle in the shared model triggers navigation. onPause stops
 * the scanner and resets the card and the current product.
 */
package com.talvinor.healthbuy.ui.fragment.scan.main

import android.Manifest
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.ScanFragmentBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

import java.lang.Thread.sleep

class ScanFragment : HBBaseFragment() {
    private lateinit var binding: ScanFragmentBinding
    private lateinit var viewModel: ScanViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadPage() {

    }

    /**
     * Waits 500 ms on a new thread, then works on the UI thread. The scanner starts only if the
     * last recorded resumed page is still Scan, so a start that lands after the user has left the
     * page does nothing. This method is called from onViewCreated, onResume and the permission
     * observer, so several delayed starts can be queued; the page check is the only gate.
     */
    private fun resetBarCodeAction() {
        Thread {
            // Wait briefly before starting the scanner on the UI thread
            sleep(500)
            // If the fragment has detached during the wait, activity is null and the thread ends
            // without touching the UI.
            val activity = activity ?: return@Thread
            activity.runOnUiThread {
                val currentPage =
                    mainViewModel.onResumeFirebasePages.value?.lastOrNull()
                if (currentPage == FirebasePages.Scan) {
                    binding.clNoneCameraPermissionScreen.visibility =
                        View.GONE
                    (activity as MainActivity).startZxingScanning()
                    viewModel.clearCurrentProduct()
                    // The card is raised only while the shared scanViewFirstShowed flag is false.
                    if (!mainViewModel.scanViewFirstShowed) {
                        viewModel.setCardUp(true)
                    }
                }
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Scan must be recorded before resetBarCodeAction runs, because its delayed check reads
        // the last entry of this list.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Scan)
        mainViewModel.setCurrentMainPage(PopTo.Scan)
        mainViewModel.setMenuUp()

        val isFDUNeedToFoodTracking =
            mainViewModel.isFDUNeedToFoodTracking.value
        // A pending food-tracking redirect is consumed once: the flag is cleared, the page switch
        // is requested, and the scanner is not started.
        if (isFDUNeedToFoodTracking != null && isFDUNeedToFoodTracking) {
            mainViewModel.setIsFDUNeedToFoodTracking(false)
            mainViewModel.getMyFoodLimitAndSwitchPage()
            return
        }
        // requireActivity throws IllegalStateException when the fragment is not attached; that
        // case is only logged.
        try {
            requireActivity().run {
                val cameraPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )
                if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    resetBarCodeAction()
                }
            }
        } catch (e: IllegalStateException) {
            Log.e("ScanUI", "error onResume $e")
        }
    }

    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = ScanViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ScanViewModel::class.java]
    }

    private fun openMyFoodPageFromScan(bundle: Bundle) {
        navigate(R.id.action_navigation_scan_to_myFoodAdditionFragment, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val permissionCheck = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        )
        // Without permission, MainActivity is asked to request it, and the answer comes back later
        // through the getCameraPermission observer below.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (activity is MainActivity) {
                activity.askForCameraPermission()
            }
        } else {
            resetBarCodeAction()
        }
        val myFoodSendingBundle = mainViewModel.myFoodSendingBundle
        // The bundle is reset to null after navigating, so the same value redelivered to a
        // recreated view does not navigate twice.
        myFoodSendingBundle.observe(viewLifecycleOwner) { bundle: Bundle? ->
            if (bundle != null) {
                openMyFoodPageFromScan(bundle)
                mainViewModel.setMyFoodSendingBundle(null)
            }
        }
        val cameraPermission = mainViewModel.getCameraPermission()
        cameraPermission.observe(viewLifecycleOwner) {
            // No answer yet (null) is treated like a denial and shows the no-permission screen.
            if (it == null || it != PackageManager.PERMISSION_GRANTED) {
                binding.clNoneCameraPermissionScreen.visibility =
                    View.VISIBLE
            } else {
                resetBarCodeAction()
            }
        }
        binding.clGoPermissionSetting.setOnClickListener {
            // Fills the settings-path string resource with this package name and opens the
            // system's app details page, where the camera permission can be granted by hand.
            val stringURI = getString(
                R.string.application_setting_path,
                requireActivity().packageName
            )
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse(
                    stringURI
                )
            )
            intent.addCategory(CATEGORY_DEFAULT)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        val barcodeResult = mainViewModel.barCodeResult
        // Each barcode is consumed once: it is forwarded to ScanViewModel, and then the shared
        // value is set back to null.
        barcodeResult.observe(viewLifecycleOwner) { result: String? ->
            if (result != null) {
                viewModel.setZxingResult(result)
                mainViewModel.barCodeResult(null)
            }

        }

        viewModel.clearCurrentProduct()

    }


    /**
     * Undoes what resetBarCodeAction set up: stops the scanner in MainActivity, lowers the card
     * and clears the current product.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().runOnUiThread {
            (requireActivity() as MainActivity).stopZxingScanning()
        }
        viewModel.setCardUp(false)
        viewModel.clearCurrentProduct()
    }

}
