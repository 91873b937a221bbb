/*
 * Holds the body-info form state as LiveData: gender, birthday, exercise level, height and weight.
 * Every setter rechecks whether the form is complete, and updateBodyInfo sends the values to the
 * repository. A Bundle supplies the remaining health-status pages and their total count, from
 * which a 0–100 progress value is posted to timeLine. Picker bounds and standard values fall back
 * to fixed defaults when their LiveData is null. Slide-up alerts are posted and, when the message
 * is non-empty, startCountDown is called with 4; countDownFinished then hides the alert again.
 */
package com.talvinor.healthbuy.ui.fragment.profile.bodyinfo

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.repository.model.SlideUpData
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.repository.utils.PhysicalActivityLevel
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.ui.fragment.profile.bodyinfo.model.HBDate
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyBodyInfoViewModel(application: Application) : HBBaseViewModel(application) {

    val currentUser = hbRepo.currentUser

    private val chosenGender = MutableLiveData(Gender.Female)
    val birthdayString = MutableLiveData(HBDate(null, null))
    val exercise = MutableLiveData<PhysicalActivityLevel>()

    private var myHealthStatusPages: MutableList<MyHealthStatus> = mutableListOf()
    private var totalPageCount = 0
    private var showFinish = false

    val height: LiveData<Int> get() = mHeight
    val weight: LiveData<Int> get() = mWeight
    val updatable: LiveData<Boolean> get() = mUpdatable
    val timeLine: LiveData<Int> get() = mTimeLine
    val pickerType: LiveData<BodyInfoNumberPickerType> get() = mPickerType
    val bottomSlideAlert: LiveData<SlideUpData> get() = mBottomSlideAlert

    /**
     * The finished countdown is not checked, so any countdown hides the alert. The empty message
     * means no new countdown is started, so this does not repeat.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {
        setSlideUpAlertMessage(false, "")
    }

    fun setPickerType(pickerType: BodyInfoNumberPickerType) {
        mPickerType.value = pickerType
    }

    @Suppress("UNCHECKED_CAST")
    fun setArguments(arguments: Bundle?) {
        // With a null Bundle the page list stays empty and the count stays 0, so no progress is
        // posted.
        arguments?.let {
            myHealthStatusPages = it.getSerializable("profileDetailShowLists") as MutableList<MyHealthStatus>
            totalPageCount = it.getInt("profileDetailShowTotalCount")
            // The progress value divides by this count, so it is computed only when a total is
            // known.
            if (totalPageCount != 0) {
                startShowingNowTimeLine()
            }
        }
    }

    private fun startShowingNowTimeLine() {
        // An empty list means every page has been passed, so progress is reported as complete.
        if (myHealthStatusPages.size == 0) {
            mTimeLine.postValue(100)
            return
        }
        // Integer division runs first: with a total of 3 and 1 page left, 100 / 3 = 33, times 2
        // gives 66, not 67.
        val value = 100 / totalPageCount * (totalPageCount - myHealthStatusPages.size)
        mTimeLine.postValue(value)
    }

    fun setShowFinishDialog() {
        showFinish = true
    }

    /**
     * Reading this flag also reposts the timeline before it returns the value set by
     * setShowFinishDialog.
     */
    val isShowFinish: Boolean get() {
        startShowingNowTimeLine()
        return showFinish
    }

    private val mTimeLine = MutableLiveData(0)
    private val mHeight = MutableLiveData(0)
    private val mWeight = MutableLiveData(0)
    private val mUpdatable = MutableLiveData(false)
    /**
     * These getters are evaluated on each access, so the backing fields declared below are
     * initialized by then; a null backing value yields the literal default.
     */
    val maxHeight get() = mMaxHeight.value ?: 250
    val minHeight get() = mMinHeight.value ?: 1
    val maxWeight get() = mMaxWeight.value ?: 250
    val minWeight get() = mMinWeight.value ?: 1
    val standWeight get() = standardWeight.value ?: 55
    val standHeight get() = standardHeight.value ?: 165

    private val mMaxHeight = MutableLiveData(250)
    private val mMinHeight = MutableLiveData(1)
    private val mMaxWeight = MutableLiveData(250)
    private val mMinWeight = MutableLiveData(1)
    private val standardHeight = MutableLiveData(165)
    private val standardWeight = MutableLiveData(55)

    private val mPickerType = MutableLiveData<BodyInfoNumberPickerType>()
    private val mBottomSlideAlert = MutableLiveData<SlideUpData>()

    fun getUserInfo() {
        // The profile is requested only when a user is loaded; nothing here stores the result.
        currentUser.value?.let { user ->
            hbRepo.getUserProfileInfo(user.id)
        }
    }

    fun setPickedHeightValue(pickedValue: Int) {
        setHeight(pickedValue.toString())
    }

    fun setPickedWeightValue(pickedValue: Int) {
        setWeight(pickedValue.toString())
    }

    fun setExercise(physicalActivityLevel: PhysicalActivityLevel) {
        exercise.value = physicalActivityLevel
        checkUpdatable()
        Log.i("HBProfileBodyVM", "lets show the exercise $physicalActivityLevel")
    }

    fun setGender(gender: Gender) {
        // An unchanged gender returns early, so checkUpdatable does not rerun. Both branches
        // currently assign identical bounds and standard values.
        if (chosenGender.value == gender) return

        when (gender) {
            Gender.Male -> {
                mMaxHeight.value = 250
                mMinHeight.value = 1
                mMaxWeight.value = 250
                mMinWeight.value = 1
                standardHeight.value = 165
                standardWeight.value = 55
            }

            Gender.Female -> {
                mMaxHeight.value = 250
                mMinHeight.value = 1
                mMaxWeight.value = 250
                mMinWeight.value = 1
                standardHeight.value = 165
                standardWeight.value = 55
            }
        }
        // The bounds are set synchronously, but the gender itself is posted, so observers see it
        // on a later main-thread pass.
        chosenGender.postValue(gender)
        checkUpdatable()
    }

    fun setBirthdayToString(birthday: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = birthday
        Log.i("HBProfileBodyVM", "set time is ${calendar.time}")
        // Produces dot-separated year.month.day text with a zero-padded month and day, stored with
        // the Date in HBDate.
        val text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.time)
        birthdayString.value = HBDate(calendar.time, text)
        checkUpdatable()
    }

    val gender: LiveData<Gender> get() = chosenGender

    private fun checkUpdatable() {
        Log.i("HBProfileBodyVM", "check update ${birthdayString.value}")
        val mmHeight = mHeight.value ?: 0
        val mmWeight = mWeight.value ?: 0
        val birthday = birthdayString.value?.date

        // Gender is not checked because chosenGender starts non-null. The default height and
        // weight of 0 keep the form not updatable until both are entered.
        mUpdatable.value = (mmHeight > 0 &&
                mmWeight > 0 && birthday != null && exercise.value != null)
    }

    // Renamed on the JVM so it does not clash with the `updatable` property getter
    @JvmName("getUpdatableValue")
    fun getUpdatable(): Boolean {
        // If the value is still null, it is set to false so later reads agree with this result.
        if (updatable.value != null) return updatable.value!!
        mUpdatable.value = false
        return false
    }

    private fun getAge(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val birthDate = LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val period = Period.between(birthDate, LocalDate.now())

        // A birthday in the future gives negative years, which is reported as age 0.
        return if (period.years >= 0) {
            period.years
        } else {
            0
        }
    }

    fun checkDietaryIntakesIsValid(): Boolean {
        var inputsComplete: Boolean = true //check all date if have get
        if (chosenGender.value == null) inputsComplete = false
        if (exercise.value == null) inputsComplete = false
        if (mWeight.value == null) inputsComplete = false
        if (mHeight.value == null) inputsComplete = false
        if (birthdayString.value == null) inputsComplete = false
        // The null checks above guard the non-null assertions that follow.
        if (!inputsComplete) return inputsComplete

        //check intakes
        val mGender = chosenGender.value!!
        val mExercise = exercise.value!!
        val weightValue = mWeight.value!!.toDouble()
        val heightValue = mHeight.value!!.toDouble()
        val age = getAge(birthdayString.value?.date!!)
        // Age is passed in whole completed years from getAge, with weight in kg and height in cm
        // taken straight from the pickers.
        return DietaryReferenceIntakes.isValid(
            gender = mGender,
            activityType = mExercise,
            weightInKg = weightValue,
            heightInCm = heightValue,
            ageInYears = age
        )
    }

    fun setHeight(height: String) {
        // Empty text falls back to the minimum height. Non-numeric text makes toInt throw
        // NumberFormatException.
        val value = if (height.isEmpty()) mMinHeight.value else height.toInt()
        // Only a changed value is stored. It is also copied into standardHeight so the picker's
        // default follows it: with height 0 and input "170", both become 170.
        if (mHeight.value != null && value != mHeight.value) {
            mHeight.value = value!!
            standardHeight.value = mHeight.value!!
        }
        checkUpdatable()
    }

    fun setWeight(weight: String) {
        // Empty text falls back to the minimum weight. Non-numeric text makes toInt throw.
        val value = if (weight.isEmpty()) mMinWeight.value else weight.toInt()
        // As with height, a changed weight also becomes the standard weight used as the picker
        // default.
        if (mWeight.value != null && value != mWeight.value) {
            mWeight.value = value!!
            standardWeight.value = mWeight.value!!
        }
        checkUpdatable()
    }

    fun updateBodyInfo() {
        // A null flag returns silently, but a false flag throws.
        val mmUpdatable = updatable.value ?: return
        if (!mmUpdatable) throw IllegalArgumentException("can't update updatable is $updatable")
        // The page list is cleared before the null guards, so it is emptied even when a missing
        // value stops the update.
        myHealthStatusPages.clear()

        val mmGender = chosenGender.value ?: return
        val mmHeight = mHeight.value ?: return
        val mmWeight = mWeight.value ?: return
        val birthday = birthdayString.value?.date ?: return
        val mmExercise = exercise.value ?: return

        hbRepo.updateUserBodyInfo(
            mmGender, mmHeight,
            mmWeight, birthday, mmExercise.name
        )
    }

    fun setSlideUpAlertMessage(show: Boolean, message: String) {
        // The alert is posted, not set, so it is delivered on the main thread later. Only a
        // non-empty message starts the countdown that clears it.
        mBottomSlideAlert.postValue(SlideUpData(show, message))
        if (message.isNotEmpty()) startCountDown(
            4,
            CountDownMethod.BottomSlideUpMessage
        )
    }
}
