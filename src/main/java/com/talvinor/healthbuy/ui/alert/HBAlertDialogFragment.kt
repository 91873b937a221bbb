/*
 * Shows a non-cancelable alert dialog described by an HBDialogObject, which travels as a string in
 * the fragment arguments. newInstance stores that string, onCreateView reads it back, picks the
 * window background and calls initView, which lays out the icon, up to three text lines and the
 * bottom buttons. A button click or the auto-dismiss timer sends a result to an HBBaseFragment
 * parent, or to MainActivity when there is no parent fragment, and then dismisses. The
 * activity-scoped MainActivityViewModel's isDialogShowing flag is set true once the view is built
 * and set false when a button or the timer closes the dialog.
 */
package com.talvinor.healthbuy.ui.alert

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentDialogCircularCornerBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.model.HBDialogButton
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.HashMap

class HBAlertDialogFragment : BaseDialogFragment() {

    /**
     * Comes from the activity's ViewModelProvider, so the same instance is seen by MainActivity
     * and its other fragments.
     */
    private lateinit var mainViewModel: MainActivityViewModel
    /**
     * Set only in onCreateView from the arguments; initView checks isInitialized before using it.
     */
    private lateinit var dialogObj: HBDialogObject

    /**
     * These four are assigned in setBottomButtonByType, which initView calls, so they are unset
     * before initView has run.
     */
    private lateinit var bottomSingleButton:LinearLayout
    private lateinit var bottomDoubleButton:ConstraintLayout
    private lateinit var bottomDoubleLeftButton:ConstraintLayout
    private lateinit var bottomDoubleRightButton:ConstraintLayout


