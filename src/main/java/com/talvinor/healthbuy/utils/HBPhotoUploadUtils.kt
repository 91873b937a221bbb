/*
 * Helpers for food-report photos. They find a picture in a list, shrink and rotate a bitmap into a
 * JPEG file in the app's external pictures directory, wrap a file as a multipart form part for
 * upload, and delete photo files from that directory. resizedBitmap scales and rotates the bitmap,
 * then hands it to resizedPicture, which writes it to a fresh file from createImageFile;
 * getMultipartBodyPartFromFile turns such a file into an upload part. clearUseLessImageFiles
 * matches files by the same suffix that createImageFile uses, so it removes every photo this code
 * has written there.
 */
package com.talvinor.healthbuy.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.ReportPictureStatus

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class HBPhotoUploadUtils {
    companion object{
        /**
         * Returns the first picture whose index matches, or null when none does. first throws when
         * nothing matches, and that exception is turned into null.
         */
        fun findReportPicture(pictures: List<FoodReportPicture>, index: Int): FoodReportPicture? {
            try {
                return pictures.first { it.index == index }
            } catch (e: NoSuchElementException) {
                return null
            }
        }

        fun findReportPicture(pictures: List<FoodReportPicture>, pictureStatus: ReportPictureStatus): FoodReportPicture? {
            try {
                return pictures.first { it.pictureStatus == pictureStatus }
            } catch (e: NoSuchElementException) {
                return null
            }
        }

        /**
         * createTempFile adds a random part between prefix and suffix, so two files made in the
         * same second still get different names. If the external directory is unavailable (null),
         * the system temp directory is used instead.
         */
        private fun createImageFile(act: FragmentActivity): File {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir: File? = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                act.getString(R.string.picture_taken_file_name_prefix, timeStamp),
                act.getString(R.string.picture_taken_file_name_suffix),
                storageDir
            )
        }

        fun clearUseLessImageFiles(act: FragmentActivity) {
            val storageDir: File? = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            storageDir?.let { dir ->
                Log.i("HBPhotoUtils", "show picture dir size ${dir.length()}")
                val files = dir.listFiles()
                // The suffix resource is compared without dots because File.extension holds only
                // the text after the last dot.
                val suffix = act.getString(R.string.picture_taken_file_name_suffix).replace(".", "")

                files?.forEach {
                    val name = it.name
                    val extension = it.extension
                    Log.i("HBPhotoUtils", "file name : $it name:$name extension:$extension ")
                }

                try {
                    val list = files?.toList()?.filter {
                        it.extension == suffix
                    }
                    list?.forEach {
                        it.delete()
                    }
                    Log.i("HBPhotoUtils", "show dir list after delete $list")
                } catch (e: Exception) {
                    Log.e("HBPhotoUtils", "getting all images with error $e")
                }
            }
        }

        /**
         * toFile only accepts file-scheme URIs. Other schemes, such as content, throw instead of
         * returning null.
         */
        fun getMultipartBodyPartFromUri(uri: Uri?, keyName: String): MultipartBody.Part? {
            val file = uri?.toFile() ?: return null
            return getMultipartBodyPartFromFile(file, keyName)
        }

        fun getMultipartBodyPartFromFile(file: File, keyName: String): MultipartBody.Part? {
            Log.i("HBPhotoUtils", "file size is ${file.length() / 1024}k")
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            // MultipartBody.Part is used to send also the actual file name
            return if (mediaType != null && file.length() > 0) {
                MultipartBody.Part.createFormData(
                    keyName, file.name, file.asRequestBody(mediaType)
                )
            } else {
                null
            }
        }

        /**
         * Scales so the longer side becomes 1024px, keeping the aspect ratio, then rotates by
         * degree. A 2048x1536 image has ratio 1.33 and becomes 1024x768. A 1536x2048 image has
         * ratio 0.75 and becomes 768x1024. A square takes the else branch and becomes 1024x1024.
         * Smaller images are scaled up to the same sizes.
         */
        fun resizedBitmap(act: FragmentActivity, image: Bitmap, degree: Float): File {
            val maxHeight = 1024
            var width = image.width
            var height = image.height
            val finalHeight: Int
            var finalWidth: Int = maxHeight
            val ratioBitmap: Float = width.toFloat() / height.toFloat()
            if (ratioBitmap > 1) {
                //width
                finalHeight = (finalWidth / ratioBitmap).toInt()
            } else {
                //height
                width = (maxHeight * ratioBitmap).toInt()
                height = maxHeight
                finalHeight = maxHeight
                finalWidth = width
            }
            val matrix = Matrix()
            matrix.postRotate(degree)
            // Rotation is applied after scaling, so a 90 or 270 degree turn swaps the final width
            // and height.
            val newBitmap = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
            val rotatedBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.width, newBitmap.height, matrix, true)
            return resizedPicture(act, rotatedBitmap)
        }

        /**
         * Writes the bitmap as JPEG at quality 60. An IOException is only logged, and the file is
         * still returned, possibly empty.
         */
        private fun resizedPicture(act: FragmentActivity, bitmap: Bitmap): File {
            val picture = createImageFile(act)
            try {
                FileOutputStream(picture.path).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it)
                }
            } catch (e: IOException) {
                Log.e("HBPhotoUtils", "resizedPicture error : $e")
            }
            return File(picture.path)
        }
    }
}
