/*
 * Shows the profile screen and switches between a sign-in prompt for the default user and a data
 * view for a signed-in user. onViewCreated observes mainViewModel.currentUser. For a real user,
 * each emission fills the header, the four body-detail rows through setBodyDetailData, and the
 * intake rings and numbers through progressBarInit; for the default user it hands off to
 * defaultUserPageAction. reloadPage and the reloadFinish flag pair one startLoading call with one
 * stopLoading on the next user emission. onResume stores a random id on ProfileViewModel, which
 * the default-user page observes to pick a nutritionist picture, and sizes two spacer views to the
 * ad height.
 */
package com.talvinor.healthbuy.ui.fragment.profile.main

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyProfileFragmentBinding
import com.talvinor.healthbuy.mainactivity.INIT_FLOW_KEY
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.network.model.profile.HealthStatus
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.repository.utils.HBCircularProgress
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.profile.detail.MyHealthStatusInput
import com.talvinor.healthbuy.utils.Utils
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import java.util.Random
import kotlin.math.roundToInt

class MyProfileFragment : HBBaseFragment() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MyProfileFragmentBinding
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    /**
     * Built in initViewModel with this fragment as the owner, so it must exist before onResume
     * calls setRandomId or defaultUserPageAction reads randomId.
     */
    private lateinit var profileViewModel: ProfileViewModel

    /**
     * False means a loading state is pending; the first non-null user emission sets it to true and
     * calls stopLoading once. It starts false, so the first emission after creation also calls
     * stopLoading.
     */
    private var reloadFinish = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        binding = MyProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadPage() {
        // Cleared before the load starts so that the user emission it triggers will call
        // stopLoading.
        reloadFinish = false
        mainViewModel.startLoading()
        mainViewModel.getUserProfileInfo()
    }

    override fun initViewModel() {
        profileViewModelFactory = ProfileViewModelFactory(requireActivity().application)
        profileViewModel =
            ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel::class.java)
    }

    private fun switchToNavigatePage() {
        binding.includeProfileSelectionWithData.clBodyInfo.setOnClickListener {
            navigate(R.id.action_navigation_profile_to_profileBodyInfoFragment)
        }

        binding.includeProfileSelectionWithData.clAvatarContainer.setOnClickListener {
            navigate(R.id.action_navigation_profile_to_myAvatarFragment)
        }

        binding.includeProfileSelectionWithData.clDietaryReferenceIntakes.setOnClickListener {
            // The details screen receives false under INIT_FLOW_KEY for this entry point.
            val bundle = Bundle().apply {
                putBoolean(INIT_FLOW_KEY, false)
            }
            navigate(
                R.id.action_navigation_profile_to_myDietaryReferenceIntakesDetailsFragment,
                bundle
            )
        }

        binding.includeProfileSelectionWithData.clBodyDetails.setOnClickListener {
            val bundle = Bundle().apply {
                // The source is passed as an ordinal Int, so the receiver must map it back by
                // position; reordering MyHealthStatusInput constants changes which source is read.
                putInt(
                    "my_health_status_input_from",
                    MyHealthStatusInput.Profile.ordinal
                )
            }
            navigate(R.id.action_navigation_profile_to_myHealthStatus, bundle)
        }
    }

    private fun setBodyDetailData(
        bodyInfoList: List<HealthStatus>,
        llDataInputView: LinearLayout
        ) {
        // Clearing first keeps repeated user emissions from stacking duplicate rows.
        llDataInputView.removeAllViews()
        // A non-empty list gives one orange row per entry in list order; an empty list gives a
        // single gray placeholder row.
        if (bodyInfoList.isNotEmpty()) {
            bodyInfoList.forEach { bodyInfo ->
                val bodyInfoTextView = TextView(requireContext())
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // setMargins takes pixels, so this is an 8 px top gap at any screen density.
                params.setMargins(
                    0, 8,
                    0, 0
                    )
                bodyInfoTextView.layoutParams = params
                bodyInfoTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    16f
                    )
                bodyInfoTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_F69531
                        )
                    )
                bodyInfoTextView.text = bodyInfo.name
                llDataInputView.addView(bodyInfoTextView)
            }
        } else {
            val bodyInfoTextView = TextView(requireContext())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(
                0, 8,
                0, 0
                )
            bodyInfoTextView.layoutParams = params
            bodyInfoTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
                )
            bodyInfoTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_a4a4a4
                    )
                )
            bodyInfoTextView.text = getString(R.string.profile_card_body_detail_not_choose)
            llDataInputView.addView(bodyInfoTextView)
        }
    }

    /**
     * Gives the fat and protein titles the same pixel height. requestLayout is needed because
     * changing layoutParams.height in place does not trigger a new layout.
     */
    private fun resizeTheWordsHeight(titleHeight: Int) {
        binding.includeProfileSelectionWithData
            .tvThreeIntakesFatTitle
            .layoutParams.height = titleHeight
        binding.includeProfileSelectionWithData
            .tvThreeIntakesProteinTitle
            .layoutParams.height = titleHeight
        binding.includeProfileSelectionWithData.tvThreeIntakesProteinTitle.requestLayout()
        binding.includeProfileSelectionWithData.tvThreeIntakesFatTitle.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuUp()
        // Observe user data
        val observableUser = mainViewModel.currentUser
        observableUser.observe(viewLifecycleOwner) { userData ->
            // Signed out: no user; onResume's user check starts the app over.
            userData ?: return@observe
            if (!reloadFinish) {
                reloadFinish = true
                mainViewModel.stopLoading()
            }
            // Passes the current showDeveloperUI value, read once per emission, with the user id
            // and target view.
            Utils.showDebugIdOnTextView(
                requireContext(),
                mainViewModel.showDeveloperUI.value,
                userData.id,
                binding.debugUserId
            )

            if (userData.isDefaultUser) {
                //  Default user
                defaultUserPageAction()
            } else {
                // Real user
                binding.nsvDefaultUser.visibility = View.GONE
                val userImage = userData.imageUrl
                // A null or empty URL keeps whatever image the view already shows.
                if (userImage?.isNotEmpty() == true) {
                    Picasso
                        .get()
                        .load(userImage)
                        .into(binding.profileCircleImage)
                }
                // An empty name leaves the text view unchanged.
                if (userData.name.isNotEmpty()) {
                    binding.tvProfileName.text = userData.name
                }
                // The same helper renders each of the four categories into its own row container.
                setBodyDetailData(
                    userData.allergens.bodyInfoList,
                    binding.includeProfileSelectionWithData.llAllergensRowData
                    )
                setBodyDetailData(
                    userData.dietPlans.bodyInfoList,
                    binding.includeProfileSelectionWithData.llDietRowData
                    )
                setBodyDetailData(
                    userData.dislikes.bodyInfoList,
                    binding.includeProfileSelectionWithData.llDislikeRowData
                    )
                setBodyDetailData(
                    userData.chronicDiseases.bodyInfoList,
                    binding.includeProfileSelectionWithData.llChronicDiseasesRowData
                    )
                progressBarInit(userData.dietaryReferenceIntakes)
                // The header coin text comes from the view model, and the wallet coin string fills
                // the separate real-coin container.
                binding.tvHealthBuyCoinValue.text = mainViewModel.getCoinShowingValue()
                binding.tvProfileRealCoin.text = userData.wallet.coinString
            }
        }
        switchToNavigatePage()
        // Keep the fat and protein title heights in line with the carbohydrate title
        binding.includeProfileSelectionWithData
            .tvThreeIntakesCarbohydrateTitle
            .addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
                if (view?.id == binding.includeProfileSelectionWithData
                        .tvThreeIntakesCarbohydrateTitle.id
                    ) {
                    resizeTheWordsHeight(bottom - top)
                }
            }
        val backToTop = mainViewModel.getBackToTop()
        // On a PopTo.Profile request, the scroll view matching the current user type is scrolled
        // to the top. The request is then reset to null so it is not acted on again.
        backToTop.observe(viewLifecycleOwner) { backToTopPage ->
            if (backToTopPage != null && backToTopPage == PopTo.Profile) {
                val currentProfile = mainViewModel.currentUser.value
                currentProfile?.run {
                    // With no current user, nothing scrolls, but the request is still cleared.
                    when (isDefaultUser) {
                        true -> binding.nsvDefaultUser.scrollTo(0, 0)
                        false -> binding.nsvUserData.scrollTo(0, 0)
                    }
                }
                mainViewModel.setBackToTop(null)
            }
        }
        binding.tvHealthBuyCoinValue.setOnClickListener {
            // When coins are clickable, each tap toggles the real-coin container between VISIBLE
            // and GONE. INVISIBLE and the non-clickable case only log a warning.
            if (mainViewModel.isCoinClickable()) {
                when (binding.clProfileRealCoinContainer.visibility) {
                    View.VISIBLE -> binding.clProfileRealCoinContainer.visibility =
                        View.GONE

                    View.INVISIBLE -> Log.w("isCoinClickable", "INVISIBLE should not be encountered")
                    View.GONE -> binding.clProfileRealCoinContainer.visibility =
                        View.VISIBLE
                }
            } else {
                Log.w("isCoinClickable", "False should not be encountered")
            }
        }
        binding.clSetting.setOnClickListener {
            // Lowers the menu before leaving for settings; onResume raises it again on return.
            mainViewModel.setMenuDown()
            navigate(R.id.action_navigation_profile_to_profileSettingFragment)
        }
    }

    /**
     * Feeds the four intake values to the three circular bars and writes each value rounded to the
     * nearest integer, e.g. 1849.6 shows as 1850. roundToInt throws on NaN.
     */
    private fun progressBarInit(dailyFoodNutrition: DietaryReferenceIntakes) {
        HBCircularProgress.setProgressBarData(
            dailyFoodNutrition.calories,
            dailyFoodNutrition.carbohydrate,
            dailyFoodNutrition.fat,
            dailyFoodNutrition.protein,
            false,
            binding.includeProfileSelectionWithData.progressCircularFirst,
            binding.includeProfileSelectionWithData.progressCircularSecond,
            binding.includeProfileSelectionWithData.progressCircularThird
            )
        binding.includeProfileSelectionWithData.tvCaloriesValue.text =
            dailyFoodNutrition.calories.roundToInt().toString()
        binding.includeProfileSelectionWithData.tvThreeIntakesCarbohydrateValue.text =
            dailyFoodNutrition.carbohydrate.roundToInt().toString()
        binding.includeProfileSelectionWithData.tvThreeIntakesFatValue.text =
            dailyFoodNutrition.fat.roundToInt().toString()
        binding.includeProfileSelectionWithData.tvThreeIntakesProteinValue.text =
            dailyFoodNutrition.protein.roundToInt().toString()
    }

    override fun onResume() {
        mainViewModel.setMenuUp()
        mainViewModel.setCurrentMainPage(PopTo.Profile)
        // nextInt(3) + 1 yields 1, 2 or 3, so a new nutritionist number is chosen on every resume.
        profileViewModel.setRandomId(Random().nextInt(3) + 1)
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Profile)
        // If no ad size is known yet, the spacers keep their current height. Otherwise both the
        // signed-in and default spacers take the ad height in pixels.
        mainViewModel.getAdSize().value?.run {
            changeAdSizeLeftSpace(getHeightInPixels(requireContext()), binding.vBottomAdSize)
            changeAdSizeLeftSpace(getHeightInPixels(requireContext()), binding.vDefaultBottomAdSize)
        }
    }

    /**
     * Reassigning layoutParams and calling requestLayout makes the new height take effect.
     */
    private fun changeAdSizeLeftSpace(AdSizeHeight: Int, view: View) {
        val params = view.layoutParams
        params.height = AdSizeHeight
        view.layoutParams = params
        view.requestLayout()
    }

    private fun defaultUserPageAction() {
        // Each id is formatted into a drawable name and resolved at run time with getIdentifier.
        // That returns 0 when no resource of that name exists in the given type and package.
        profileViewModel.randomId.observe(viewLifecycleOwner) { id ->
            val randomNutritionistFileName = getString(
                R.string.profile_random_nutritionist_file_name,
                id
                )
            val randomNutritionistImage =
                resources.getIdentifier(
                    randomNutritionistFileName,
                    getString(R.string.drawableFileDir),
                    requireActivity().packageName
                )
            Glide.with(this)
                .load(randomNutritionistImage)
                .centerInside()
                .into(binding.ivRandomNutritionist)
        }
        // Hides the signed-in scroll view and shows the default one; the real-user branch only
        // hides the default view.
        binding.nsvUserData.visibility = View.GONE
        binding.nsvDefaultUser.visibility = View.VISIBLE
        binding.profileCircleImage.setImageResource(R.drawable.ic_default_user_icon)
        binding.tvProfileName.text = getString(R.string.profile_login_to_use)
        // A default user always sees a literal zero coin value.
        binding.tvHealthBuyCoinValue.text = "0"
        binding.tvProfileName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.green_20BEB2
                )
            )
        // The listener checks the user again at click time, so it opens login only while the
        // current user is still the default user.
        binding.clProfileImageName.setOnClickListener {
            val userData = mainViewModel.currentUser.value
            userData?.run {
                if (userData.isDefaultUser) {
                    toLogin()
                }
            }
        }
    }

    private fun toLogin() {
        // The terms screen receives isLoginFlow set to true for this route.
        val bundle = Bundle().apply {
            putBoolean("isLoginFlow", true)
        }
        navigate(R.id.action_navigation_profile_to_userTermFragment, bundle)
    }
}