    /**
     * The duration is countSecond * 1000L milliseconds, so 3 becomes 3000 ms. The 1000L keeps the
     * product in Long. The ticks do nothing; only onFinish matters.
     */
    private fun startCountDownToDismiss(countSecond: Int) {
        object : CountDownTimer(countSecond * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() { // When the timer expires
                try {
                    // The result and the dismiss are skipped once the parent fragment manager is
                    // destroyed. An IllegalStateException from a late dismiss is recorded, not
                    // rethrown.
                    if (!parentFragmentManager.isDestroyed) {
                        sendOnActivityDialogResult(dialogObj.requestCode, Activity.RESULT_OK, dialogObj.mapData)
                        dismissAllowingStateLoss()
                    }
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // Cleared whether or not the dismiss above ran.
                mainViewModel.isDialogShowing = false
            }
        }.start()
    }

    /**
     * Returns false only when no dialog object was restored, and the caller then dismisses. The
     * icon must be resolved before the texts, because each text's spacer checks the visibility of
     * the views above it.
     */
    private fun initView(view: View): Boolean {
        if (!this::dialogObj.isInitialized) { return false }

        val bigTextView: TextView = view.findViewById(R.id.dialog_Big_Word)
        val mediumTextView: TextView = view.findViewById(R.id.dialog_Medium_Word)
        val smallTextView: TextView = view.findViewById(R.id.dialog_Small_Word)
        val iconConstraintLayout: ConstraintLayout = view.findViewById(R.id.cl_dialog_image_or_animation)
        val iconLottieAnimation: LottieAnimationView = view.findViewById(R.id.dialog_animation)
        val iconImageView: ImageView = view.findViewById(R.id.dialog_image)
        val topSpaceForHaveBigTextView: View = view.findViewById(R.id.dialog_Big_Word_Top_Space)
        val topSpaceForHaveMediumTextView: View  = view.findViewById(R.id.dialog_Medium_Word_Top_Space)
        val topMargin: View  = view.findViewById(R.id.v_top_margin)
        val topSpaceForHaveSmallTextView: View  = view.findViewById(R.id.dialog_Small_Word_Top_Space)
        val iCoin: ImageView  = view.findViewById(R.id.ivCoinButton)

        if (dialogObj.showRightPaymentIcon) {
            iCoin.visibility = View.VISIBLE
        } else {
            iCoin.visibility = View.GONE
        }
        // When an icon is shown, showTopMargin is forced to false on dialogObj, so the icon
        // replaces the top margin. If both a Lottie file and a picture are set, both views become
        // visible.
        if (dialogObj.lottieFileName != null) {
            iconConstraintLayout.visibility = View.VISIBLE
            iconLottieAnimation.visibility = View.VISIBLE
            iconLottieAnimation.setAnimation(dialogObj.lottieFileName)
            iconLottieAnimation.playAnimation()
            dialogObj.showTopMargin = false
        }
        if (dialogObj.pictureId != null) {
            iconConstraintLayout.visibility = View.VISIBLE
            iconImageView.visibility = View.VISIBLE
            iconImageView.setImageResource(dialogObj.pictureId!!)
            dialogObj.showTopMargin = false
        }

        if (dialogObj.showTopMargin) {
            topMargin.visibility = View.VISIBLE
        } else {
            topMargin.visibility = View.GONE
        }
        // Back presses and outside touches cannot close it. Only the buttons or the timer can.
        this.isCancelable = false

        // The spacer above the big text appears only if the icon container is visible. For
        // example, with an icon and big text the spacer shows, and with big text alone the text
        // sits flush at the top.
        dialogObj.bigText?.let { bigTextString ->
            if (iconConstraintLayout.visibility==View.VISIBLE) {
                topSpaceForHaveBigTextView.visibility = View.VISIBLE
            }
            bigTextView.visibility = View.VISIBLE
            bigTextView.text = bigTextString.text
            bigTextView.setTypeface(null, bigTextString.typeface)
            bigTextView.setTextColor(ContextCompat.getColor(requireContext(),
                bigTextString.colorId))
        }

        // The medium text gets its spacer if the icon or the big text is already visible.
        dialogObj.mediumText?.let { mediumTextString ->
            if (iconConstraintLayout.visibility==View.VISIBLE
                || bigTextView.visibility == View.VISIBLE) {
                topSpaceForHaveMediumTextView.visibility = View.VISIBLE
            }
            mediumTextView.visibility = View.VISIBLE
            mediumTextView.text = mediumTextString.text

            mediumTextView.setTypeface(null, mediumTextString.typeface)
            mediumTextView.setTextColor(ContextCompat.getColor(requireContext(),
                mediumTextString.colorId))
        }

        // The small text gets its spacer if any of the icon, big or medium text is visible.
        dialogObj.smallText?.let { smallTextString ->
            if (iconConstraintLayout.visibility==View.VISIBLE
                || bigTextView.visibility == View.VISIBLE
                || mediumTextView.visibility == View.VISIBLE
            ) {
                topSpaceForHaveSmallTextView.visibility = View.VISIBLE
            }
            smallTextView.visibility = View.VISIBLE
            smallTextView.text = smallTextString.text
            smallTextView.setTypeface(null, smallTextString.typeface)
            smallTextView.setTextColor(ContextCompat.getColor(requireContext(),
                smallTextString.colorId))
        }
        // A buttonless dialog has no other way to close, so a missing timeout defaults to 3
        // seconds. An explicit value is kept.
        if (dialogObj.buttonType == HBDialogButtonType.None) {
            // Without buttons the dialog dismisses itself, by default after 3 seconds
            if (dialogObj.countSecondsToDismiss == null) {
                dialogObj.countSecondsToDismiss = 3
            }
        }
        // The timer also runs for Single and Double dialogs when countSecondsToDismiss was set.
        // Whichever fires first, the timer or a click, delivers the result.
        dialogObj.countSecondsToDismiss?.let { countSecondToDismiss ->
            startCountDownToDismiss(countSecondToDismiss)
        }
        setBottomButtonByType(view)
        return true
    }

    /**
     * The order matters. dialogObj must be restored from the arguments before the background
     * choice and initView read buttonType.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentDialogCircularCornerBinding =
            FragmentDialogCircularCornerBinding.inflate(inflater, container, false)
        val view: View = binding.root
        mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        // Removes the dialog title bar; it is requested before the view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        arguments?.getString(DIALOG_OBJ_KEY)?.let { stringDialogData ->
            Utils.convertStringToDataClass(stringDialogData, HBDialogObject::class.java)?.let { data ->
                dialogObj = data
            }
        }

        // Buttonless dialogs get a transparent window. Others use the rounded dialog_circular
        // background.
        when(dialogObj.buttonType) {
            HBDialogButtonType.None -> {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            else -> {
                dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_circular)
            }
        }
        if (!initView(view)) {
            dismissAllowingStateLoss()
            return null
        }
        // Set only after a successful initView. The stored internet error message is reset to an
        // empty string whenever a dialog is shown.
        mainViewModel.isDialogShowing = true
        mainViewModel.internetErrorMessage = ""
        return view
    }

    // region deliver dialog result to the parent fragment, or to MainActivity if there is none
    private fun sendOnActivityDialogResult(requestCode: Int, resultCode: Int, data: HashMap<String, String>?) {
        // Each map entry becomes a string extra. A null map yields an Intent with no extras.
        val returnIntent = Intent()
        data?.let {
            for((k,v) in it) {
                returnIntent.putExtra(k,v)
            }
        }
        // Any non-null parent fragment takes this branch. If that parent is not an HBBaseFragment,
        // the result goes nowhere and MainActivity is not called. The activity path runs only when
        // there is no parent fragment.
        parentFragment?.let { fg ->
            if (fg is HBBaseFragment) {
                fg.onDialogResult(requestCode,resultCode, returnIntent)
            }
        } ?: try {
            (requireActivity() as MainActivity).onActivityDialogResult(requestCode, resultCode, returnIntent)
        } catch (e: IllegalAccessException) {
            Log.e("HBAlert", e.toString())
        }
    }
    // endregion

    private fun setBottomButtonByType(view: View) {
        // The views are looked up from the layout on each call and are wired according to
        // buttonType.
        val bottomButtonCenter: TextView = view.findViewById(R.id.tv_button)
        bottomSingleButton = view.findViewById(R.id.dialog_Bottom_Single_Button)
        bottomDoubleButton = view.findViewById(R.id.dialog_Bottom_Double_Button)

        bottomDoubleLeftButton = view.findViewById(R.id.cl_bottom_left_button)
        bottomDoubleRightButton = view.findViewById(R.id.cl_bottom_right_button)
        val bottomButtonLeft: TextView = view.findViewById(R.id.tv_bottom_left_button)
        val bottomButtonRight: TextView = view.findViewById(R.id.tv_bottom_right_button)


        // No buttons are shown, so closing relies on the countdown set up in initView.
        when(dialogObj.buttonType) {
            HBDialogButtonType.None -> {
                bottomSingleButton.visibility = View.GONE
                bottomDoubleButton.visibility = View.GONE
            }
            HBDialogButtonType.Single -> {
                bottomSingleButton.visibility = View.VISIBLE
                bottomDoubleButton.visibility = View.GONE
                // Without buttonSingleText, the layout's own label stays.
                dialogObj.buttonSingleText?.let { bottomButtonCenter.text = it }
                bottomSingleButton.tag = HBDialogButton.Center
                bottomSingleButton.setOnClickListener {
                    // When clickedAndRefreshed is set, the view model is signalled before the
                    // result is sent. Single returns Activity.RESULT_OK, which is -1.
                    if (dialogObj.clickedAndRefreshed) mainViewModel.setHBDialogOkClicked()
                    sendOnActivityDialogResult(dialogObj.requestCode, Activity.RESULT_OK, dialogObj.mapData)
                    mainViewModel.isDialogShowing = false
                    dismissAllowingStateLoss()
                }
            }
            HBDialogButtonType.Double -> {
                bottomDoubleButton.visibility = View.VISIBLE
                bottomSingleButton.visibility = View.GONE
                bottomDoubleLeftButton.tag = HBDialogButton.Left
                bottomDoubleRightButton.tag = HBDialogButton.Right
                bottomDoubleLeftButton.setOnClickListener {
                    // The two buttons report the ordinal of HBDialogButtonClicked as the result
                    // code, not RESULT_OK. Ordinals are never negative, so they cannot collide
                    // with RESULT_OK (-1). Receivers must compare against those ordinals.
                    sendOnActivityDialogResult(dialogObj.requestCode,
                        HBDialogButtonClicked.DoubleLeft.ordinal,
                        dialogObj.mapData
                    )
                    mainViewModel.isDialogShowing = false
                    dismissAllowingStateLoss()
                }
                bottomDoubleRightButton.setOnClickListener {
                    sendOnActivityDialogResult(dialogObj.requestCode,
                        HBDialogButtonClicked.DoubleRight.ordinal,
                        dialogObj.mapData
                    )
                    mainViewModel.isDialogShowing = false
                    dismissAllowingStateLoss()
                }

                // Label and colour change only when the text object is provided. Otherwise the
                // layout defaults remain.
                dialogObj.buttonDoubleLeftText?.let { buttonText ->
                    bottomButtonLeft.text = buttonText.text
                    bottomButtonLeft.setTextColor(ContextCompat
                        .getColor(requireContext(), buttonText.colorId))
                }
                dialogObj.buttonDoubleRightText?.let { buttonText ->
                    bottomButtonRight.text = buttonText.text
                    bottomButtonRight.setTextColor(ContextCompat
                        .getColor(requireContext(), buttonText.colorId))
                }
            }
        }

    }

    companion object {
        private const val DIALOG_OBJ_KEY = "dialog_obj_key"
        /**
         * Use this to create the dialog. onCreateView reads the object only from the
         * DIALOG_OBJ_KEY argument, which holds it as a string produced by
         * Utils.convertDataClassToString.
         */
        fun newInstance(dialogObj: HBDialogObject): HBAlertDialogFragment {
            val fragment = HBAlertDialogFragment()
            val args = Bundle()
            args.putString(DIALOG_OBJ_KEY, Utils.convertDataClassToString(dialogObj))
            fragment.arguments = args
            return fragment
        }
    }
}
