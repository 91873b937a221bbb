/*
 * Shows one food's detail page and lets the user act on it: the traffic-light status and main
 * reason, nutrient rows, a list of reasons, paged recommendations, a serving-size selector,
 * recording the food into food tracking, a favorite toggle, a two-step error report with picture
 * uploads, and a keeper that reads the food aloud. FoodViewModel and the shared main view model
 * publish LiveData that onViewCreated observes, and the companion's handlers receive the fragment
 * as a parameter and write into its binding and lateinit fields. Taps flow back the other way into
 * view-model calls, while dialogs shown on childFragmentManager return through onDialogResult,
 * keyed by request code. viewModel is assigned in initViewModel, so that hook has to run before
 * onViewCreated registers its observers. Report pictures live in a mutable list owned by the main
 * view model, which is edited in place and republished with setReportObjectList.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.animation.Animator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.Engine
import android.speech.tts.UtteranceProgressListener
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.databinding.FoodReasonListItemBinding
import com.talvinor.healthbuy.databinding.NutrientsLayoutBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.FoodUserLightReasonResult
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.network.utils.CurrentResultMethod
import com.talvinor.healthbuy.network.utils.HBErrorCode
import com.talvinor.healthbuy.network.utils.HBResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.Food
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.Nutrient
import com.talvinor.healthbuy.repository.model.Nutrients
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.alert.HBAlertReviewDialogFragment
import com.talvinor.healthbuy.ui.alert.HBFoodRecordAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelector
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelectorListener
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenu
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenuListener
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.FoodTrackerCardHolder
import com.talvinor.healthbuy.utils.FoodTrackerCardType
import com.talvinor.healthbuy.utils.HBPhotoUploadUtils
import com.talvinor.healthbuy.utils.HBSwipeDetector
import com.talvinor.healthbuy.utils.HBSwipeDetectorListener
import com.talvinor.healthbuy.utils.HBToast
import com.talvinor.healthbuy.utils.HBViewSizeChangeListener
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.talvinor.healthbuy.utils.Utils
import com.google.android.gms.ads.AdSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/**
 * Log tag for this page's UI log lines; a few branches log under other literal tags instead.
 */
private const val FOOD_DETAIL_UI_TAG = "FoodDetailUI"
/**
 * Fragment tag under which showReviewDialog adds HBAlertReviewDialogFragment to
 * childFragmentManager.
 */
private const val REVIEW_DIALOG = "review_dialog"
/**
 * Request code carried by the record-food dialog built in onRecordFoodClick; onDialogResult
 * records the food only when this code comes back with the right button of the double-button
 * dialog.
 */
private const val REQUEST_CODE_RECORD_FOOD = 1009
/**
 * Request code of the picture-error dialog from showPictureErrorDialog; when it returns RESULT_OK,
 * onDialogResult resets the report picture in Failed status so that it can be picked again.
 */
private const val PICTURE_ERROR_REQUEST_CODE = 91111

/**
 * Screen hooks come from HBBaseFragment: reloadPage and initViewModel are overridden here, while
 * mainViewModel, getMainViewModel, navigate, setSavedScrollY and the Firebase helpers are
 * inherited and used as given.
 */
class FoodDetailFragment : HBBaseFragment() {
    /**
     * Wraps the included food tracker card; its entries follow the user emitted by
     * viewModel.currentUser.
     */
    private lateinit var foodTrackerCardHolder: FoodTrackerCardHolder
    private lateinit var binding: FoodDetailFragmentBinding
    private lateinit var viewModel: FoodViewModel

    /**
     * Created in onViewCreated; handleFoodResult feeds it the food and reads back the serving
     * text, so it must exist before the first food result is handled.
     */
    private lateinit var foodDetailServingSizeSelector: FoodDetailServingSizeSelector
    /**
     * Slide-out panels for the tracking card and the eating warning; the close area hides both
     * together, and they are shown from the currentResult observer and from checkUserFoodTracking.
     */
    private lateinit var foodDetailTrackingCardView: ConstraintLayoutHidingMenu
    private lateinit var foodDetailTrackingWarningSign: ConstraintLayoutHidingMenu

    /**
     * Created lazily on the first keeper tap, set back to null when initialisation or the language
     * check fails so that the next tap tries again, and shut down in onDestroyView.
     */
    private var textToSpeech: TextToSpeech? = null

    /**
     * Report reason taken from the checked radio button's label; empty means no reason has been
     * chosen, which blocks both steps of onReportNextClick.
     */
    private var title = ""
    /**
     * Free-text report message mirrored from the text field by its TextWatcher and capped at 200
     * characters; it must be non-empty to send, and it must be empty to move from step one to step
     * two.
     */
    private var message = ""
    /**
     * Launch flags read from the arguments in initViewModel and passed on to getFoodById,
     * recordFoodWithServings, changeSelectServing and clickedFavorite.
     */
    private var isFromScan = false
    /**
     * Set by checkPreviousPageIsFromFoodTracking when the page shown before this one was
     * MyFoodCreation; it starts the automatic serving-then-record sequence in handleFoodResult.
     */
    private var fromMyFoodCreation = false
    /**
     * Second half of that sequence: true once the serving selector has been opened automatically,
     * so the next food result clicks the record button and clears both flags.
     */
    private var startServingSelection = false
    private var isMyFood = false
    /**
     * True between the favorite animation's start and its end or cancel; while it is true,
     * favorite clicks are ignored and getLottieFavorite returns null.
     */
    private var favoriteLottieRunning = false
    /**
     * False from callServerToChangeFavorite until foodFavorite emits again, so a second favorite
     * click cannot start while a request is pending.
     */
    private var favoriteResultBack = true

    /**
     * Built in foodReportControl with onReportButtonClick as its click callback; onReportUpdated
     * submits copies of the report picture list to it.
     */
    private lateinit var foodDetailReportAdapter: FoodReportPictureAdapter
    /**
     * Controls the error-report sheet; STATE_COLLAPSED is treated as closed, and reaching that
     * state resets the report form through the callback set in foodReportControl.
     */
    private lateinit var foodReportBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Fetches the food again with the same own-food and scan flags that were read from the
     * arguments.
     */
    override fun reloadPage() {
        viewModel.getFoodById(isMyFood = isMyFood, isFromScan = isFromScan)
    }

    override fun initViewModel() {
        // The factory gets the Application, and ViewModelProvider(this, ...) scopes the
        // FoodViewModel to this fragment, so the instance is kept across configuration changes and
        // shared by every observer below.
        val application = requireActivity().application
        val viewModelFactory = FoodViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[FoodViewModel::class.java]

        // Missing keys fall back to false; the flags are read before setArgument, which receives
        // isFromScan.
        arguments?.let {
            isFromScan = it.getBoolean("from_scan", false)
            isMyFood = it.getBoolean("from_my_food", false)
        }

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so arguments are a precondition of this page.
        viewModel.setArgument(requireArguments(), isFromScan)
    }


