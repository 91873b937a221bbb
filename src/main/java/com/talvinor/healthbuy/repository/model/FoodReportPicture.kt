/*
 * Mutable state of one report picture slot, identified by index, whose status changes as its
 * methods are called. createReportPicture starts a slot at Init with no file and an empty url.
 * Picking, Resized, Uploaded and Failed are then set by the capture, resize, upload and error
 * methods.
 */
package com.talvinor.healthbuy.repository.model

import android.util.Log
import java.io.File

data class FoodReportPicture(
    var file: File?,
    var localFileName: String?,
    var pictureStatus: ReportPictureStatus,
    var url: String,
    var index: Int
){

    override fun toString(): String {
        return "FoodReportPicture(file:$file,localFileName:$localFileName,index:$index,pictureStatus:$pictureStatus,url:$url)"
    }
    /**
     * Only the status goes back to Init; file, localFileName and url keep their earlier values, as
     * they do in clickedCloseButton.
     */
    fun resetToInit() {
        this.pictureStatus = ReportPictureStatus.Init
    }
    fun uploadedSuccess(url: String) {
        this.url = url
        this.pictureStatus = ReportPictureStatus.Uploaded
    }
    fun setLocalFile(localFile: File){
        this.file = localFile
        // The stored name drops the extension, so a file named photo.jpg gives photo.
        this.localFileName = localFile.nameWithoutExtension
        this.pictureStatus = ReportPictureStatus.Resized
    }
    fun clickedCloseButton() {
        this.pictureStatus = ReportPictureStatus.Init
    }
    fun startTakingPicture() {
        this.pictureStatus = ReportPictureStatus.Picking
    }
    fun receiveError() {
        // The logged text is fixed and does not include any error details.
        Log.e("FoodReportPicture","message : message")
        this.pictureStatus = ReportPictureStatus.Failed
    }

    companion object {
        fun createReportPicture(index: Int): FoodReportPicture {
            return FoodReportPicture(
                file= null,
                localFileName= null,
                pictureStatus=  ReportPictureStatus.Init,
                url= "",
                index= index
            )
        }
    }
}
