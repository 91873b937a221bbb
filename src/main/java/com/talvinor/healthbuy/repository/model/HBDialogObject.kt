package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.R

class HBDialogObject (val buttonType: HBDialogButtonType){

    companion object {
        /**
         * All parameters are non-null, so each let block always runs and requestCode is always
         * overwritten; the left button is grey, the right one green.
         */
        fun createHBDialogObjectForDoubleButtonAllWhiteStyle(buttonDoubleLeftText: String, buttonDoubleRightText: String, mediumTextString: String, requestCode: Int): HBDialogObject {
            val hbDialogObject = HBDialogObject(
                buttonType = HBDialogButtonType.Double
            )

            hbDialogObject.apply {
                buttonDoubleLeftText?.let {
                    this.buttonDoubleLeftText = HBDialogStringBuilder(buttonDoubleLeftText, R.color.gray_a4a4a4)
                }
                buttonDoubleRightText?.let {
                    this.buttonDoubleRightText = HBDialogStringBuilder(buttonDoubleRightText, R.color.green_20BEB2)
                }

                mediumTextString?.let {
                    this.mediumTextString = HBDialogStringBuilder(mediumTextString, R.color.black_494b4c)
                }

                requestCode?.let {
                    this.requestCode = requestCode
                }
            }
            return hbDialogObject
        }
    }
    /**
     * Stays zero unless a caller sets it.
     */
    var requestCode: Int = 0
    var bigTextString: HBDialogStringBuilder? = null
    var smallTextString: HBDialogStringBuilder? = null
    var mediumTextString: HBDialogStringBuilder? = null
    var buttonSingleText: String? = null
    var buttonDoubleRightText: HBDialogStringBuilder? = null
    var buttonDoubleLeftText: HBDialogStringBuilder? = null
    var lottieFileName: String? = null
    /**
     * The remaining optional fields stay null unless a caller sets them.
     */
    var pictureId: Int? = null
    var countSecondsToDismiss: Int? = null
    var mapData: HashMap<String, String>? = null
    var clickedAndRefreshed: Boolean = false

    var requestToParentFragment: Boolean = true
    var showTopMargin: Boolean = true
    var showRightPaymentIcon: Boolean = false

    /**
     * These setters wrap plain text with a fixed colour per slot, matching the colours the factory
     * uses for the same slots.
     */
    fun setBigTextString(bigTextString: String){
        this.bigTextString = HBDialogStringBuilder(bigTextString, R.color.black_494b4c)
    }
    fun setSmallTextString(smallTextString: String){
        this.smallTextString = HBDialogStringBuilder(smallTextString, R.color.gray_828282)
    }
    fun setMediumTextString(mediumTextString: String){
        this.mediumTextString = HBDialogStringBuilder(mediumTextString, R.color.black_494b4c)
    }
    fun setButtonDoubleRightTextString(buttonDoubleRightText: String){
        this.buttonDoubleRightText = HBDialogStringBuilder(buttonDoubleRightText, R.color.green_20BEB2)
    }
    fun setButtonDoubleLeftTextString(buttonDoubleLeftText: String){
        this.buttonDoubleLeftText = HBDialogStringBuilder(buttonDoubleLeftText, R.color.gray_a4a4a4)
    }
    override fun toString(): String {
        // Null pictureId or countSecondsToDismiss prints as false; the toast line and
        // bigTextString each appear twice, and the trailing newline separates consecutive dumps.
        return """HBDialogObject(buttonType:$buttonType)
            |showTopMargin:$showTopMargin
            |requestCode:$requestCode
            |bigTextString:$bigTextString
            |mediumTextString:$mediumTextString
            |smallTextString:$smallTextString
            |buttonSingleText:$buttonSingleText
            |buttonDoubleRightText:$buttonDoubleRightText
            |buttonDoubleLeftText:$buttonDoubleLeftText
            |lottieFileName:$lottieFileName
            |withPicture:${pictureId ?: false}
            |withToast:${countSecondsToDismiss ?: false}
            |withToast:${countSecondsToDismiss ?: false}
            |bigTextString:$bigTextString""".trimMargin() + "\n"
    }
}