    override fun onResume() {
        super.onResume()
        // Registers this page in the main view model's resumed-page list on every resume;
        // checkPreviousPageIsFromFoodTracking reads the last entry of that list.
        getMainViewModel().addOnResumeFirebasePages(FirebasePages.FoodDataDetail)
        // When an ad size is known, the bottom spacer takes the ad's height in pixels (for
        // example, an ad 50 dp tall on a 3x screen gives 150 px); with no size yet, the spacer
        // keeps its layout height.
        val size: AdSize? = getMainViewModel().adSize.value
        size?.let {
            binding.vBottomAdSize.layoutParams = binding.vBottomAdSize.layoutParams.apply {
                height = size.getHeightInPixels(requireContext())
            }
            binding.vBottomAdSize.requestLayout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // here; the fragment container attaches the returned root.
        binding = FoodDetailFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from dialogs shown on childFragmentManager arrive here; each branch matches the
        // request code set where its dialog was built, then checks which button or result code
        // came back.
        super.onDialogResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_RECORD_FOOD) {
            // Track the food in the chosen meal and store its light
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                // The meal comes from the result intent through EatenSection.get; the food's light
                // is saved only when the current food has data and a non-null light.
                viewModel.recordFoodWithServings(
                    EatenSection.get(data).mealName,
                    isMyFood
                )
                viewModel.currentFood.value?.data?.light?.let { viewModel.saveFoodLight(it) }

            }
        } else if (requestCode == 20) {
            // Only RESULT_OK leads to Utils.startToPlayStore; other result codes for this request
            // are ignored.
            resultCode.takeIf { it == Activity.RESULT_OK }?.also {
                Utils.startToPlayStore(requireActivity())
            }
        } else if (requestCode == PICTURE_ERROR_REQUEST_CODE) {
            // Retry: reset the failed report picture so it can be uploaded again
            if (resultCode == Activity.RESULT_OK) {
                // The list is the main view model's own mutable list: the failed item is reset,
                // written back at its own index, and the whole list is republished, which runs
                // onReportUpdated.
                val list = getMainViewModel().getCurrentReportPicturesList()
                val failedItem =
                    HBPhotoUploadUtils.findReportPicture(list, ReportPictureStatus.Failed)
                failedItem?.takeIf { it != null }?.also {
                    it.resetToInit()
                    // Writing by index assumes that each picture's index equals its position,
                    // which orderThePictureList restores whenever it reorders.
                    list[it.index] = it
                    getMainViewModel().setReportObjectList(list)
                }

            }
        } else if (requestCode == 10001) {
            // Request 10001 comes from the guest branch of onRecordFoodClick, where the right
            // button is the login button.
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                getMainViewModel().popToUserTermToLogin()
            }
        } else if (requestCode == 100044) {
            // Request 100044 comes from the guest dialog in favoriteControl; here too the right
            // button leads to login.
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                getMainViewModel().popToUserTermToLogin()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // LiveData delivers values only once that lifecycle is started, after this method returns,
        // which is why observers registered near the top may use lateinit fields assigned further
        // down.
        super.onViewCreated(view, savedInstanceState)

        // Each true value shows a new dialog instance; a false value does nothing and does not
        // dismiss a dialog already shown.
        viewModel.reviewDialogShowing.observe(viewLifecycleOwner) { show ->
            showReviewDialog(this, show)
        }


        // Keep the spacer as tall as the status bar plus the title block
        binding.hbStatusBar.setHBViewSizeChangedListener(object: HBViewSizeChangeListener {
            // Runs on every size change of the status-bar view, so the spacer and the title
            // position follow it.
            override fun onChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                adjustTitleLayoutSpacing(this@FoodDetailFragment)
            }
        })

        // Only a top-to-bottom swipe acts, and only when isPositionNeedToClosePage allows it; it
        // then runs the back button's click path, which dispatches a back press.
        binding.nsFoodDetail.setOnTouchListener(HBSwipeDetector(object:
            HBSwipeDetectorListener {
            override fun onTopToBottomSwipe() {
                if (isPositionNeedToClosePage()) {
                    binding.vBack.callOnClick()
                }
            }

            override fun onBottomToTopSwipe() {}
            override fun onRightToLeftSwipe() {}
            override fun onLeftToRightSwipe() {}
        }))

        // Every scroll change saves the new vertical offset through setSavedScrollY; the other
        // offsets are not used.
        binding.nsFoodDetail.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateScrollPosition(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        // A non-null error message opens the picture-error dialog; the dialog shows a fixed
        // string, not the message itself.
        viewModel.foodReportErrorMessage.observe(viewLifecycleOwner) { message ->
            showPictureErrorDialog(this, message)
        }

        // Hands the keeper's frame drawables to the view model, which then emits resource ids
        // through currentSoundPicture.
        viewModel.setSoundPictureResources(
            listOf(
                R.drawable.ic_keeper_speaks_3,
                R.drawable.ic_keeper_speaks_1,
                R.drawable.ic_keeper_speaks_2
            )
        )

        // Each emitted id must be non-null, because updateKeeperImage unwraps it with !!.
        viewModel.currentSoundPicture.observe(viewLifecycleOwner) { resourceId ->
            updateKeeperImage(this, resourceId)
        }


        // Must run before the first food result is handled, since handleFoodResult reads
        // fromMyFoodCreation; it runs before this page's onResume adds its own entry, so the last
        // recorded page is the previous one.
        checkPreviousPageIsFromFoodTracking()



        // Clicking the card opens the food tracking home page through a deep link.
        foodTrackerCardHolder = FoodTrackerCardHolder(requireContext(), binding.cvFoodDetailFoodTrackerCard.root, FoodTrackerCardType.FoodDetail, getString(R.string.food_detail_food_tracking_card_to_food_tracking)).apply {
            setSingleClickListener(
                OnSingleClickListener({
                    openFoodTrackingDeepLink(this@FoodDetailFragment, it)
                })
            )

        }


        // Drives the tracker card's entries and, for guest users, swaps the recommendation block
        // for the login button.
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            updateSuitsYouVisibility(this, user)
        }

        // For a guest user the favorite animation starts at progress 0, the not-favorite frame; a
        // null user leaves it as laid out.
        val userData = getMainViewModel().currentUser.value

        userData?.let {
            if (it.isDefaultUser) {
                binding.lottieAnimationFavorite.progress = 0f
            }
        }

        // A non-null value closes the report sheet; true also shows the sent toast.
        viewModel.foodReportSent.observe(viewLifecycleOwner) { isReportSent ->
            handleFoodReportSent(this, isReportSent)
        }

        // favoriteControl registers the currentResult observer, whose GetNutritionResult branch
        // shows foodDetailTrackingCardView, a field assigned only further down; this works because
        // no value reaches the observer before this method returns.
        foodReportControl()
        favoriteControl()


        // The selector reports the chosen total servings to the view model, and the resulting food
        // comes back through currentFood and handleFoodResult.
        foodDetailServingSizeSelector = FoodDetailServingSizeSelector(
            requireActivity(),
            binding.clBsbFoodTrackingServingSizeSelector,
            object : FoodDetailServingSizeSelectorListener {
                override fun selection(totalServingSize: Double) {
                    viewModel.changeSelectServing(totalServingSize, isMyFood)
                }

                // The menu follows the selector: opening with animation moves the menu down, any
                // state with the selector hidden moves it up, and a shown selector that is not
                // animating changes nothing.
                override fun viewStatus(animationRunning: Boolean, showingView: Boolean) {
                    if (animationRunning && showingView) {
                        getMainViewModel().setMenuDown()
                    } else if(!showingView) {
                        getMainViewModel().setMenuUp()
                    }
                }
            },
            binding.vTransparentBottomSheet
        )

        // Also clicked from code by handleFoodResult when the user arrives from MyFoodCreation.
        binding.cvFoodDetailServing.setOnClickListener(
            OnSingleClickListener({
                showServingSizeSelector(this, it)
            })
        )

        // Visible only for guest users; it returns to the user-terms and login flow.
        binding.tvFoodDefaultUserLoginButton.setOnClickListener {
            popToLogin(this, it)
        }

        // The menu starts up; opening the serving selector or the report sheet moves it down
        // again.
        getMainViewModel().setMenuUp()

        // Warning-sign icon replaces the last character of the first text part
        val dailyValueSpan = SpannableStringBuilder()
        dailyValueSpan.append(getString(R.string.food_detail_adult_daily_value))
        // The ImageSpan covers the last character of the first string and replaces it with the
        // icon; for a first part 12 characters long, it spans index 11 to 12. The first string
        // must be non-empty, or the start index would be -1 and setSpan would throw.
        dailyValueSpan.setSpan(ImageSpan(requireContext(), R.drawable.ic_warning_sign, ImageSpan.ALIGN_BOTTOM), dailyValueSpan.length - 1, dailyValueSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        dailyValueSpan.append(getString(R.string.food_detail_adult_daily_value_2))

        binding.tvFoodNutritionAdultGet.text = dailyValueSpan

        // The notice and its dot are shown only for the user's own foods.
        when (isMyFood) {
            true -> {
                binding.tvNoneDataWillShow.isVisible = true

                binding.ivDotNoneDataWillShow.isVisible = true
            }
            false -> {
                binding.tvNoneDataWillShow.isVisible = false

                binding.ivDotNoneDataWillShow.isVisible = false
            }
        }

        // A non-null size sets the main-reason spacer height; the handler then clears the LiveData
        // so that the same size is not applied again.
        viewModel.resizeHeight.observe(viewLifecycleOwner) { newSize ->
            resizeMainReasonSpace(this, newSize)
        }

        // While the status is hidden, report the keeper card's bottom relative to the serving card
        binding.cardFoodDetailKeeper.setHBViewSizeChangedListener(object :
            HBViewSizeChangeListener {
            override fun onChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                // Acts only while the reasons are closed (showStatus false; null does nothing).
                // Example: a keeper card at y 900, a serving card at y 600 and a new height of 200
                // give fixHeight 300 and a reported size of (w, 500).
                if (viewModel.showStatus.value == false) {
                    val fixHeight =
                        (binding.cardFoodDetailKeeper.y - binding.cvFoodDetailServing.y).toInt()
                    viewModel.resizeHeight(Size(w, h + fixHeight))
                }
            }
        })


        // Tapping the close area hides both the tracking card and the warning sign.
        binding.llFoodDetailFoodTrackingCardCloseArea.setOnClickListener {
            hideTrackingMenus(this, it)
        }
        // Tapping the warning sign hides only the warning.
        binding.clFoodFoodTrackingEatingWarningSignContainer.setOnClickListener { view ->
            hideWarningSign(this, view)
        }
        // Each ConstraintLayoutHidingMenu wraps one container; the tracking card also dims the
        // shared transparent background view.
        foodDetailTrackingWarningSign = ConstraintLayoutHidingMenu(binding.clFoodFoodTrackingEatingWarningSignContainer)
        foodDetailTrackingCardView = ConstraintLayoutHidingMenu(binding.clFoodDetailFoodTrackingCard)
        foodDetailTrackingCardView.setAlphaBackGround(binding.vTransparentBottomSheet)
        foodDetailTrackingCardView.setListener(object : ConstraintLayoutHidingMenuListener {
            // After the card's animation ends, the warning container is laid out again.
            override fun endingAnimation() {
                binding.clFoodFoodTrackingEatingWarningSignContainer.requestLayout()
            }
        })

        // Debounced by OnSingleClickListener; also clicked from code at the end of the
        // MyFoodCreation sequence in handleFoodResult.
        binding.fabAddToFoodTracking.setOnClickListener(OnSingleClickListener({
            onRecordFoodClick(this, it)
        }))


        // Every food result, including those produced by serving changes, goes through
        // handleFoodResult.
        viewModel.currentFood.observe(viewLifecycleOwner) {
            handleFoodResult(this, it)
        }

        // Only the end event has an effect: it hides the coin overlay that setLottieAnimation made
        // visible. Start, repeat and cancel are only logged.
        val coinAnimationListener = object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Log.e("HBLottie", "repeat")
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.clAddCoin.isVisible = false

            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("HBLottie", "cancel")

            }

            override fun onAnimationStart(animation: Animator) {
                Log.e("HBLottie", "start")
            }

        }

        binding.lottieGetCoin.addAnimatorListener(coinAnimationListener)



        // Recommendations are split into pages of up to three in setRecommendation.
        viewModel.foodRecommendations.observe(viewLifecycleOwner) { list ->
            handleRecommendations(this, list)
        }



        // An empty reason list hides the see-why block entirely.
        viewModel.reasonList.observe(viewLifecycleOwner) { list ->
            handleSeeWhyList(this, list)
        }

        // Opens or closes the reason list depending on showStatus.
        binding.clSeeWhy.setOnClickListener { view ->
            toggleSeeWhy(this, view)
        }

        binding.vBack.setOnClickListener {
            goBack(this, it)
        }

        // A null Nutrients value leaves the rows as they are.
        viewModel.nutrients.observe(viewLifecycleOwner) { nutrients ->
            handleNutrients(this, nutrients)
        }


        // The keeper reads the food aloud
        binding.ivHealthbuyKeeperTalk.setOnClickListener(OnSingleClickListener({ setTextToSpeech() },1000L))

    }

    private fun showReviewDialog(fragment: FoodDetailFragment, shown: Boolean){
        if(shown){
            HBAlertReviewDialogFragment.newInstance().show(childFragmentManager, REVIEW_DIALOG)
        }
    }

    private fun adjustTitleLayoutSpacing(fragment: FoodDetailFragment){
        // The spacer height is the title block height plus the status bar height, for example 180
        // + 72 = 252 px; the title is then moved down by the status bar height so that it sits
        // just below it.
        val keepSpace = binding.vKeepSpace.layoutParams
        keepSpace.height = binding.clFoodTitleLayout.height + binding.hbStatusBar.height
        binding.vKeepSpace.requestLayout()

        binding.clFoodTitleLayout.y = binding.hbStatusBar.height.toFloat()
        binding.clFoodTitleLayout.requestLayout()
    }

    private fun updateScrollPosition(fragmentView: FoodDetailFragment, scrollView: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){
        fragmentView.setSavedScrollY(scrollY)
    }

    private fun showPictureErrorDialog(fragment: FoodDetailFragment, message: String?){
        // A null message means there is no error; the dialog's request code routes its result to
        // the retry branch of onDialogResult.
        if (message != null){
            val dialogObject = HBDialogObject(HBDialogButtonType.None)
            dialogObject.mediumTextString = getString(R.string.food_detail_food_report_error_while_getting_picture)
            dialogObject.requestCode = PICTURE_ERROR_REQUEST_CODE

            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "error_food_report")
        }
    }

    private fun updateKeeperImage(fragment: FoodDetailFragment, imageResId: Int?){
        val image = binding.ivHealthbuyKeeperTalk
        image.setImageResource(imageResId!!)
    }

    private fun openFoodTrackingDeepLink(fragment: FoodDetailFragment, clickedView: View){
        // Clears the MyFoodCreation-from-tracking flag before starting the deep link to the food
        // tracking home.
        mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(false)
        mainViewModel.startDeepLinkWithUri(DeepLinkManager.getHomeFoodTrackingUri(requireContext()))
    }

    private fun updateSuitsYouVisibility(fragment: FoodDetailFragment, user: User){
        // The card gets the guest flag, the eaten totals and the intake targets; guests see the
        // login button instead of the recommendation block.
        foodTrackerCardHolder.setEntries(user.isDefaultUser, user.foodEntries, user.dietaryReferenceIntakes)
        if(user.isDefaultUser){
            binding.clSuitsYou.visibility = View.GONE
            binding.tvFoodDefaultUserLoginButton.visibility = View.VISIBLE
        }else{
            binding.clSuitsYou.visibility = View.VISIBLE
            binding.tvFoodDefaultUserLoginButton.visibility = View.GONE
        }
    }

    private fun handleFoodReportSent(fragment: FoodDetailFragment, sent: Boolean?){
        // Null is ignored. Any non-null value collapses the report sheet, whose COLLAPSED callback
        // resets the form; only true shows the toast and reports it as shown through
        // setFoodReportSentShowed.
        sent?.let{reportSent->
            foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if(reportSent){
                // show toast
                HBToast(requireActivity(), getString(R.string.food_detail_food_report_send_finish)).show()
                viewModel.setFoodReportSentShowed()
            }
        }
    }

    private fun showServingSizeSelector(fragment: FoodDetailFragment, clickedView: View){
        // An IllegalArgumentException from show() is only logged, so the tap does nothing and the
        // selector stays closed.
        try {

            foodDetailServingSizeSelector.show()
        } catch (e:IllegalArgumentException){
            Log.d(FOOD_DETAIL_UI_TAG, "maybe it's in internet connection just wait until later")
        }
    }


    private fun popToLogin(fragment: FoodDetailFragment, clickedView: View){
        mainViewModel.popToUserTermToLogin()
    }

    private fun resizeMainReasonSpace(fragment: FoodDetailFragment, size: Size?){
        // Clears resizeHeight first, so the null that follows is skipped by the let; then applies
        // the height in pixels.
        size?.let{mainReasonSize->
            viewModel.resizeHeight(null)
            binding.vKeepSpaceMainReason.layoutParams.height = mainReasonSize.height
            binding.vKeepSpaceMainReason.requestLayout()
        }
    }

    private fun hideTrackingMenus(fragment: FoodDetailFragment, clickedView: View){
        foodDetailTrackingCardView.hide()
        foodDetailTrackingWarningSign.hide()
    }

    private fun hideWarningSign(fragment: FoodDetailFragment, clickedView: View){
        foodDetailTrackingWarningSign.hide()
    }


    /**
     * The body is a lambda that is invoked at once with (). A logged-in user gets the record
     * dialog, which summarises the name, serving count, unit and intake; a guest or a null user
     * gets a login dialog. Both results return through onDialogResult.
     */
    private fun onRecordFoodClick(fragment: FoodDetailFragment, clickedView: View){

        {
            var alertDialog: DialogFragment? = null
            val currentUser:User? = mainViewModel.currentUser.value
            // isDefaultUser == false is false for a null user, so an unknown user takes the login
            // branch.
            if(currentUser?.isDefaultUser == false) {
                // user logged in (so that we can track food entry)
                val dialogObject = HBDialogObject(HBDialogButtonType.Double)
                dialogObject.setButtonDoubleLeftTextString(getString(R.string.alert_dialog_bottom_button_cancel))
                dialogObject.setButtonDoubleRightTextString(getString(R.string.alert_dialog_bottom_button_record))
                dialogObject.mediumTextString = getString(R.string.alert_dialog_record_food_title)
                // The arguments are, in order: the food name, the serving value shown on screen,
                // the food's quantifier or the default serving-size word, and the intake text;
                // without food data, null values are passed.
                val message = getString(R.string.alert_dialog_record_food_message,
                        viewModel.currentFood.value?.data?.name,
                        binding.tvServingSizeValue.text,
                        viewModel.currentFood.value?.let{it.data?.getFoodQuantifier(requireContext())}?:getString(R.string.food_detail_food_serving_serving_size_name),
                    viewModel.currentFood.value?.data?.intakeString
                )
                dialogObject.smallText = HBDialogStringBuilder(message, R.color.black_494b4c)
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
            // show() after the state has been saved throws IllegalStateException, which is logged
            // and sent to Crashlytics instead of crashing the page.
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

    private fun checkUserFoodTracking(food:Food){
        // Guests and a null user get no warning. With a calorie target of 2000: eaten 2100 is
        // already over, so the icon and the over-eaten text show; eaten 1800 plus a 300-calorie
        // food gives 2100, so the warning text shows without the icon; eaten 1500 plus 300 shows
        // nothing. This method never hides the warning; only the close area or a tap on the
        // warning does.
        mainViewModel.currentUser.value?.let { user ->
            if(!user.isDefaultUser){
                //if user remaining food entry calories less than 0
                if(user.dietaryReferenceIntakes.calories < user.foodEntries.calories){
                    binding.ivFoodFoodTrackingEatingWarningSign.visibility = View.VISIBLE
                    binding.tvFoodFoodTrackingEatingWarningSign.text = getString(R.string.food_detail_eat_too_much_warn_sign)
                    foodDetailTrackingWarningSign.show()
                }else{
                    if(user.dietaryReferenceIntakes.calories < (user.foodEntries.calories + food.calories)){
                        binding.ivFoodFoodTrackingEatingWarningSign.visibility = View.GONE
                        binding.tvFoodFoodTrackingEatingWarningSign.text = getString(R.string.food_detail_eat_too_much_warning)
                        foodDetailTrackingWarningSign.show()
                    }

                }
            }
        }
    }

    private fun favoriteControl() {
        binding.lottieAnimationFavorite.setOnClickListener(OnSingleClickListener({
            // A guest user is asked to log in through the dialog with request 100044; a null user
            // goes to the other branch.
            if(mainViewModel.currentUser.value != null && (mainViewModel.currentUser.value as User).isDefaultUser){
                //guest users are asked to log in before adding a favorite
                val hbDialogObject = HBDialogObject(HBDialogButtonType.Double)
                hbDialogObject.setButtonDoubleLeftText(HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_cancel), R.color.gray_a4a4a4))
                hbDialogObject.setButtonDoubleRightText(HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_login), R.color.green_20BEB2))
                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_title_need_login))
                hbDialogObject.setSmallTextString(getString(R.string.alert_dialog_message_login_and_add_favorite))
                hbDialogObject.setRequestCode(100044)
                try {
                    HBAlertDialogFragment.newInstance(hbDialogObject)
                        .show(childFragmentManager, "")
                } catch (ex: IllegalStateException) {
                    Log.e("CouponUI", "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }else{
                //call server to confirm and set favorite
                if (!favoriteLottieRunning && favoriteResultBack && mainViewModel.checkInternetConnection()
                ) {
                    // Nothing happens while an animation runs, while a request is pending, when
                    // offline, or when foodFavorite is null. Otherwise the animation starts toward
                    // the opposite state before the server call, and the foodFavorite observer
                    // corrects the frame afterwards.
                    viewModel.foodFavorite.value?.let {
                        runFavoriteLottieAnimation(!it)
                        callServerToChangeFavorite()
                    }
                }

            }
        }, 1000L))

        // handle the results of food tracking, nutrition and favorite requests
        viewModel.currentResult.observe(
            viewLifecycleOwner
        ) { currentResult: CurrentResult? ->
            if (currentResult != null) {
                // Only three methods are handled; a null result or any other method is ignored.
                when (currentResult.method) {
                    // Loading stops and the result is cleared before the error check;
                    // UserReachFavoriteLimitError here shows the record-limit dialog with request
                    // 40002.
                    CurrentResultMethod.AddFoodToFoodEntries -> {
                        mainViewModel.stopLoading()
                        mainViewModel.clearCurrentResult()

                        when (currentResult.hbErrorCode) {
                            HBErrorCode.UserReachFavoriteLimitError -> {
                                mainViewModel.clearCurrentResult()
                                val hbDialogObject = HBDialogObject(HBDialogButtonType.Single)
                                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_food_tracker_record_limit_title))
                                hbDialogObject.setSmallTextString(getString(R.string.alert_dialog_food_tracker_record_limit_message))
                                hbDialogObject.setButtonSingleText(getString(R.string.alert_dialog_bottom_button_sure))
                                hbDialogObject.setRequestCode(40002)
                                try {
                                    HBAlertDialogFragment.newInstance(hbDialogObject)
                                        .show(childFragmentManager, "")
                                } catch (ex: IllegalStateException) {
                                    Log.e("WinnerContactUI", "the dialog show is after save , so should not show.")
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                            else -> {}
                        }
                    }
                    // Only the limit error is handled: the animation is cancelled and snapped to
                    // the current food's favorite value (false when unknown), and then the
                    // favorite-limit dialog with request 40001 is shown.
                    CurrentResultMethod.FavoriteFood -> {
                        when (currentResult.hbErrorCode) {
                            HBErrorCode.UserReachFavoriteLimitError -> {
                                mainViewModel.clearCurrentResult()
                                cancelFavoriteLottieAnimationAndSetTo(viewModel.currentFood.value?.data?.favorite ?: false)
                                val hbDialogObject = HBDialogObject(HBDialogButtonType.Single)
                                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_food_favorite_cannot_add_favorite_any_more_title))
                                hbDialogObject.setSmallTextString(getString(R.string.alert_dialog_food_favorite_cannot_add_favorite_any_more_message))
                                hbDialogObject.setButtonSingleText(getString(R.string.alert_dialog_bottom_button_sure))
                                hbDialogObject.setRequestCode(40001)
                                try {
                                    HBAlertDialogFragment.newInstance(hbDialogObject)
                                        .show(childFragmentManager, "")
                                } catch (ex: IllegalStateException) {
                                    Log.e("WinnerContactUI", "the dialog show is after save , so should not show.")
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                            else -> {}
                        }
                    }
                    // A non-empty result message is shown as the coin amount earned; the tracking
                    // card slides in either way.
                    CurrentResultMethod.GetNutritionResult -> {
                        mainViewModel.stopLoading()
                        mainViewModel.clearCurrentResult()

                        if(currentResult.resultMessage != null && currentResult.resultMessage!!.isNotEmpty()){
                            binding.clAddFoodTrackingCoin.visibility = View.VISIBLE
                            binding.tvAddFoodTrackingCoinValue.text = currentResult.resultMessage!!
                        }else{
                            binding.clAddFoodTrackingCoin.visibility = View.GONE
                        }
                        mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(false)
                        foodDetailTrackingCardView.show()
                    }
                    else -> {}
                }
            }
        }
        // change lottie animation manually back
        viewModel.foodFavorite.observe(viewLifecycleOwner) { favorite: Boolean? ->

            favoriteResultBack = true

            // The request counts as answered. If no animation is running and the frame disagrees
            // with the new value, the frame is snapped to 1 for favorite or to 0 otherwise; while
            // an animation runs, nothing is snapped.
            getLottieFavorite()?.let { lottieFavorite: Boolean ->
                favorite?.let {
                    if(lottieFavorite != it){
                        if (it) {
                            binding.lottieAnimationFavorite.progress = 1f
                        } else {
                            binding.lottieAnimationFavorite.progress = 0f
                        }
                    }
                }
            }
        }

        // Keeps favoriteLottieRunning in step with the animation, which gates both the click
        // handler and getLottieFavorite.
        binding.lottieAnimationFavorite.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                favoriteLottieRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                favoriteLottieRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {
                favoriteLottieRunning = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun callServerToChangeFavorite() {
        favoriteResultBack = false
        viewModel.clickedFavorite(isMyFood)
    }

    private fun getLottieFavorite(): Boolean? {
        // Returns null while animating; otherwise any progress other than 0 counts as favorite, so
        // a frame stopped at 0.4 reads as true.
        return if (favoriteLottieRunning) null else !(binding.lottieAnimationFavorite.progress == 0f)
    }

    private fun cancelFavoriteLottieAnimationAndSetTo(toFavorite:Boolean){
        // Cancelling fires onAnimationCancel, which clears favoriteLottieRunning before the frame
        // is set.
        binding.lottieAnimationFavorite.cancelAnimation()
        if(toFavorite){
            binding.lottieAnimationFavorite.progress = 1f
        }else{
            binding.lottieAnimationFavorite.progress = 0f
        }

    }

    private fun runFavoriteLottieAnimation(toFavorite: Boolean) {
        // A positive speed plays toward the favorite frame; speed -1 plays the same animation
        // backwards toward the empty frame.
        if (toFavorite) {
            binding.lottieAnimationFavorite.speed = 1f
            binding.lottieAnimationFavorite.playAnimation()
        } else {
            binding.lottieAnimationFavorite.speed = -1f
            binding.lottieAnimationFavorite.playAnimation()
        }
    }

    private fun selectedRadioButtonAction(checkedId: Int, rg: RadioGroup): String {

        //highlight the checked button and set the other buttons' color to the initial value
        val radioButtonsCount = rg.childCount
        // Only RadioButton children are recoloured: the checked one gets the highlight colour and
        // every other one the default text colour.
        for (i in 0 until radioButtonsCount) {
            if (rg.getChildAt(i) is RadioButton) {
                val rad = rg.getChildAt(i) as RadioButton
                if (checkedId == rad.id) {
                    rad.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_button_able_color_31d3c7
                        )
                    )
                } else {
                    rad.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_494b4c
                        )
                    )
                }
            }
        }
        // Returns the checked button's label, or an empty string for any other id, such as -1 when
        // clearCheck empties the group; an empty title keeps the report from moving on.
        return if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNameError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNameError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNutritionError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNutritionError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodComponentError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodComponentError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodRecommendedError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodRecommendedError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodOtherError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodOtherError.text.toString()
        } else {
            ""
        }
    }

    private fun clearFileData(): MutableList<FoodReportPicture> {
        // Deletes each picture's file when present, then empties the shared list in place and
        // republishes it. The same list, now empty, is returned so that the caller can add a fresh
        // placeholder; an already empty list is returned without republishing.
        val pictures = mainViewModel.getCurrentReportPicturesList()
        if (pictures.isNotEmpty()) {
            pictures.forEach { reportPicture ->
                val fileToDelete = reportPicture.file
                // 判断文件是否存在
                if (fileToDelete != null && fileToDelete.exists()) {
                    // 尝试删除文件
                    fileToDelete.delete()
                }
            }
            pictures.clear()
            mainViewModel.setReportObjectList(pictures)
        }
        return pictures
    }

    private fun foodReportClosed() {
        // Resets the report to step one. Clearing the text runs the TextWatcher, which sets
        // message to empty, and clearCheck runs onRadioChecked, which sets title to empty, so the
        // next opening starts clean.
        mainViewModel.setMenuUp()
        binding.run {
            layoutFoodDetailReport.layoutFoodDetailReportSecondView.root.visibility = View.GONE
            layoutFoodDetailReport.layoutFoodDetailReportFirstView.root.visibility = View.VISIBLE
            layoutFoodDetailReport.tvFoodReportButtonText.text =
                requireActivity().getString(R.string.alert_dialog_next_button)
            layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setText("")
            layoutFoodDetailReport.layoutFoodDetailReportFirstView.radioGroupReportSelect.clearCheck()
        }
        clearFileData()
    }

    // Keeps exactly one Init placeholder picture, placed at the end of the list
    @RequiresApi(Build.VERSION_CODES.N)
    private fun orderThePictureList(pictures: MutableList<FoodReportPicture>) {
        // isInitIncludesFoundFile is true exactly when initPictureCount is at least one.
        var isInitIncludesFoundFile = false
        var initPictureCount = 0
        pictures.forEach { picture ->
            if (picture.pictureStatus == ReportPictureStatus.Init) {
                initPictureCount += 1
                isInitIncludesFoundFile = true
            }
        }
        // With several placeholders, all are removed and one new placeholder is appended with
        // index equal to the list size; for example, [picture0, Init1, Init2] becomes [picture0,
        // Init1].
        if (initPictureCount > 1) {
            pictures.removeIf {
                it.pictureStatus == ReportPictureStatus.Init
            }
            pictures.add(
                pictures.size,
                FoodReportPicture.createReportPicture(pictures.size)
            )
            mainViewModel.setReportObjectList(pictures)
            return
        }
        // A single non-Init picture gets a placeholder appended, so [picture0] becomes [picture0,
        // Init1]. Lists of two or more pictures with no Init get none, and an empty list stays
        // empty.
        if (pictures.size < 2 && !isInitIncludesFoundFile && pictures.isNotEmpty()) {
            pictures.add(pictures.size, FoodReportPicture.createReportPicture(pictures.size))
            mainViewModel.setReportObjectList(pictures)
        }
        // A single placeholder that is not last is removed, the rest are renumbered from 0 and a
        // new placeholder is appended, so [Init0, picture1] becomes [picture0, Init1]. The input
        // list loses its placeholder in place, while the republished list is a new ArrayList.
        if (isInitIncludesFoundFile && initPictureCount == 1) {
            val initPicture = HBPhotoUploadUtils.findReportPicture(pictures, ReportPictureStatus.Init)
            if (initPicture != null && initPicture.index != pictures.size - 1) {
                pictures.remove(initPicture)
                val tempList = ArrayList<FoodReportPicture>()
                var index = 0
                pictures.forEach { picture ->
                    picture.index = index
                    tempList.add(index, picture)
                    index += 1
                }
                tempList.add(FoodReportPicture.createReportPicture(tempList.size))
                mainViewModel.setReportObjectList(tempList)
            }
        }
    }

    private fun foodReportControl() {
        // While a finger is on the message field, its parents may not intercept the touch, so the
        // field can scroll its own text inside the scrolling sheet; ACTION_UP hands control back,
        // and returning false lets the field handle the event as usual.
        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        // The developer flag is read once here; later changes to showDeveloperUI do not reach the
        // adapter.
        foodDetailReportAdapter =
            FoodReportPictureAdapter(
                requireContext(), { onReportButtonClick(this, it) },
                mainViewModel.showDeveloperUI.value
            )
        val listObserver =
            mainViewModel.currentReportPictures
        // Every republished picture list is copied into a mutable list and passed to
        // onReportUpdated.
        listObserver.observe(viewLifecycleOwner) { onReportUpdated(this, it.toMutableList()) }
        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.rvReportPictures.adapter =
            foodDetailReportAdapter
        //進行一些初始化
        foodReportBottomSheetBehavior =
            BottomSheetBehavior.from(binding.nsFoodErrorDataReport)

        foodReportBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Opening on step one (second view hidden) shows the Next button as disabled,
                    // deletes old picture files and seeds the list with one placeholder at index
                    // 0; reopening while step two is visible keeps the current pictures.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.root.visibility == View.GONE) {
                            binding.layoutFoodDetailReport.llFoodReportNextButton.setBackgroundResource(R.drawable.default_full_button_unclickable)
                            val pictures = clearFileData()
                            pictures.add(
                                0,
                                FoodReportPicture.createReportPicture(0)
                            )
                            mainViewModel.setReportObjectList(pictures)
                        }
                    }

                    // the collapsed state is the closed report sheet
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Collapsing hides the sheet and its dim background and resets the form
                        // through foodReportClosed.
                        binding.vTransparentBottomSheet.visibility = View.GONE
                        binding.nsFoodErrorDataReport.visibility = View.GONE
                        foodReportClosed()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The dim background's alpha follows the slide offset, from 0 when closed to 1
                // when open; any positive offset makes both views visible, and 0 or less hides
                // them.
                binding.vTransparentBottomSheet.alpha = slideOffset
                if (slideOffset > 0.0) {
                    binding.vTransparentBottomSheet.visibility = View.VISIBLE
                    binding.nsFoodErrorDataReport.visibility = View.VISIBLE
                } else {
                    binding.vTransparentBottomSheet.visibility = View.GONE
                    binding.nsFoodErrorDataReport.visibility = View.GONE
                }
                binding.nsFoodErrorDataReport.requestLayout()
            }
        })
        // The sheet starts closed.
        foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Tapping the dim background closes the sheet.
        binding.vTransparentBottomSheet.setOnClickListener {
            foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.layoutFoodDetailReport.clAlertClose.setOnClickListener { onReportDismissClick(this, it) }

        binding.layoutFoodDetailReport.root.setOnClickListener { onBackgroundClick(this, it) }

        binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.radioGroupReportSelect.setOnCheckedChangeListener { v, i ->
            onRadioChecked(this, v, i)
        }

        binding.nsFoodErrorDataReport.setOnClickListener { view -> onErrorDataReportClick(this, view) }

        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setOnFocusChangeListener { v, b -> onReportFocusChanged(this, v, b) }

        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setOnClickListener { view -> onErrorBackMessageClick(this, view) }

        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Text that arrives while the field is unfocused pulls focus to it. While the
                    // field is focused and no slide-up is pending, the whole view slides up by
                    // half the screen height, for example 1000 px on a 2000 px screen.
                    if (!binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isFocused) {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.requestFocus()
                    } else {
                        // This parses as (value ?: 0) == 0, so both null and 0 count as no
                        // slide-up pending.
                        if (mainViewModel.needSlideUpWholeView.value ?: 0 == 0) {
                            mainViewModel.setNeedSlideUpWholeView(mainViewModel.screenSize.value!!.height / 2)
                        }
                    }
                    message = s.toString()
                    // Any non-empty text clears the red warning colours that an empty send attempt
                    // set in onReportNextClick.
                    if (message.isNotEmpty()) {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.vErrorBackMessageUnderline.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_f2f2f2
                            )
                        )
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFoodReportWarningMessage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_808080
                            )
                        )
                    }
                    // Up to 200 characters, the counter is updated and turns red at exactly 200.
                    // Longer text, such as 205 pasted characters, is replaced by its first 200;
                    // that setText runs this watcher again with 200 characters, which updates the
                    // counter.
                    if (message.length <= 200) {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.text =
                            getString(R.string.contact_us_question_limit, message.length)
                        showErrorBackMessageTextLimitWarning(message.length == 200)
                    } else {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setText(
                            message.subSequence(
                                0,
                                200
                            )
                                .toString()
                        )
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Shows the counter for whatever message holds when the view is built.
        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.text =
            getString(R.string.contact_us_question_limit, message.length)

        // When the slide-up offset returns to 0 while the message field has focus, focus moves to
        // the sheet.
        mainViewModel.needSlideUpWholeView.observe(viewLifecycleOwner) { onSlideUpChanged(this, it) }

        binding.layoutFoodDetailReport.llFoodReportNextButton.setOnClickListener(
            OnSingleClickListener({ onReportNextClick(this, it) }, 1000L)
        )

        val isMyFood = this.isMyFood
        // Own foods have no report entry.
        if (isMyFood) {
            binding.clFoodReport.visibility = View.GONE
        } else {
            binding.clFoodReport.visibility = View.VISIBLE
        }
        // Opening the sheet from here triggers the STATE_EXPANDED callback that seeds the picture
        // list.
        binding.clFoodReport.setOnClickListener { onFoodReportEntryClick(this, it) }
    }

    /**
     * The counter turns red exactly at the 200-character limit and grey below it.
     */
    private fun showErrorBackMessageTextLimitWarning(show:Boolean) = when(show){
        true -> {
            binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B))
        }
        false -> {
            binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_808080))
        }
    }

    private fun bindNutrientsViewWithData(
        nutrientViewBinding: NutrientsLayoutBinding,
        nutrient: Nutrient
    ) {
        // Views are looked up by id under the included layout's root rather than through the
        // binding's fields.
        val iv_nutrient_background =
            nutrientViewBinding.root.findViewById<ImageView>(R.id.iv_nutrient_background)
        val v_default_user_percent =
            nutrientViewBinding.root.findViewById<View>(R.id.v_default_user_percent)
        val tv_percent_overload =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_percent_overload)
        val cl_nutrient_percent =
            nutrientViewBinding.root.findViewById<ConstraintLayout>(R.id.cl_nutrient_percent)
        val cl_nutrient_percent_dash =
            nutrientViewBinding.root.findViewById<ConstraintLayout>(R.id.clNutrientPercentDash)
        val tv_nutrient_percent_name =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_percent)
        val tv_nutrient_percent_value =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_percent_value)
        val tv_nutrient_value_unit =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_value_unit)
        val tv_nutrient_value =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_value)
        val tv_nutrient_name =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_name)

        tv_nutrient_percent_value.text = nutrient.percent
        tv_nutrient_value.text = nutrient.value
        tv_nutrient_name.text = nutrient.name
        tv_nutrient_value_unit.text = nutrient.unit

        // lightUp picks the on or off background and colours the percent texts orange or dark
        // grey.
        nutrient.lightUp.let {
            when (it) {
                true -> {
                    iv_nutrient_background
                        .setImageResource(R.drawable.ic_nutrient_bg_on)
                    tv_nutrient_percent_value.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.orange_F19F4C)
                    )
                    tv_nutrient_percent_name.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.orange_F19F4C)
                    )
                }
                false -> {
                    iv_nutrient_background
                        .setImageResource(R.drawable.ic_nutrient_bg_off)
                    tv_nutrient_percent_value.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.black_494b4c)
                    )
                    tv_nutrient_percent_name.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.black_494b4c)
                    )
                }
            }
        }
        // The percent string picks one of four displays: empty shows the default-user placeholder;
        // over 99 (for example 120) shows the overload label; negative (for example -1) shows the
        // dash; 0 to 99 (for example 45) shows the percent. A non-empty percent must be an integer
        // string, because toInt throws NumberFormatException otherwise.
        when (nutrient.percent.isEmpty()) {
            true -> {
                v_default_user_percent.visibility = VISIBLE
                tv_percent_overload.visibility = GONE
                cl_nutrient_percent.visibility = GONE
            }
            false -> {
                // The warning background set here replaces the one chosen from lightUp above.
                when (nutrient.percent.toInt() > 99) {
                    true -> {
                        iv_nutrient_background
                            .setImageResource(R.drawable.ic_nutrient_bg_on_warning)
                        v_default_user_percent.visibility = GONE
                        tv_percent_overload.visibility = VISIBLE
                        cl_nutrient_percent.visibility = GONE
                    }
                    false -> {
                        v_default_user_percent.visibility = GONE
                        tv_percent_overload.visibility = GONE
                        when (nutrient.percent.toInt() < 0) {
                            true -> {
                                cl_nutrient_percent_dash.visibility = VISIBLE
                                cl_nutrient_percent.visibility = GONE
                            }
                            false -> {
                                cl_nutrient_percent_dash.visibility = GONE
                                cl_nutrient_percent.visibility = VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
    private fun checkPreviousPageIsFromFoodTracking() {
        // Nothing changes when the page list is null; otherwise the flag is set and also published
        // to the main view model.
        mainViewModel.onResumeFirebasePages.value?.let {
            fromMyFoodCreation = it.lastOrNull() == FirebasePages.MyFoodCreation
            mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(fromMyFoodCreation)
        }
    }

    private fun setLottieAnimation(coinCount: Int) {
        // Shows the coin overlay with the amount and plays the animation loaded from the asset
        // named by the string resource; the listener from onViewCreated hides the overlay when the
        // animation ends.
        binding.clAddCoin.visibility = View.VISIBLE
        binding.tvGetCoinValue.text = coinCount.toString()
        binding.lottieGetCoin.setAnimation(getString(R.string.get_coin_json_file_name))
        binding.lottieGetCoin.playAnimation()
    }

    private fun setRecommendation(foodRecommend: List<FoodDetailResult>) {
        // With no user yet, the block keeps its current visibility.
        val user = mainViewModel.currentUser.value ?: return
        if (user.isDefaultUser() || foodRecommend.isEmpty()) {
            binding.clSuitsYou.visibility = View.GONE
        } else {
            binding.clSuitsYou.visibility = View.VISIBLE
            // Recommendations are split into pages of three items each
            val list: ArrayList<FoodRecommendFragment> = ArrayList()
            var subList: ArrayList<FoodDetailResult> = ArrayList()
            // A new page starts at every index divisible by 3 except 0, so 7 items give pages
            // [0..2], [3..5] and [6]; 3 items give a single page, and the tab dots are then
            // hidden.
            foodRecommend.forEachIndexed { index, foodDetailResult ->
                if (index % 3 == 0 && index != 0) {
                    list.add(FoodRecommendFragment.getInstance(subList))
                    subList = ArrayList()
                }
                subList.add(foodDetailResult)
            }
            list.add(FoodRecommendFragment.getInstance(subList))
            if (list.size == 1) binding.vpRecommendedTabDots.visibility = View.INVISIBLE
            // The pages are child fragments tied to the view lifecycle; the mediator attaches one
            // untitled dot tab per page.
            val adapter = FoodRecommendPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, list)
            binding.vpRecommendedPager.adapter = adapter
            TabLayoutMediator(binding.vpRecommendedTabDots, binding.vpRecommendedPager) { _, _ -> }.attach()
        }
    }


    fun navigateToRecommend(bundle: Bundle) {
        // Clears the current food before navigating to this same destination with the given
        // bundle.
        viewModel.clearCurrentFood()
        navigate(R.id.action_foodDetailFragment_self, bundle)
    }

    private fun refreshSeeWhyList(foodReasons: List<FoodUserLightReasonResult>) {
        // The list is rebuilt from scratch on each update; a reason whose light is not green,
        // yellow or red gets no icon.
        binding.llSeeWhyList.removeAllViews()
        foodReasons.forEach { reason ->
            val foodReasonBinding = FoodReasonListItemBinding.inflate(layoutInflater, null, false)
            foodReasonBinding.tvReason.text = reason.reason
            when (reason.lightEnum) {
                Light.GREEN -> foodReasonBinding.ivReason.setImageResource(R.drawable.ic_light_green)
                Light.YELLOW -> foodReasonBinding.ivReason.setImageResource(R.drawable.ic_light_yellow)
                Light.RED -> foodReasonBinding.ivReason.setImageResource(R.drawable.ic_light_red)
                else -> {}
            }
            binding.llSeeWhyList.addView(foodReasonBinding.root)
        }
    }

    private fun setTextToSpeech() {
        // The first tap creates the engine and speaks from its init callback; later taps speak at
        // once. A failed init drops the engine so that the next tap retries.
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(requireActivity().applicationContext) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    // LANG_MISSING_DATA or LANG_NOT_SUPPORTED drops the engine and opens the TTS
                    // data installer; if no activity handles that intent, the keeper button is
                    // hidden. Any other result goes on to speak.
                    val result = textToSpeech!!.setLanguage(Locale.getDefault())
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(requireActivity().applicationContext, getString(R.string.food_detail_food_speaker_not_support), Toast.LENGTH_SHORT).show()
                        textToSpeech = null
                        try {
                            val installIntent = Intent()
                            installIntent.action = Engine.ACTION_INSTALL_TTS_DATA
                            startActivity(installIntent)
                        } catch (e: ActivityNotFoundException) {
                            binding.ivHealthbuyKeeperTalk.visibility = View.GONE
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } else {
                        Log.i("HBFoodUI", "TTS Language Supported.")
                        startSpeechWithFoodInfo()
                    }
                    Log.i("HBFoodUI", "TTS Initialization success.")
                } else {
                    Toast.makeText(requireActivity().applicationContext, "TTS Initialization failed!", Toast.LENGTH_SHORT).show()
                    textToSpeech = null
                }
            }
            // Registered right after construction; the start and done callbacks of an utterance
            // start and stop the view model's speech timer.
            textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    viewModel.setTextToSpeechTimerStart()
                }

                override fun onError(utteranceId: String?) {
                    Log.e("HBFoodUI", "speech error $utteranceId")
                }

                override fun onDone(utteranceId: String?) {
                    viewModel.setTextToSpeechTimerStop()
                }
            })
        } else {
            startSpeechWithFoodInfo()
        }
    }

    private fun startSpeechWithFoodInfo() {
        // QUEUE_FLUSH drops anything still being spoken, so a new tap restarts the reading; a null
        // text from getFoodSpeech speaks nothing.
        if (textToSpeech == null) return
        textToSpeech?.let { tts ->
            val foodReadOutText = viewModel.getFoodSpeech()

            foodReadOutText?.let {
                if (tts.speak(it, TextToSpeech.QUEUE_FLUSH, null, "keeper") == TextToSpeech.ERROR) {
                    Log.e("HBFoodUI", "TTS Error in converting Text to Speech!")
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and releases the engine together with the view and stops the speech timer; a later
        // tap on a new view creates a new engine.
        textToSpeech?.let {
            it.stop()
            it.shutdown()
            textToSpeech = null
            viewModel.setTextToSpeechTimerStop()
        }
    }

    /**
     * The handlers live in the companion and receive the fragment explicitly; they can still reach
     * its private members, which Kotlin allows from a companion object.
     */
    companion object {
        /**
         * Handle when food detail API response
         */
        private fun handleFoodResult(fragment: FoodDetailFragment, result: HBResult<Food>?) {
            // Loading stops even for a null result or one without data, which then returns early.
            // The selector gets the food before getServingSizeShowString is read, so the serving
            // text matches the new food.
            fragment.mainViewModel.stopLoading()
            val food = result?.data ?: return
            fragment.foodDetailServingSizeSelector.setFoodUnit(
                food.getFoodQuantifier(fragment.requireContext()),
                food.getFoodWholePackageUnitString(fragment.requireContext())
            )
            fragment.binding.tvFoodNutritionPer.text =
                food.getServingSizeString(fragment.requireContext())
            fragment.binding.tvFoodDetailTitle.text = food.name
            fragment.binding.tvFoodComponentDesc.text =
                food.getHighLightIngredients(fragment.requireContext())
            fragment.binding.tvFoodDetailEachServingSizeG.text =
                food.getSelectedServingSummary(fragment.requireContext())
            // A blank quantifier falls back to the default serving-size word.
            if (food.quantifier.isBlank()) {
                fragment.binding.tvServingSizeValueUnit.text =
                    fragment.getString(R.string.food_detail_food_serving_serving_size_name)
            } else
                fragment.binding.tvServingSizeValueUnit.text = food.quantifier


            fragment.foodDetailServingSizeSelector.setFood(food)
            fragment.checkUserFoodTracking(food)

            fragment.binding.tvServingSizeValue.text =
                fragment.foodDetailServingSizeSelector.getServingSizeShowString()

            fragment.viewModel.setFoodFavorite(food.favorite)
            Utils.showDebugIdOnTextView(
                fragment.requireContext(),
                fragment.mainViewModel.showDeveloperUI.value,
                food.id,
                fragment.binding.tvDeveloperId
            )


            // GRAY is drawn only when a user is known, and its label is shown only to guests;
            // logged-in users see an empty label.
            when (food.light) {
                Light.GREEN -> {
                    fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_green)
                    fragment.binding.tvFoodMainStatus.text =
                        fragment.getString(R.string.app_light_green_text)
                    fragment.binding.tvFoodMainStatus.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_green
                        )
                    )
                }

                Light.YELLOW -> {
                    fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_yellow)
                    fragment.binding.tvFoodMainStatus.text =
                        fragment.getString(R.string.app_light_yellow_text)
                    fragment.binding.tvFoodMainStatus.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_yellow
                        )
                    )
                }

                Light.RED -> {
                    fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_red)
                    fragment.binding.tvFoodMainStatus.text =
                        fragment.getString(R.string.app_light_red_text)
                    fragment.binding.tvFoodMainStatus.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_red
                        )
                    )
                }

                Light.GRAY -> {
                    val user = fragment.mainViewModel.currentUser.value
                    user?.let {
                        fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_gray)
                        fragment.binding.tvFoodMainStatus.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.gray_d6d6d6
                            )
                        )
                        fragment.binding.tvFoodMainStatus.text =
                            if (user.isDefaultUser()) fragment.getString(R.string.app_light_gray_text) else ""
                    }
                }
            }

            // Guests and a null user see the login prompt instead of the food's message, since !=
            // false is true in both cases.
            if (fragment.mainViewModel.currentUser.value?.isDefaultUser() != false) {
                fragment.binding.tvFoodMainReason.text =
                    fragment.getString(R.string.food_detail_default_user_login_message)
            } else {
                fragment.binding.tvFoodMainReason.text = food.message
            }

            val user = fragment.mainViewModel.currentUser.value
            // Parsing needs a known user; without one it is skipped.
            if (user != null) {
                fragment.viewModel.parseFoodDetail(food, user)
            }
            //show coins animation
            if (food.coinIncrement != 0) {
                // Any non-zero coin increment plays the coin animation.
                fragment.setLottieAnimation(food.coinIncrement)
            }

            // The first result after MyFoodCreation has flags (true, false): after a 1000 ms pause
            // on a background thread, the serving card is clicked on the UI thread and
            // startServingSelection becomes true. The next result, with (true, true), clicks the
            // record button and clears both flags. The isAdded and view checks skip the click once
            // the page has gone.
            if (fragment.fromMyFoodCreation && !fragment.startServingSelection) { //only execute one time
                Thread {
                    Thread.sleep(1000) //pause before simulating the serving selection click

                    fragment.activity?.runOnUiThread() {
                        if (fragment.isAdded && fragment.view != null) {
                            fragment.startServingSelection = true
                            fragment.binding.cvFoodDetailServing.callOnClick()
                        }
                    }
                }.start()

            } else {
                if (fragment.startServingSelection) {
                    fragment.startServingSelection = false
                    fragment.fromMyFoodCreation = false
                    fragment.binding.fabAddToFoodTracking.callOnClick()
                }
            }

        }

        private fun handleRecommendations(
            fragment: FoodDetailFragment,
            foodRecommend: List<FoodDetailResult>
        ) {
            fragment.setRecommendation(foodRecommend)
        }

        private fun handleSeeWhyList(
            fragment: FoodDetailFragment,
            foodReasons: List<FoodUserLightReasonResult>
        ) {
            if (foodReasons.isEmpty()) {
                fragment.binding.clSeeWhy.visibility = View.GONE
            } else {
                fragment.binding.clSeeWhy.visibility = View.VISIBLE
                fragment.refreshSeeWhyList(foodReasons)
            }
        }

        private fun toggleSeeWhy(fragment: FoodDetailFragment, view: View) {
            // A null showStatus ignores the tap. Opening shows the reasons and the close label;
            // closing hides them, restores the see-why label and logs the analytics event with the
            // food id, or -1 when it is unknown.
            val showStatus = fragment.viewModel.showStatus.value
            if (showStatus == null) {
                //do nothing
            } else if (!showStatus) {
                fragment.viewModel.setShowStatus(true)
                fragment.binding.clSeeWhyReason.visibility = View.VISIBLE
                fragment.binding.tvSeeWhy.setText(R.string.food_detail_close)
                fragment.binding.ivSeeWhyArrow.setImageResource(R.drawable.ic_close_arrow)
            } else {
                fragment.sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getProductSeeWhyClickedEvent(
                        fragment.viewModel.currentFood.value?.data?.id ?: "-1"
                    )
                )
                fragment.viewModel.setShowStatus(false)
                fragment.binding.clSeeWhyReason.visibility = View.GONE
                fragment.binding.tvSeeWhy.setText(R.string.food_detail_see_why)
                fragment.binding.ivSeeWhyArrow.setImageResource(R.drawable.ic_see_why_arrow)
            }
        }

        private fun goBack(fragment: FoodDetailFragment, view: View) {
            // Goes through the activity's back dispatcher, the same path as the system back
            // button.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        private fun handleNutrients(fragment: FoodDetailFragment, nutrients: Nutrients?) {
            // Binds the eight nutrient rows in a fixed order; each row's look comes from
            // bindNutrientsViewWithData.
            nutrients?.let {
                fragment.bindNutrientsViewWithData(
                    fragment.binding.calories,
                    nutrients.calories
                )
                fragment.bindNutrientsViewWithData(fragment.binding.protein, nutrients.protein)
                fragment.bindNutrientsViewWithData(fragment.binding.fat, nutrients.fat)
                fragment.bindNutrientsViewWithData(
                    fragment.binding.saturatedFat,
                    nutrients.saturatedFat
                )
                fragment.bindNutrientsViewWithData(
                    fragment.binding.transFat,
                    nutrients.transFat
                )
                fragment.bindNutrientsViewWithData(
                    fragment.binding.carbohydrate,
                    nutrients.carbohydrate
                )
                fragment.bindNutrientsViewWithData(fragment.binding.sugar, nutrients.sugar)
                fragment.bindNutrientsViewWithData(fragment.binding.sodium, nutrients.sodium)
            }
        }

        /**
         * Clears the focus of the error-back message when the background is clicked.
         */
        private fun onBackgroundClick(instance: FoodDetailFragment, view: View?) {
            Log.i(FOOD_DETAIL_UI_TAG, "I clicked on the background , and let's do nothing")
            // Clearing the focus fires onReportFocusChanged with false, which resets the slide-up
            // and hides the keyboard.
            if (instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isFocused) {
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.clearFocus()
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isCursorVisible = false
            }
        }

        /**
         * Moves the focus away from the error-back message once the slide-up offset is reset to 0.
         */
        private fun onSlideUpChanged(instance: FoodDetailFragment, integer: Int?) {
            if (integer != null && integer == 0 && instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isFocused) {
                instance.binding.nsFoodErrorDataReport.requestFocus()
            }
        }

        /**
         * on click of a report picture, its add icon or its close button
         */
        private fun onReportButtonClick(instance: FoodDetailFragment, view: View?) {
            // The tag must be a FoodReportClicked. Add and picture taps need internet; they mark
            // that picture as being taken and open the gallery through MainActivity. Close taps
            // mark the picture closed. The list is republished even when nothing changed, which
            // runs onReportUpdated again.
            val list = instance.mainViewModel.getCurrentReportPicturesList()
            view?.let {
                if (view.tag != null && view.tag is FoodReportClicked) {
                    when ((view.tag as FoodReportClicked).clickedObject) {
                        FoodReportButton.AddIcon, FoodReportButton.Picture -> {
                            if (instance.mainViewModel.checkInternetConnection()) {
                                HBPhotoUploadUtils.findReportPicture(list, (view.tag as FoodReportClicked).index)?.let {
                                    it.startTakingPicture()
                                    list.set((view.tag as FoodReportClicked).index, it)
                                    (instance.requireActivity() as MainActivity).getPictureFromGallery()
                                }
                            }
                        }
                        FoodReportButton.CloseBtn -> {
                            HBPhotoUploadUtils.findReportPicture(list, (view.tag as FoodReportClicked).index)?.let {
                                it.clickedCloseButton()
                                list.set((view.tag as FoodReportClicked).index, it)
                            }
                        }
                    }
                }
            }
            instance.mainViewModel.setReportObjectList(list)

        }

        /**
         * on set the title for food report message data
         */
        private fun onRadioChecked(instance: FoodDetailFragment, v: RadioGroup, i: Int) {
            // This only ever enables the Next button; the button is shown disabled again when the
            // sheet opens on step one.
            instance.title = instance.selectedRadioButtonAction(i, v)
            instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFirstQuestionTitle.text =
                instance.title
            if (instance.title.isNotEmpty()) {
                instance.binding.layoutFoodDetailReport.llFoodReportNextButton.setBackgroundResource(R.drawable.default_full_button_clickable)
            }
        }
        /**
         * Moves the focus to the error data report view, resets the slide-up and hides the keyboard.
         */
        private fun onErrorDataReportClick(instance: FoodDetailFragment, it: View?) {
                instance.binding.nsFoodErrorDataReport.requestFocus()
                instance.mainViewModel.setNeedSlideUpWholeView(0)
                instance.mainViewModel.hideKeyboard()
        }

        /**
         * Slides the whole view up while the error-back message has the focus.
         */
        private fun onReportFocusChanged(instance: FoodDetailFragment, v: View?, b: Boolean) {
            Log.i(FOOD_DETAIL_UI_TAG, "et is focus $b")
            when (b) {
                true -> {
                    // Slides up by half the screen height only when no slide-up is pending and the
                    // sheet is not closed; losing focus always resets the offset and hides the
                    // keyboard.
                    if ((instance.mainViewModel.needSlideUpWholeView.value
                            ?: 0) == 0) {
                        if (instance.foodReportBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                            instance.mainViewModel.setNeedSlideUpWholeView(
                                (instance.mainViewModel.screenSize.value!!).height / 2)
                        }
                    }
                }
                false -> {
                    instance.mainViewModel.setNeedSlideUpWholeView(0)
                    instance.mainViewModel.hideKeyboard()
                }
            }
        }
        /**
         * on back message click action
         */
        private fun onErrorBackMessageClick(instance: FoodDetailFragment, view: View?) {
            instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.requestFocus()
        }
        /**
         * on the food report observe
         */
        private fun onReportUpdated(instance: FoodDetailFragment, it: MutableList<FoodReportPicture>) {
            Log.i(FOOD_DETAIL_UI_TAG, "Report Picture update $it")
            // The adapter receives copies of each item, so later in-place changes to the shared
            // list's items, such as startTakingPicture or resetToInit, do not alter what the
            // adapter already holds.
            val list = mutableListOf<FoodReportPicture>().apply {
                for (item in it) {
                    this.add(
                        item.copy()
                    )
                }
            }
            instance.foodDetailReportAdapter.submitList(
                list
            )
            // This loops over the observed list, not the copies. sendResizedPicture marks the item
            // Uploading, so a later update does not send it again.
            for (item in it) {
                when (item.pictureStatus) {
                    ReportPictureStatus.Resized -> {
                        Log.d(FOOD_DETAIL_UI_TAG, "the picture is resized and ready to upload")
                        instance.viewModel.sendResizedPicture(item)
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
            // Runs on the observed list itself, so placeholders are fixed up in that list and
            // republished where needed.
            instance.orderThePictureList(it)
        }
        /**
         * on dismiss the report food dialog
         */
        private fun onReportDismissClick(instance: FoodDetailFragment, view: View?) {
            // Collapsing runs the COLLAPSED callback, which hides the sheet and resets the form.
            instance.foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            instance.binding.nsFoodErrorDataReport.visibility = INVISIBLE
        }
        /**
         * Shows the next field layout for the report, or sends the report from the second layout.
         */
        private fun onReportNextClick(instance: FoodDetailFragment, view: View?) {
            // Moving from step one to step two needs an empty message, a chosen title and step two
            // still hidden; the views are then swapped, the button is relabelled Send and the
            // warning colours are reset. On step two with a title, the report is sent only for a
            // known food id (not "-1") and with internet.
            if (instance.message.isEmpty() && instance.title.isNotEmpty() && instance.binding
                    .layoutFoodDetailReport
                    .layoutFoodDetailReportSecondView.root.visibility == GONE) {
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.root.visibility =
                    GONE
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.root.visibility =
                    VISIBLE
                instance.binding.layoutFoodDetailReport.tvFoodReportButtonText.text =
                    instance.getString(R.string.alert_dialog_send_button)

                instance.binding.layoutFoodDetailReport.llFoodReportNextButton.setBackgroundResource(R.drawable.default_full_button_clickable)

                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFoodReportWarningMessage.setTextColor(
                    ContextCompat.getColor(
                        instance.requireContext(),
                        R.color.gray_808080))
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.vErrorBackMessageUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        instance.requireContext(),
                        R.color.gray_f2f2f2))
            } else if (instance.title.isNotEmpty() && instance.binding
                    .layoutFoodDetailReport
                    .layoutFoodDetailReportSecondView.root.visibility == VISIBLE) {
                // then call the report Api
                (instance.viewModel.currentFood.value)?.data?.let { food ->
                    if (food.id != "-1" &&
                        instance.title.isNotEmpty() &&
                        instance.mainViewModel.checkInternetConnection()) {
                        // An empty message is not sent; the warning text and underline turn red
                        // until typing clears them in the TextWatcher.
                        when (instance.message.length > 0) {
                            true -> {
                                instance.mainViewModel.sendFoodReport(food.id,
                                    instance.title,
                                    instance.message)
                            }
                            false -> {
                                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFoodReportWarningMessage.setTextColor(
                                    ContextCompat.getColor(
                                        instance.requireContext(),
                                        R.color.red_E3614B))
                                instance.binding.layoutFoodDetailReport
                                    .layoutFoodDetailReportSecondView
                                    .vErrorBackMessageUnderline
                                    .setBackgroundColor(
                                        ContextCompat.getColor(
                                        instance.requireContext(), R.color.red_E3614B))
                            }
                        }
                    }
                }
            }
        }
        /**
         * Expands the report bottom sheet and moves the menu down.
         */
        private fun onFoodReportEntryClick(instance: FoodDetailFragment, view: View?) {
            // Expanding runs the STATE_EXPANDED callback, which seeds the picture list on step
            // one; the menu stays down while the sheet is open and moves back up in
            // foodReportClosed.
            instance.foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            instance.mainViewModel.setMenuDown()
        }
    }
}
