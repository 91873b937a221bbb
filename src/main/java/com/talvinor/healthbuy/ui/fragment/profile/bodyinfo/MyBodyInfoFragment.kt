/*
 * Collects a user's birthday, gender, height, weight and physical activity level, keeping each
 * value in MyBodyInfoViewModel LiveData that observers here render back into the views. Tapping
 * height, weight or exercise opens one shared NumberPicker panel; the picker type stored in the
 * view model decides how the panel is set up and which setter receives the confirmed number. Each
 * currentUser emission copies the saved fields into the view model and switches the screen between
 * first-run questionnaire mode and update mode. The update button validates, saves, then either
 * starts the finish step or deep-links to the dietary intakes page, logging which fields were
 * filled.
 */
package com.talvinor.healthbuy.ui.fragment.profile.bodyinfo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyBodyInfoFragmentBinding
import com.talvinor.healthbuy.mainactivity.DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA
import com.talvinor.healthbuy.mainactivity.INIT_FLOW_KEY
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.repository.utils.PhysicalActivityLevel
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.DeepLinkManager
import java.util.Calendar

class MyBodyInfoFragment : HBBaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: MyBodyInfoFragmentBinding
    /**
     * Set only by initViewModel; reloadPage and every observer in onViewCreated read it, so
     * initViewModel has to run before them.
     */
    private lateinit var myBodyInfoViewModel: MyBodyInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyBodyInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Re-fetches the user, which flows back through the currentUser observer and refreshes every
     * field.
     */
    override fun reloadPage() {
        myBodyInfoViewModel.getUserInfo()
    }

    override fun initViewModel() {
        // The factory receives the Application, and the provider keys the instance to this
        // fragment, so it survives configuration changes.
        myBodyInfoViewModel = ViewModelProvider(this,MyBodyInfoViewModelFactory(requireActivity().application))[MyBodyInfoViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.BodyInfo)
    }

    /**
     * Reconfigures the shared picker for whatever type was just stored by setPickerType; called
     * from each field's click listener right after the type is set.
     */
    private fun clickedPickerControl() {
        // Clears earlier exercise labels so the height and weight ranges show plain numbers rather
        // than activity names.
        binding.numberPicker.displayedValues = null
        when (myBodyInfoViewModel.pickerType.value) {
            BodyInfoNumberPickerType.Height -> {
                binding.tvHow.text = getString(R.string.global_text_height_cm)
                binding.numberPicker.maxValue = myBodyInfoViewModel.maxHeight
                binding.numberPicker.minValue = myBodyInfoViewModel.minHeight
                // The picker starts at the view model's standard value, not at the user's current
                // height.
                binding.numberPicker.value = myBodyInfoViewModel.standHeight
            }
            BodyInfoNumberPickerType.Weight -> {
                binding.tvHow.text = getString(R.string.global_text_weight_kg)
                binding.numberPicker.maxValue = myBodyInfoViewModel.maxWeight
                binding.numberPicker.minValue = myBodyInfoViewModel.minWeight
                binding.numberPicker.value = myBodyInfoViewModel.standWeight
            }
            // The range 0..3 is an index into PhysicalActivityLevel.entries; the confirm listener
            // reads the chosen entry back by that same index.
            BodyInfoNumberPickerType.Exercise -> {
                binding.tvHow.text = ""
                binding.numberPicker.maxValue = 3
                binding.numberPicker.minValue = 0
                val displayStringArray = arrayListOf<String>()
                PhysicalActivityLevel.entries.forEach {
                    // Entries arrive in ordinal order, so inserting at each ordinal just appends,
                    // keeping label position equal to entry index.
                    displayStringArray.add(it.ordinal,it.getString(requireContext()))
                }
                binding.numberPicker.displayedValues = displayStringArray.toTypedArray()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        myBodyInfoViewModel.setArguments(arguments)
        // Each non-null saved field is pushed into its view model setter, which in turn fires the
        // field observers below.
        myBodyInfoViewModel.currentUser.observe(viewLifecycleOwner) {
            it.birthday?.let { birthday ->
                myBodyInfoViewModel.setBirthdayToString(birthday)
            }
            it.gender?.let { gender ->
                myBodyInfoViewModel.setGender(gender)
            }
            it.height?.let { height ->
                myBodyInfoViewModel.setHeight(height.toString())
            }
            it.weight?.let { weight ->
                myBodyInfoViewModel.setWeight(weight.toString())
            }
            // Capitalises only the first character before the enum lookup, e.g. "abc" becomes
            // "Abc"; strings of length 0 or 1 are skipped entirely.
            it.activityLevel?.let { activityLevel ->
                if (activityLevel.length > 1){
                    val firstLetter = activityLevel.first().uppercaseChar()
                    val rest = activityLevel.substring(1)
                    myBodyInfoViewModel.setExercise(PhysicalActivityLevel.valueOf("$firstLetter$rest"))
                }
            }
            // This runs on every currentUser emission. Each one that sees isShowFinish navigates
            // again with INIT_FLOW_KEY set.
            if (myBodyInfoViewModel.isShowFinish){
                navigate(
                    R.id.myDietaryReferenceIntakesDetailsFragment,
                    Bundle().apply {
                        putBoolean(INIT_FLOW_KEY,true)
                    }
                )
            }
            // For initialized users the progress bar and questionnaire title are hidden and the
            // button reads Update; otherwise the button reads next step and the progress bar
            // stays, driven by the timeLine observer.
            if (it.initialized){
                binding.progressBar.visibility = View.GONE
                binding.clMyBodyInfoTopLayoutWithTitle.visibility = View.VISIBLE
                binding.tvAppQuestionnaireTitle.visibility = View.GONE
                binding.tvUpdate.text = getString(R.string.global_text_update)
            } else {
                binding.tvUpdate.text = getString(R.string.global_text_next_step)
                binding.tvAppQuestionnaireTitle.visibility = View.VISIBLE
            }
        }
        // The text colour is set on each value so the field switches from its placeholder styling
        // to the filled colour.
        myBodyInfoViewModel.height.observe(viewLifecycleOwner) {
            binding.tvHeight.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_494b4c))
            binding.tvHeight.text = getString(R.string.profile_body_info_height_cm_with_value,it)
        }

        myBodyInfoViewModel.weight.observe(viewLifecycleOwner) {
            binding.tvWeight.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_494b4c))
            binding.tvWeight.text = getString(R.string.profile_body_info_weight_kg_with_value,it)
        }
        myBodyInfoViewModel.exercise.observe(viewLifecycleOwner) {
            binding.etExercise.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_494b4c))
            binding.etExercise.text = it.getString(requireContext())
        }
        myBodyInfoViewModel.birthdayString.observe(viewLifecycleOwner) {
            // The text and the date picker are updated independently, so a value with only a date
            // still moves the picker.
            it.dateString?.let { str ->
                binding.etBirthday.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_494b4c))
                binding.etBirthday.text = str
            }
            it.date?.let { date ->
                val cal = Calendar.getInstance()
                cal.time = date
                // Calendar.MONTH is zero-based, the same convention DatePicker.updateDate expects,
                // so no adjustment is needed.
                binding.datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            }
        }

        binding.tvWeight.setOnClickListener {
            binding.clNumberPick.visibility = View.VISIBLE
            myBodyInfoViewModel.setPickerType(BodyInfoNumberPickerType.Weight)
            clickedPickerControl()
        }
        binding.tvHeight.setOnClickListener {
            binding.clNumberPick.visibility = View.VISIBLE
            myBodyInfoViewModel.setPickerType(BodyInfoNumberPickerType.Height)
            clickedPickerControl()
        }
        binding.etExercise.setOnClickListener {
            binding.clNumberPick.visibility = View.VISIBLE
            myBodyInfoViewModel.setPickerType(BodyInfoNumberPickerType.Exercise)
            clickedPickerControl()
        }
        // Commits the picker's current number according to the stored type and then closes the
        // panel; with no type stored it only closes.
        binding.tvGetNumber.setOnClickListener {
            when (myBodyInfoViewModel.pickerType.value) {
                BodyInfoNumberPickerType.Height -> myBodyInfoViewModel.setPickedHeightValue(binding.numberPicker.value)
                BodyInfoNumberPickerType.Weight -> myBodyInfoViewModel.setPickedWeightValue(binding.numberPicker.value)
                BodyInfoNumberPickerType.Exercise -> myBodyInfoViewModel.setExercise(PhysicalActivityLevel.entries[binding.numberPicker.value])
                else -> {}
            }
            binding.clNumberPick.visibility = View.GONE
        }
        myBodyInfoViewModel.gender.observe(viewLifecycleOwner) {
            when (it) {
                Gender.Male -> {
                    binding.ivBoy.setImageResource(R.drawable.ic_selection_gender_boy_selected)
                    binding.ivGirl.setImageResource(R.drawable.ic_selection_gender_girl_unselected)
                }
                Gender.Female -> {
                    binding.ivBoy.setImageResource(R.drawable.ic_selection_gender_boy_unselected)
                    binding.ivGirl.setImageResource(R.drawable.ic_selection_gender_girl_selected)
                }
            }
        }

        // Caps the date picker at the current moment so a future birthday cannot be chosen.
        binding.datePicker.maxDate = System.currentTimeMillis()

        binding.etBirthday.setOnClickListener {
            binding.clDatePick.visibility = View.VISIBLE
        }
        binding.tvGetDate.setOnClickListener {
            val cal = Calendar.getInstance()
            // The time of day is fixed at 08:00; seconds and milliseconds keep the values from
            // getInstance because this set overload leaves them alone.
            cal.set(binding.datePicker.year,binding.datePicker.month,binding.datePicker.dayOfMonth,8,0)
            cal.time.let { time ->
                myBodyInfoViewModel.setBirthdayToString(time)
            }
            binding.clDatePick.visibility = View.GONE
        }
        // Cancel only hides the panel, so the birthday in the view model stays as it was.
        binding.tvGetDateCancel.setOnClickListener {
            binding.clDatePick.visibility = View.GONE
        }
        binding.clGirl.setOnClickListener {
            myBodyInfoViewModel.setGender(Gender.Female)
        }
        binding.clBoy.setOnClickListener {
            myBodyInfoViewModel.setGender(Gender.Male)
        }

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Only swaps the button background; clicks are still handled in both states and branch on
        // getUpdatable.
        myBodyInfoViewModel.updatable.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.clUpdate.setBackgroundResource(R.drawable.default_full_button_clickable)
                false -> binding.clUpdate.setBackgroundResource(R.drawable.default_full_button_unclickable)
            }
        }
        binding.clUpdate.setOnClickListener {
            // Null when mainViewModel holds no current user; otherwise the source page is Launch
            // for first-run users and Profile for initialized ones.
            val where = mainViewModel.currentUser.value?.let { curr ->
                if(!curr.initialized){
                    FirebasePages.Launch.firebaseShortenNamePath
                }else {
                    FirebasePages.Profile.firebaseShortenNamePath
                }
            }
            // When getUpdatable() is false, only the disabled-click event is logged and nothing is
            // saved.
            if (myBodyInfoViewModel.getUpdatable()) {
                // A failed validity check shows the slide-up alert and logs the disabled-click
                // event instead of saving.
                if (myBodyInfoViewModel.checkDietaryIntakesIsValid()){
                    try {
                        // An IllegalArgumentException from the save is only logged, and the flow
                        // below still runs as if the save went through.
                        myBodyInfoViewModel.updateBodyInfo()
                    } catch (e: IllegalArgumentException) {
                        Log.e("HBProfileBodyUI","IllegalArgumentException $e")
                    }
                    // First-run users take the show-finish path, initialized users are sent by
                    // deep link to the dietary intakes profile page, and both then log the
                    // enabled-click event.
                    mainViewModel.currentUser.value?.let {
                        if (!it.initialized){
                            myBodyInfoViewModel.setShowFinishDialog()
                        } else {
                            mainViewModel.startDeepLinkWithUri(DeepLinkManager.getProfileDietaryIntakesUri(requireContext()))
                        }
                        sendFirebaseLogEvent(
                            AcFireBaseAnalytics.getLaunchBodyImageSurveyEnabledButtonClickEvent(
                                source = where,
                                exerciseFilled = myBodyInfoViewModel.exercise.value != null,
                                heightFilled = myBodyInfoViewModel.height.value != 0,
                                weightFilled = myBodyInfoViewModel.weight.value != 0,
                                genderFilled = myBodyInfoViewModel.gender.value != null,
                                ageFilled = myBodyInfoViewModel.birthdayString.value?.date != null
                            )
                        )

                    }?:mainViewModel.setRecreateApp()
                } else {
                    val textString = getString(R.string.profile_body_info_input_mess_up_alert)
                    myBodyInfoViewModel.setSlideUpAlertMessage(true,textString)

                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getLaunchBodyImageSurveyDisabledButtonClickEvent(
                            source = where,
                            exerciseFilled = myBodyInfoViewModel.exercise.value != null,
                            heightFilled = myBodyInfoViewModel.height.value != 0,
                            weightFilled = myBodyInfoViewModel.weight.value != 0,
                            genderFilled = myBodyInfoViewModel.gender.value != null,
                            ageFilled = myBodyInfoViewModel.birthdayString.value?.date != null
                        )
                    )
                }
            } else {
                sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getLaunchBodyImageSurveyDisabledButtonClickEvent(
                        source = where,
                        exerciseFilled = myBodyInfoViewModel.exercise.value != null,
                        heightFilled = myBodyInfoViewModel.height.value != 0,
                        weightFilled = myBodyInfoViewModel.weight.value != 0,
                        genderFilled = myBodyInfoViewModel.gender.value != null,
                        ageFilled = myBodyInfoViewModel.birthdayString.value?.date != null
                    )
                )
            }
        }
        // Each emitted value becomes the progress bar's progress, which matters only while the bar
        // is visible on the first-run screen.
        myBodyInfoViewModel.timeLine.observe(viewLifecycleOwner) {
            Log.e("HBProfileInfoUI","timeLine $it")
            binding.progressBar.progress = it
        }
        bottomSlidePopAlert()
    }
    /**
     * Drives the bottom alert from bottomSlideAlert; the message text is set on every emission,
     * whether the alert is shown or hidden.
     */
    private fun bottomSlidePopAlert(){
        // Resets the alert to hidden before the observer attaches, so the first value it receives
        // hides the panel instead of replaying an older alert.
        myBodyInfoViewModel.setSlideUpAlertMessage(false,"") //Kill it
        myBodyInfoViewModel.bottomSlideAlert.observe(viewLifecycleOwner){
            binding.tvMyBodyBottomPopOutAlert.text = it.message
            if (!it.show){
                // Moves the panel down by its own height plus the bottom bar's height and fades it
                // to 0 over 300 ms, taking it fully below the bottom bar.
                binding.clMyBodyBottomPopOutAlert.animate().translationY(binding.clMyBodyBottomPopOutAlert.height.toFloat() + binding.clBottom.height).alpha(0.0F).setDuration(300)
            } else {
                // Returns the panel to its laid-out position at the default alpha over the same
                // 300 ms.
                binding.clMyBodyBottomPopOutAlert.animate().translationY(0f).alpha(DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA).setDuration(300)
            }
        }
    }
}
