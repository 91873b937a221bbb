/*
 * Describes the content of an app dialog: a button type fixed at construction, plus optional
 * texts, an animation file name, a picture, an auto-dismiss count and a request code. Texts are
 * held as HBDialogStringBuilder, which pairs the text with a colour resource. The String-typed
 * properties read back only the text, and when set they wrap the text in a fixed default colour
 * for that slot. The companion factory fills in a two-button dialog through those String
 * properties, and the function setters give callers plain method forms of the same assignments.
 */
package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.R

class HBDialogObject (val buttonType: HBDialogButtonType){

    companion object {
        /**
         * Every parameter has a non-null type, so each let block runs. The left button text gets
         * gray_a4a4a4, the right button text gets green_20BEB2, the medium text gets black_494b4c,
         * and requestCode replaces its default of 0.
         */
        fun createHBDialogObjectForDoubleButtonAllWhiteStyle(buttonDoubleLeftText: String, buttonDoubleRightText: String, mediumTextString: String, requestCode: Int): HBDialogObject {
            val hbDialogObject = HBDialogObject(
                buttonType = HBDialogButtonType.Double
            )

            hbDialogObject.apply {
                buttonDoubleLeftText?.let {
                    this.buttonDoubleLeftTextString = buttonDoubleLeftText
                }
                buttonDoubleRightText?.let {
                    this.buttonDoubleRightTextString = buttonDoubleRightText
                }

                mediumTextString?.let {
                    this.mediumTextString = mediumTextString
                }

                requestCode?.let {
                    this.requestCode = requestCode
                }
            }
            return hbDialogObject
        }
    }
    /**
     * Stays 0 unless the factory or setRequestCode assigns it.
     */
    var requestCode: Int = 0
    var bigText: HBDialogStringBuilder? = null
    var smallText: HBDialogStringBuilder? = null
    var mediumText: HBDialogStringBuilder? = null
    var buttonSingleText: String? = null
    var buttonDoubleRightText: HBDialogStringBuilder? = null
    var buttonDoubleLeftText: HBDialogStringBuilder? = null
    var lottieFileName: String? = null
    var pictureId: Int? = null
    var countSecondsToDismiss: Int? = null
    var mapData: HashMap<String, String>? = null
    var clickedAndRefreshed: Boolean = false

    var requestToParentFragment: Boolean = true
    var showTopMargin: Boolean = true
    var showRightPaymentIcon: Boolean = false

    /**
     * As with each String-typed text property below, setting null clears the builder. Setting a
     * string replaces any builder that was assigned directly, so a custom colour is lost.
     */
    var bigTextString: String?
        get() = bigText?.text
        set(bigTextString) {
            this.bigText = bigTextString?.let { HBDialogStringBuilder(it, R.color.black_494b4c) }
        }
    var smallTextString: String?
        get() = smallText?.text
        set(smallTextString) {
            this.smallText = smallTextString?.let { HBDialogStringBuilder(it, R.color.gray_828282) }
        }
    var mediumTextString: String?
        get() = mediumText?.text
        set(mediumTextString) {
            this.mediumText = mediumTextString?.let { HBDialogStringBuilder(it, R.color.black_494b4c) }
        }
    var buttonDoubleRightTextString: String?
        get() = buttonDoubleRightText?.text
        set(buttonDoubleRightText) {
            this.buttonDoubleRightText = buttonDoubleRightText?.let { HBDialogStringBuilder(it, R.color.green_20BEB2) }
        }
    var buttonDoubleLeftTextString: String?
        get() = buttonDoubleLeftText?.text
        set(buttonDoubleLeftText) {
            this.buttonDoubleLeftText = buttonDoubleLeftText?.let { HBDialogStringBuilder(it, R.color.gray_a4a4a4) }
        }

    /**
     * Function forms of the setters above, as callers write them.
     */
    @JvmName("assignBigTextString") fun setBigTextString(text: String) { bigTextString = text }
    /**
     * JvmName is needed because the mediumTextString property already compiles to a
     * setMediumTextString(String) method on the JVM, and without it the two signatures would
     * clash.
     */
    @JvmName("assignMediumTextString") fun setMediumTextString(text: String) { mediumTextString = text }
    /**
     * No JvmName is needed here, because the HBDialogStringBuilder parameter gives a JVM signature
     * distinct from the smallTextString setter; the caller's colour is kept.
     */
    fun setSmallTextString(text: HBDialogStringBuilder) { smallText = text }
    @JvmName("assignButtonDoubleLeftTextString") fun setButtonDoubleLeftTextString(text: String) { buttonDoubleLeftTextString = text }
    @JvmName("assignButtonDoubleRightTextString") fun setButtonDoubleRightTextString(text: String) { buttonDoubleRightTextString = text }
    @JvmName("assignButtonSingleText") fun setButtonSingleText(text: String) { buttonSingleText = text }
    @JvmName("assignLottieFileName") fun setLottieFileName(name: String) { lottieFileName = name }
    @JvmName("assignRequestCode") fun setRequestCode(code: Int) { requestCode = code }
    @JvmName("assignSmallTextString") fun setSmallTextString(text: String) { smallTextString = text }
    @JvmName("assignButtonDoubleLeftText") fun setButtonDoubleLeftText(text: HBDialogStringBuilder) { buttonDoubleLeftText = text }
    @JvmName("assignButtonDoubleRightText") fun setButtonDoubleRightText(text: HBDialogStringBuilder) { buttonDoubleRightText = text }
    @JvmName("assignRequestToParentFragment") fun setRequestToParentFragment(toParent: Boolean) { requestToParentFragment = toParent }

    /**
     * A null pictureId or countSecondsToDismiss prints as false, and the text builders print
     * through their own toString.
     */
    override fun toString(): String {
        return """HBDialogObject(buttonType:$buttonType)
            |showTopMargin:$showTopMargin
            |requestCode:$requestCode
            |bigTextString:$bigText
            |mediumTextString:$mediumText
            |smallTextString:$smallText
            |buttonSingleText:$buttonSingleText
            |buttonDoubleRightText:$buttonDoubleRightText
            |buttonDoubleLeftText:$buttonDoubleLeftText
            |lottieFileName:$lottieFileName
            |withPicture:${pictureId ?: false}
            |withToast:${countSecondsToDismiss ?: false}
            |withToast:${countSecondsToDismiss ?: false}
            |bigTextString:$bigText""".trimMargin() + "\n"
    }
}
