/*
 * Models an avatar offered to the client, with catalog data, ownership flags and two mutable
 * states: one for whether its animation data needs downloading, one for its check progress. The
 * companion functions work either on a LiveData list of avatars, found by avatar code, or on the
 * current user's single avatar. One pair sets an avatar to Checking. The other pair recomputes
 * avatarState by comparing local and today's server ETags for each animation name, then marks it
 * Checked. All of them republish the LiveData value so observers react. The download-completion
 * variants also store the check time in preferences.
 */
package com.talvinor.healthbuy.repository.model

import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * avatarState, animations and checkingState are var, and the companion functions change them in
 * place, so the hash of an instance changes after those updates.
 */
data class ClientAvatar(
    val userOwnedId: Int?,
    val avatarModelId: Int,
    var avatarState: AvatarState,
    val avatar: Avatar,
    val coinValue:Int,
    val introduction: String,
    val name: String,
    var animations:List<String>,
    val owned:Boolean,
    val used:Boolean,
    var checkingState: AnimationCheckingState = AnimationCheckingState.UnChecked
) {
    override fun toString(): String {
        return "ClientAvatar(\n" +
                "    val userOwnedId: Int?=$userOwnedId,\n" +
                "    val avatarModelId: Int=$avatarModelId,\n" +
                "    val avatarState: AvatarState=$avatarState,\n" +
                "    val checkingState: AnimationCheckingState=$checkingState,\n" +
                "    val avatar: Avatar=$avatar,\n" +
                "    val coinValue: Int=$coinValue,\n" +
                "    val introduction: String=$introduction,\n" +
                "    val name: String=$name,\n" +
                "    val animations: List<ClientAvatarJsonData>=$animations,\n" +
                ")"
    }

    /**
     * Compares all eleven constructor fields, checkingState included, so the same avatar in
     * Checking and in Checked state is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientAvatar) return false

        if (userOwnedId != other.userOwnedId) return false
        if (avatarModelId != other.avatarModelId) return false
        if (avatarState != other.avatarState) return false
        if (avatar != other.avatar) return false
        if (coinValue != other.coinValue) return false
        if (introduction != other.introduction) return false
        if (name != other.name) return false
        if (animations != other.animations) return false
        if (owned != other.owned) return false
        if (used != other.used) return false
        if (checkingState != other.checkingState) return false

        return true
    }

    override fun hashCode(): Int {
        // A null userOwnedId adds 0 to the hash.
        var result = userOwnedId?.hashCode() ?: 0
        result = 31 * result + avatarModelId.hashCode()
        result = 31 * result + avatarState.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + coinValue.hashCode()
        result = 31 * result + introduction.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + animations.hashCode()
        result = 31 * result + owned.hashCode()
        result = 31 * result + used.hashCode()
        result = 31 * result + checkingState.hashCode()
        return result
    }

    companion object {
        /**
         * Builds a ready-to-use Broccoli avatar that is owned, used, Chosen and already Checked.
         * With no animations, a later state check finds no ETag differences and, since used is
         * true, keeps it Chosen.
         */
        fun default(): ClientAvatar {
            return ClientAvatar(
                userOwnedId = -1,
                avatarModelId = 1,
                avatarState = AvatarState.Chosen,
                checkingState = AnimationCheckingState.Checked,
                avatar = Avatar.Broccoli,
                coinValue = 0,
                introduction = "",
                name = "",
                animations = emptyList(),
                owned = true,
                used = true
            )
        }

        /**
         * Publishes a fresh list that copies the snapshot but puts updateClientAvatar at the
         * position of the first entry with the same avatar code. If nothing matches, an unchanged
         * copy is published. A null value publishes an empty list.
         */
        private fun updateAvatarList(
            updateClientAvatar: ClientAvatar,
            currentList: MutableLiveData<List<ClientAvatar>>
        ) {
            var snapShot: List<ClientAvatar> = currentList.value ?: emptyList()
            val newList = ArrayList<ClientAvatar>()

            // indexOfFirst yields -1 on no match, and no loop index equals -1, so every entry is
            // copied as is.
            val indexToUpdate = snapShot.indexOfFirst {
                it.avatar.code == updateClientAvatar.avatar.code
            }

            snapShot.forEachIndexed { index, clientAvatar ->
                if (index == indexToUpdate) {
                    // add(index, ...) only works because entries are appended in index order, so
                    // index always equals the current size.
                    newList.add(index, updateClientAvatar)
                } else {
                    newList.add(index, clientAvatar)
                }
            }

            // A new list object is assigned so observers see a changed value. LiveData's setValue
            // must run on the main thread.
            currentList.value = newList
        }

        /**
         * Used after a list entry's ETags were checked. It recomputes the entry's state and
         * republishes the list, without recording a check date. An unknown code does nothing.
         */
        fun clientAvatarETagTodayChecked(
            code:String,
            currentList: MutableLiveData<List<ClientAvatar>>,
            preferences: HealthBuyPreferences
        ) {
            val certainAvatarObject = getCertainClientAvatarFromList(code, currentList)
            certainAvatarObject?.let {
                val finalClientAvatar =
                    checkStateOfCertainClientAvatar(certainAvatarObject, preferences)
                updateAvatarList(finalClientAvatar, currentList)
            }
        }

        /**
         * Same as the check path, but also stores the current time for this avatar code once the
         * state is recomputed.
         */
        fun completeClientAvatarETagDownload(
            code:String,
            currentList: MutableLiveData<List<ClientAvatar>>,
            preferences: HealthBuyPreferences
        ) {
            val certainAvatarObject = getCertainClientAvatarFromList(code, currentList)
            certainAvatarObject?.let {
                val finalClientAvatar =
                    checkStateOfCertainClientAvatar(certainAvatarObject, preferences)
                updateAvatarList(finalClientAvatar, currentList)
                // timeInMillis is epoch milliseconds, so the zone and locale passed here do not
                // change the stored value.
                preferences.setClientAvatarJsonETagCheckDate(
                    finalClientAvatar.avatar.code,
                    Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()).timeInMillis
                )
            }
        }

        /**
         * User-avatar form of the check path. It does nothing if there is no user or the user has
         * no avatar.
         */
        fun clientAvatarETagTodayChecked(
            currentUser: MutableLiveData<User>,
            preferences: HealthBuyPreferences
        ) {
            currentUser.value?.let { user ->
                user.userAvatar?.let { userAvatar ->
                    user.userAvatar =
                        checkStateOfCertainClientAvatar(userAvatar, preferences)
                    // The same User instance is set again. LiveData still notifies observers on
                    // every setValue, even when the instance is unchanged.
                    currentUser.value = user
                }
            }
        }

        /**
         * User-avatar form of the download-completion path, which also records the check time for
         * the avatar's code.
         */
        fun completeClientAvatarETagDownload(
            currentUser: MutableLiveData<User>,
            preferences: HealthBuyPreferences
        ) {
            currentUser.value?.let { user ->
                user.userAvatar?.let { userAvatar ->
                    val finalClientAvatar =
                        checkStateOfCertainClientAvatar(userAvatar, preferences)
                    user.userAvatar = finalClientAvatar
                    currentUser.value = user
                    preferences.setClientAvatarJsonETagCheckDate(
                        finalClientAvatar.avatar.code,
                        Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()).timeInMillis
                    )
                }
            }
        }

        // compares local and today's server eTags of every animation to decide the avatar state
        private fun checkStateOfCertainClientAvatar(
            clientAvatar: ClientAvatar,
            preferences: HealthBuyPreferences
        ): ClientAvatar {

            // Both maps are keyed by animation name and are read from preferences for this
            // avatar's animation list.
            val localJsonETagForAvatarsMap =
                preferences.getClientAvatarJsonETag(clientAvatar.animations)

            val serverJsonETagForAvatar =
                preferences.getTodayServerClientAvatarJsonETag(clientAvatar.animations)

            var newDataExist = false
            clientAvatar.animations.forEach {
                // A name missing from one map reads as null, so it counts as new data unless it is
                // missing from both. For example, local {idle=a} against server {idle=b} gives
                // NeedDownload.
                if (localJsonETagForAvatarsMap[it]!= serverJsonETagForAvatar[it]){
                    newDataExist = true
                }
            }

            clientAvatar.avatarState = when {
                newDataExist -> {
                    AvatarState.NeedDownload
                }
                else -> {
                    // With no ETag differences, a used avatar becomes Chosen and any other becomes
                    // Owned.
                    if (clientAvatar.used) {
                        AvatarState.Chosen
                    } else {
                        AvatarState.Owned
                    }
                }
            }

            clientAvatar.checkingState = AnimationCheckingState.Checked

            // Returns the same instance it changed. An avatar taken from the list is therefore
            // already changed inside the old snapshot before updateAvatarList republishes it.
            return clientAvatar
        }

        /**
         * Returns the first entry whose avatar code matches. It returns null when the LiveData has
         * no value or nothing matches.
         */
        private fun getCertainClientAvatarFromList(
            code: String,
            currentList: MutableLiveData<List<ClientAvatar>>
        ): ClientAvatar? {
            var indexOfAvatarThatNeedUpdate = -1
            currentList.value?.let { snapShot ->

                indexOfAvatarThatNeedUpdate = snapShot.indexOfFirst {
                    it.avatar.code == code
                }

                if (indexOfAvatarThatNeedUpdate != -1) {
                    return snapShot[indexOfAvatarThatNeedUpdate]
                } else {
                    return null
                }
            } ?: run {
                return null
            }
        }

        /**
         * Marks a list entry as Checking and republishes the list so observers can show progress.
         * A missing code is ignored.
         */
        fun updateAvatarListObjectToCheckingState(
            code: String,
            currentList: MutableLiveData<List<ClientAvatar>>
        ) {
            var certainAvatarObject = getCertainClientAvatarFromList(code, currentList)

            certainAvatarObject?.let {
                certainAvatarObject.checkingState = AnimationCheckingState.Checking
                updateAvatarList(certainAvatarObject, currentList)
            }
        }

        /**
         * Marks the user's avatar as Checking in place and republishes the user. Nothing happens
         * without a user or avatar.
         */
        fun updateUserAvatarToCheckingState(currentUser:MutableLiveData<User>){
            currentUser.value?.let {user->
                user.userAvatar?.let {userAvatar->
                    userAvatar.checkingState = AnimationCheckingState.Checking
                    user.userAvatar = userAvatar
                    currentUser.value = user
                }
            }
        }
    }
}
