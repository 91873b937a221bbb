package com.talvinor.healthbuy.ui.fragment.food

import android.util.Log
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.alert.HBAlertReviewDialogFragment
import com.talvinor.healthbuy.ui.alert.HBFoodRecordAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelector
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenu
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.FoodTrackerCardHolder
import com.talvinor.healthbuy.utils.HBToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val FOOD_DETAIL_UI_TAG = "FoodDetailUI"
private const val REVIEW_DIALOG = "review_dialog"
/**
 * Request codes tell the dialogs' results apart.
 */
private const val REQUEST_CODE_RECORD_FOOD = 1009
private const val PICTURE_ERROR_REQUEST_CODE = 91111

class FoodDetailFragment : HBBaseFragment() {
    private lateinit var binding: FoodDetailFragmentBinding
    private lateinit var viewModel: FoodViewModel
    private lateinit var foodTrackerCardHolder: FoodTrackerCardHolder

    private lateinit var foodDetailServingSizeSelector: FoodDetailServingSizeSelector

    private lateinit var foodDetailTrackingCardView: ConstraintLayoutHidingMenu
    private lateinit var foodDetailTrackingWarningSign: ConstraintLayoutHidingMenu
    private lateinit var foodReportBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private fun showReviewDialog(view: FoodDetailFragment, shown: Boolean){
        if(shown){
            HBAlertReviewDialogFragment.newInstance().show(childFragmentManager, REVIEW_DIALOG)
        }
    }

    private fun adjustTitleLayoutSpacing(view: FoodDetailFragment){
        val keepSpace = binding.vKeepSpace.layoutParams
        // Reserve the title's height plus the status bar's, since the title is drawn over the
        // content. For example, a 120px title under a 24px status bar gives a 144px spacer.
        keepSpace.height = binding.clFoodTitleLayout.height + binding.hbStatusBar.height
        binding.vKeepSpace.requestLayout()

        // Push the title below the status bar by that bar's height.
        binding.clFoodTitleLayout.y = binding.hbStatusBar.height.toFloat()
        binding.clFoodTitleLayout.requestLayout()
    }

    private fun updateScrollPosition(fragmentView: FoodDetailFragment, scrollView: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){
        fragmentView.setSavedScrollY(scrollY)
    }

