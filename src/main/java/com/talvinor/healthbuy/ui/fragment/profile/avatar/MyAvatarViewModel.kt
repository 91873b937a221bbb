/*
 * Exposes the repository's avatar list and last call result as LiveData and passes each avatar
 * action straight to hbRepo. The only state held here is the index of the previewed avatar.
 */
package com.talvinor.healthbuy.ui.fragment.profile.avatar

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * The avatar list with each avatar's state, which one is previewed, and the buy, download and
 * switch calls.
 */
class MyAvatarViewModel(application: Application) : HBBaseViewModel(application) {

    val avatarObjectList: LiveData<List<ClientAvatar>> = hbRepo.avatarList
    val currentResult: LiveData<CurrentResult?> = hbRepo.currentResult

    /**
     * -1 means that no avatar is previewed yet. switchAvatarPresent stores any index without
     * checking it against the list.
     */
    private val mPresentIndex = MutableLiveData(-1)
    val presentIndex: LiveData<Int> get() = mPresentIndex

    fun switchAvatarPresent(index: Int) {
        mPresentIndex.value = index
    }

    fun getAvatarList() = hbRepo.getUserAvatarList()

    /**
     * A null userOwnedId is sent as -1, and the last argument is always true.
     */
    fun setAvatarInstance(clientAvatar: ClientAvatar) =
        hbRepo.setAvatarInstance(clientAvatar.avatar.isDefault(), clientAvatar.userOwnedId ?: -1, true)

    fun avatarDataDownload(clientAvatar: ClientAvatar) = hbRepo.downloadAvatarData(clientAvatar)

    fun buyAvatar(clientAvatar: ClientAvatar) = hbRepo.buyAvatar(clientAvatar)

    override fun countDownFinished(countDownMethod: CountDownMethod) = Unit
}
