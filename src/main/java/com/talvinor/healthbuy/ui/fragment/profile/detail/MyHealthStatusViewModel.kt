/*
 * Keeps the user's health-status picks for the profile detail screen, one list per category
 * (allergens, chronic diseases, dislikes, diet plans), in a single LiveData map. Menu data comes
 * from the repository keyed by page, and the page set through setNowPage decides which menu list
 * index-based lookups read. Taps go through setOnClicked, which tells the repository and then adds
 * or removes the tapped id in the category's list, allowing several picks per category except diet
 * plans, which hold at most one. updateListToServer logs analytics for ids not already saved on
 * the user, then sends the whole map to the repository.
 */
package com.talvinor.healthbuy.ui.fragment.profile.detail

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.model.profile.HealthStatus
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.talvinor.healthbuy.repository.model.LocalHealthStatusCard
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.repository.model.UserData
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class MyHealthStatusViewModel(application: Application) : HBBaseViewModel(application) {

    val currentUser: LiveData<User> = hbRepo.currentUser
    val healthStatusMenuLists = hbRepo.healthStatusMenuLists
    private val mTitle = MutableLiveData<String>()
    /**
     * Starts on the first MyHealthStatus constant until setNowPage is called.
     */
    private var nowPage = MutableLiveData(MyHealthStatus.values()[0])
    private var mTimeLine = MutableLiveData(0)
    fun getTitle(): LiveData<String> = mTitle
    fun getTimeLine(): LiveData<Int> = mTimeLine
    /**
     * Category lists are changed in place and then the same map is reassigned to value, so
     * observers are told of each change.
     */
    private var chosenLists = MutableLiveData<HashMap<MyHealthStatus, MutableList<HealthStatus>>>(
        hashMapOf(
            MyHealthStatus.Allergens to mutableListOf(),
            MyHealthStatus.ChronicDiseases to mutableListOf(),
            MyHealthStatus.Dislikes to mutableListOf(),
            MyHealthStatus.DietPlans to mutableListOf()
        )
    )

    /**
     * Written by updateChosenCount with the number of menu items flagged chosen across all pages.
     */
    private var userChosenCount = MutableLiveData(0)

    fun setNowPage(mNowPage: MyHealthStatus) {
        nowPage.value = mNowPage
    }

    /**
     * Set to true by updateListToServer and never reset in this class.
     */
    var isUpdating = false

    /**
     * Returns the stored list itself, so callers that add to it change the map's contents
     * directly. A null map is first replaced by four empty category lists.
     */
    private fun getChosenList(myHealthStatus: MyHealthStatus): MutableList<HealthStatus> {
        chosenLists.value?.let {
            // a missing entry yields a fresh list that is not stored
            return it[myHealthStatus] ?: mutableListOf()
        }
        chosenLists.value = hashMapOf(
            MyHealthStatus.Allergens to mutableListOf(),
            MyHealthStatus.ChronicDiseases to mutableListOf(),
            MyHealthStatus.Dislikes to mutableListOf(),
            MyHealthStatus.DietPlans to mutableListOf()
        )
        return chosenLists.value?.get(myHealthStatus)!!
    }

    /**
     * Writing value again, even with the same map instance, notifies observers. A null map is
     * rebuilt with the four empty lists plus the given one.
     */
    private fun setChosenList(myHealthStatus: MyHealthStatus, list: MutableList<HealthStatus>) {
        Log.d("HBProfileDetailVM", "setChosenList $myHealthStatus and list is $list")
        chosenLists.value?.let {
            it[myHealthStatus] = list
            chosenLists.value = it
        } ?: chosenLists.run {
            value = hashMapOf(
                MyHealthStatus.Allergens to mutableListOf(),
                MyHealthStatus.ChronicDiseases to mutableListOf(),
                MyHealthStatus.Dislikes to mutableListOf(),
                MyHealthStatus.DietPlans to mutableListOf(),
                myHealthStatus to list
            )
        }
    }

    fun setBodyInfoListChecked(card: LocalHealthStatusCard) {
        card.localHealthStatusList.forEach {
            if (it.chosen) {
                // A null map or list compares unequal to false, so the id is added in that case
                // too. Ids already present are skipped, so calling this twice with the same card
                // adds nothing new.
                if (chosenLists.value?.get(card.myHealthStatus)?.none { healthStatus -> healthStatus.id == it.id } != false) {
                    addChosenIndex(card.myHealthStatus, it.id)
                }
            }
        }
    }

    fun getDescAndTitleToShow(
        index: Int,
        resource: Int,
        fileName: String
    ): MyHealthStatusDescriptionModel? {
        // Returns null when no menu is loaded for the current page or the item has no description.
        // index must be within that page's list.
        healthStatusMenuLists.value?.get(nowPage.value)?.let {
            it[index].description?.let { description ->
                return MyHealthStatusDescriptionModel(
                    it[index].name,
                    description, resource, fileName
                )
            }
        }
        return null
    }

    fun getFileName(
        index: Int,
        codeArray: Array<String>,
        fileNameArray: Array<String>
    ): String {
        // codeArray and fileNameArray are matched by position: if the item's code equals
        // codeArray[1], fileNameArray[1] is returned. A missing menu, a null code or no match
        // gives "".
        healthStatusMenuLists.value?.get(nowPage.value)?.let {
            val code = it[index].code ?: return ""
            for (i in codeArray.indices) {
                if (codeArray[i].equals(code)) {
                    return fileNameArray[i]
                }
            }
        }
        return ""
    }

    fun getStatusAt(index: Int): LocalHealthStatus? {
        healthStatusMenuLists.value?.get(nowPage.value)?.let {
            return it[index]
        } ?: run {
            hbRepo.recreateApp()
            return null
        }
    }

    fun setOnClicked(page: MyHealthStatus, index: Int) {
        // The repository is informed before the local chosen list is read or changed.
        hbRepo.chooseBodyInfo(page, index)
        val chosenList = getChosenList(page)
        val tappedStatus = getStatusAt(index)
        tappedStatus?.let {

            if (chosenList.isEmpty()) {
                addChosenIndex(page, it.id)
                return
            }

            // Other categories toggle: ids 2 and 4 chosen, tapping 4 leaves [2], and tapping 7
            // gives [2, 7].
            if (page != MyHealthStatus.DietPlans) {
                // toggle: remove if already chosen, otherwise add
                chosenList.forEach { chosenListIn ->
                    if (chosenListIn.id == tappedStatus.id) {
                        deleteChosenIndex(page, it.id)
                        return
                    }
                }
                addChosenIndex(page, it.id)
                return
            }

            // check if the index is in the list or not, chosen list only gets one of the list
            var inList = false
            chosenList.forEach { chosenIndex ->
                if (chosenIndex.id == tappedStatus.id) inList = true
            }

            // Diet plans keep one pick: with [3], tapping 5 gives [5], and tapping 3 again leaves
            // the list empty.
            updateChosenCount()
            chosenList.clear()
            if (!inList) addChosenIndex(page, it.id)
        }
    }

    private fun updateChosenCount() {
        var count = 0
        healthStatusMenuLists.value?.let {
            for ((keys) in it) {
                it[keys]!!.forEach { localHealthStatus ->
                    if (localHealthStatus.chosen) count++
                }
            }
        }
        userChosenCount.value = count
    }

    private fun addChosenIndex(myHealthStatus: MyHealthStatus, id: Int) {
        // Only the id is filled in. Removal in deleteChosenIndex relies on HealthStatus equality
        // with such an instance.
        val healthStatus = HealthStatus(id, "", "")
        val chosenIndexList = getChosenList(myHealthStatus)
        // The count is taken before the list changes, from the menu's chosen flags rather than
        // from the chosen lists.
        updateChosenCount()
        chosenIndexList.add(healthStatus)
        setChosenList(myHealthStatus, chosenIndexList)
    }

    private fun deleteChosenIndex(myHealthStatus: MyHealthStatus, id: Int) {
        val healthStatus = HealthStatus(id, "", "")
        val chosenIndexList = getChosenList(myHealthStatus)
        updateChosenCount()
        chosenIndexList.remove(healthStatus)
        setChosenList(myHealthStatus, chosenIndexList)
    }

    fun updateListToServer() {
        isUpdating = true
        // Runs before the upload so the comparison is against the user's data as last loaded.
        compareNewUpdate()

        chosenLists.value?.let {
            hbRepo.updateBodyInfoDetails(it)
        }

        sendFirebaseLogEvent(
            AcFireBaseAnalytics.getLaunchSurveyEnabledButtonClickedEvent(
                if (currentUser.value != null && currentUser.value?.initialized != true)
                    FirebasePages.Launch.firebaseShortenNamePath
                else FirebasePages.Profile.firebaseShortenNamePath,
                chosenLists.value
            )
        )
    }

    private fun compareNewUpdate() {
        chosenLists.value?.let {
            currentUser.value?.let { user ->
                sendCompareForFirebase(it, user.dietPlans, MyHealthStatus.DietPlans)
                sendCompareForFirebase(it, user.dislikes, MyHealthStatus.Dislikes)
                sendCompareForFirebase(it, user.allergens, MyHealthStatus.Allergens)
                sendCompareForFirebase(
                    it,
                    user.chronicDiseases,
                    MyHealthStatus.ChronicDiseases
                )
            }
        }
    }

    private fun sendCompareForFirebase(
        chosenMap: HashMap<MyHealthStatus, MutableList<HealthStatus>>,
        userData: UserData,
        myHealthStatus: MyHealthStatus
    ) {
        chosenMap[myHealthStatus]?.let {
            for (chosenStatus in it) {
                // Logs one event for each chosen id absent from the saved list: chosen [1, 4, 6]
                // against saved [4] logs ids 1 and 6.
                if (userData.bodyInfoList.firstOrNull { chosenStatus.id == it.id } == null) {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getHealthInfoChosenRowEvent(
                            chosenStatus.id,
                            myHealthStatus
                        )
                    )
                }
            }
        }
    }

    fun clearBodyInfoList() {
        hbRepo.clearBodyInfo()
    }

    fun getListFromServer() {
        hbRepo.getBodyInfoDetails()
    }

    fun startShowingNowTimeLine() {
        // Resets the timeline value to 0 for observers.
        mTimeLine.value = 0
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) = Unit

}
