/*
 * Plays avatar animations in a Lottie view and pairs each with a spoken role line. changeType is
 * the entry point: it picks a random animation file for the action type from an asset or
 * file-system folder, plays it, and sends a random line to roleLinesListener. Non-IDLE actions
 * play once, and the end callback then switches back to IDLE. IDLE loops, and each loop repeat
 * offers another idle line. setAvatarData must be called first, because changeType returns false
 * while no avatar data is set.
 */
package com.talvinor.healthbuy.ui.fragment.home

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.talvinor.healthbuy.repository.model.Avatar
import com.talvinor.healthbuy.repository.model.AvatarActionType
import com.talvinor.healthbuy.repository.model.AvatarData
import com.talvinor.healthbuy.repository.model.AvatarRoleLines
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.utils.Utils
import java.io.File
import kotlin.random.Random

@SuppressLint("StaticFieldLeak")
class AvatarController (
    val context: Context,
    val lottieAnimationView: LottieAnimationView,
    private val roleLinesListener: AvatarRoleLineListener,
    private val avatarActionAnimationListener: AvatarActionAnimationListener
) {
    private var avatarData: AvatarData? = null

    fun getAvatarData(): AvatarData? = avatarData

    /**
     * This resets the idle line counter and pauses any running animation, but it starts nothing
     * new. A later changeType call plays the new avatar.
     */
    fun setAvatarData(data: AvatarData) {
        idleRepeatCount = 0
        avatarData = data
        if(this.lottieAnimationView.isAnimating){
            this.lottieAnimationView.pauseAnimation()
        }
    }

    /**
     * Odd values mean the role line is shown. Successive IDLE steps counting 1, 2, 3 give show,
     * hide, show.
     */
    private var idleRepeatCount:Int  = 0

    /**
     * This is true after IDLE was started. Together with playingAvatarCode it stops a second IDLE
     * start for the same avatar from reloading the loop.
     */
    private var startRepeat = false
    var currentType:AvatarActionType = AvatarActionType.IDLE

    private var currentPath = ""
    private var playingAvatarCode: String? = ""

    init {
        lottieAnimationView.addAnimatorListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
                Log.d("AvatarController","onAnimationStart $currentType")
                avatarActionAnimationListener.onStart(currentType)
            }

            // IDLE is set to repeat forever, so this path is reached by the one-shot actions,
            // which then fall back to the idle loop.
            override fun onAnimationEnd(p0: Animator) {
                Log.e("AvatarController","onAnimationEnd ${lottieAnimationView.frame}")
                avatarActionAnimationListener.onFinish(currentType)
                if(currentType != AvatarActionType.IDLE){
                    changeType(AvatarActionType.IDLE)
                }
            }
            override fun onAnimationCancel(p0: Animator) {
                Log.e("AvatarController","onAnimationCancel")
            }
            // Each loop of the idle animation lands here, which is what makes idle lines alternate
            // between shown and hidden.
            override fun onAnimationRepeat(p0: Animator) {
                Log.d("AvatarController","onAnimationRepeat")
                idleRoleLineShowCheck()
            }
        })
    }


    private fun idleRoleLineShowCheck(){
        if(currentType == AvatarActionType.IDLE){
            idleRepeatCount += 1
            changeRoleLine(AvatarActionType.IDLE,"",idleRepeatCount%2 == 1)
        }else{
            idleRepeatCount = 1
        }
    }

    /**
     * This does nothing when there is no avatar data or its code is null. The line list depends on
     * the action type and on the chosen animation file name, or on an empty name for idle repeats.
     */
    private fun changeRoleLine(type: AvatarActionType, fileName:String, show:Boolean) {
        avatarData?.let {
            it.code?.let {
                val lines = AvatarRoleLines.getAvatarLinesWithAction(context, Avatar.get(it),type, fileName)
                val randomRoleLine = Random.nextInt(lines.size)
                roleLinesListener.speakLine(lines[randomRoleLine], show)
            }
        }
    }

    /**
     * A null light, or any value not listed, falls back to IDLE.
     */
    fun startAnimationByLight(light:Light?){
        when(light){
            Light.RED -> changeType(AvatarActionType.RED)
            Light.YELLOW -> changeType(AvatarActionType.YELLOW)
            Light.GREEN -> changeType(AvatarActionType.GREEN)
            Light.GRAY -> changeType(AvatarActionType.GRAY)
            else -> changeType(AvatarActionType.IDLE)
        }
    }

    /**
     * Returns true only when playback was started. A running non-IDLE action is never interrupted,
     * so a RED request during a playing GREEN returns false. A request for the type already
     * animating is also ignored.
     */
    fun changeType(type: AvatarActionType):Boolean{
        if(currentType != AvatarActionType.IDLE && lottieAnimationView.isAnimating){
            return false
        }

        if(currentType == type && lottieAnimationView.isAnimating){
            return false
        }

        val avatar = avatarData?:return false

        if(startRepeat && currentType == AvatarActionType.IDLE && type == AvatarActionType.IDLE && playingAvatarCode == avatar.code){
            return false
        }
        playingAvatarCode = avatar.code
        startRepeat = type == AvatarActionType.IDLE
        // GRAY has no animations of its own and reuses the YELLOW ones
        val typePath = if(type == AvatarActionType.GRAY) AvatarActionType.YELLOW else type

        // If the avatar has no folder for this type, nothing plays and the method returns false.
        avatar.typePath[typePath]?.let {
            val files = if(it.default){
                    getAssetsChildFilesByFolder(it.folderPath)
                }else{
                    getChildFilesByFolder(it.folderPath)
                }
            // An empty folder is skipped, because Random.nextInt(0) throws.
            if(files.isEmpty()){
                return false
            }
            val randomPos = Random.nextInt(files.size)
            val fileName = files[randomPos]

            // With the count at 0, a first IDLE makes it 1, so the line is shown. A non-IDLE
            // action forces 1, so its line is always shown.
            if(type == AvatarActionType.IDLE){
                idleRepeatCount += 1
            }else{
                idleRepeatCount = 1
            }

            changeRoleLine(type, fileName, idleRepeatCount%2 == 1)

            val path = "${it.folderPath}${File.separator}${fileName}"

            currentType = type
            // When the chosen file matches the loaded one, the composition is not reloaded and is
            // only replayed.
            if(path != currentPath){

                currentPath = path
                when(currentType){
                    AvatarActionType.IDLE -> {
                        lottieAnimationView.setAnimation(currentPath)
                        // A repeat count of -1 loops without end, so onAnimationRepeat, not
                        // onAnimationEnd, drives the idle lines.
                        lottieAnimationView.repeatCount = -1
                    }
                    else -> {
                        if(it.default){
                            lottieAnimationView.setAnimation(currentPath)
                        } else{
                            Utils.setLottieAnimationFromFilePath(currentPath, lottieAnimationView)
                        }
                        lottieAnimationView.repeatCount = 0
                    }
                }
            }
            lottieAnimationView.playAnimation()
            return true
        }
        return false
    }

    private fun getChildFilesByFolder(folderPath:String):List<String>{
        // listFiles returns null for a missing or non-directory path. That yields an empty list,
        // so changeType returns false.
        val files = File(folderPath).listFiles()
        files?.let {
            val list = mutableListOf<String>()
            it.forEach { file ->
                list.add(file.name)
            }
            return list.toList()
        }
        return listOf()
    }

    private fun getAssetsChildFilesByFolder(folderPath:String):List<String>{
        val assets = context.assets
        try {
            // Listing failures are logged and treated as an empty folder.
            return assets.list(folderPath)?.toList()?: listOf()
        }catch (e:Exception){
            Log.e("AvatarController", "error:$e")
            return listOf()
        }
    }
}