    private fun showPictureErrorDialog(view: FoodDetailFragment, shown: String?){
        if (shown != null){
            val dialogObject = HBDialogObject(HBDialogButtonType.None)
            dialogObject.mediumTextString = getString(R.string.food_detail_food_report_error_while_getting_picture)
            dialogObject.requestCode = PICTURE_ERROR_REQUEST_CODE

            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "error_food_report")
        }
    }

    private fun updateKeeperImage(view: FoodDetailFragment, imageResId: Int?){
        val image = binding.ivHealthbuyKeeperTalk
        // Callers must pass a non-null id; the !! throws NullPointerException on null.
        image.setImageResource(imageResId!!)
    }

    private fun openFoodTrackingDeepLink(view: FoodDetailFragment, openFoodTracking: View){
        mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(false)
        mainViewModel.startDeepLinkWithUri(DeepLinkManager.getHomeFoodTrackingUri(requireContext()))
    }

    private fun updateSuitsYouVisibility(view: FoodDetailFragment, user: User){
        // Entries are handed over for every user, default or not, before the visibility is set.
        foodTrackerCardHolder.setEntries(user.isDefaultUser, user.foodEntries, user.dietaryReferenceIntakes)
        if(user.isDefaultUser){
            binding.clSuitsYou.visibility = View.GONE
            binding.tvFoodDefaultUserLoginButton.visibility = View.VISIBLE
        }else{
            binding.clSuitsYou.visibility = View.VISIBLE
            binding.tvFoodDefaultUserLoginButton.visibility = View.GONE
        }
    }

    private fun handleFoodReportSent(view: FoodDetailFragment, sent: Boolean?){
        // A null value is ignored. The sheet collapses on either result, and only a successful
        // send shows the toast.
        sent?.let{reportSent->
            foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if(reportSent){
                // show toast
                HBToast(requireActivity(), getString(R.string.food_detail_food_report_send_finish)).show()
                viewModel.setFoodReportSentShowed()
            }
        }
    }

    private fun showServingSizeSelector(view: FoodDetailFragment, showServingSizeSelector: View){
        // An IllegalArgumentException from show() is only logged, so the selector stays hidden.
        try {

            foodDetailServingSizeSelector.show()
        } catch (e:IllegalArgumentException){
            Log.d(FOOD_DETAIL_UI_TAG, "maybe it's in internet connection just wait until later")
        }
    }


    private fun popToLogin(view: FoodDetailFragment, popToLogin: View){
        mainViewModel.popToUserTermToLogin()
    }

    private fun resizeMainReasonSpace(view: FoodDetailFragment, size: Size?){
        // Null sizes are ignored. The view model value is cleared, but the captured size is still
        // applied.
        size?.let{mainReasonSize->
            viewModel.resizeHeight(null)
            binding.vKeepSpaceMainReason.layoutParams.height = mainReasonSize.height
            binding.vKeepSpaceMainReason.requestLayout()
        }
    }

    private fun hideTrackingMenus(view: FoodDetailFragment, hideMenus: View){
        // Hides both menus; hideWarningSign hides only the warning sign.
        foodDetailTrackingCardView.hide()
        foodDetailTrackingWarningSign.hide()
    }

    private fun hideWarningSign(view: FoodDetailFragment, hideWarningSign: View){
        foodDetailTrackingWarningSign.hide()
    }


    private fun onRecordFoodClick(view: FoodDetailFragment, recordFood: View){

        // The trailing () runs this lambda at once, so its locals stay inside it.
        variables@{
            var alertDialog: DialogFragment? = null
            val currentUser:User? = mainViewModel.currentUser.value
            // A null current user fails this check too and gets the login prompt.
            if(currentUser?.isDefaultUser == false) {
                // user logged in (so that we can track food entry)
                val dialogObject = HBDialogObject(HBDialogButtonType.Double)
                dialogObject.setButtonDoubleLeftTextString(getString(R.string.alert_dialog_bottom_button_cancel))
                dialogObject.setButtonDoubleRightTextString(getString(R.string.alert_dialog_bottom_button_record))
                dialogObject.mediumTextString = getString(R.string.alert_dialog_record_food_title)
                val message = getString(R.string.alert_dialog_record_food_message,
                        viewModel.currentFood.value?.data?.name,
                        binding.tvServingSizeValue.text,
                        viewModel.currentFood.value?.let{it.data?.getFoodQuantifier(requireContext())}?:getString(R.string.food_detail_food_serving_serving_size_name),
                    viewModel.currentFood.value?.data?.intakeString
                )
                dialogObject.smallTextString = HBDialogStringBuilder(message, R.color.black_494b4c)
                dialogObject.requestCode = REQUEST_CODE_RECORD_FOOD
                alertDialog = HBFoodRecordAlertDialogFragment.newInstance(dialogObject)

            } else{
                // user not logged in
                val dialogObject = HBDialogObject(HBDialogButtonType.Double)
                dialogObject.setButtonDoubleLeftTextString(getString(R.string.alert_dialog_bottom_button_cancel))
                dialogObject.setButtonDoubleRightTextString(getString(R.string.alert_dialog_bottom_button_login))
                dialogObject.mediumTextString = getString(R.string.alert_dialog_title_need_login)
                dialogObject.setSmallTextString(getString(R.string.alert_dialog_login_to_use_food_entry))
                dialogObject.requestCode = 10001
                alertDialog = HBAlertDialogFragment.newInstance(dialogObject)

            }
            alertDialog?.let{dialog->
                try{
                    dialog.show(childFragmentManager, "")
                }catch (e:IllegalStateException){
                    Log.e(FOOD_DETAIL_UI_TAG, "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }()
    }

}
