/*
 * Holds one health status's display data, can travel through a Parcel, and finds its related
 * Android resources at run time by building resource names from fileName. The avoid and needed
 * lookups read a string array named "<fileName>_avoid" or "<fileName>_needed". Each entry of that
 * array becomes either a drawable id with the same name or a prefixed string resource. The image
 * and text lists come from the same array, so a given index refers to the same row in both. The
 * description text is resolved from fileName alone.
 */
package com.talvinor.healthbuy.ui.fragment.profile.detail

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

data class MyHealthStatusDescriptionModel(
    var name: String,
    var description: String,
    var imageRes: Int,
    var fileName: String
) : Parcelable {

    /**
     * getIdentifier returns 0 for an unknown name, and getStringArray(0) throws, so a missing
     * array is caught and gives an empty list. For example, fileName "x" with no "x_avoid" array
     * yields listOf(). An unknown drawable name does not throw; it adds 0 to the list instead.
     */
    fun getResourcesAvoidRowImageResource(app: Application): List<Int> {
        val applicationContext: Context = app.baseContext
        val resources = applicationContext.resources
        return try {
            val img = resources.getStringArray(
                resources.getIdentifier(
                    "${fileName}_avoid",
                    "array",
                    app.packageName
                )
            )
            val list = mutableListOf<Int>()
            for (name in img) {
                list.add(
                    resources.getIdentifier(
                        name,
                        "drawable",
                        app.packageName
                    )
                )
            }
            return list
        } catch (e: Exception) {
            Log.e("BodyInfoModel", "avoid resource not found :$e")
            return listOf()
        }
    }

    fun getResourcesAvoidRowText(app: Application): List<String> {
        val applicationContext: Context = app.baseContext
        val resources = applicationContext.resources
        return try {
            val img = resources.getStringArray(
                resources.getIdentifier(
                    "${fileName}_avoid",
                    "array",
                    app.packageName
                )
            )
            val list = mutableListOf<String>()
            for (i in img.indices) {
                // Each array entry becomes a string resource name: entry "salt" becomes
                // "profile_health_status_detail_info_avoid_salt".
                val name = "profile_health_status_detail_info_avoid_${img[i]}"
                // getString(0) throws for a missing string, so a single unknown entry makes the
                // catch return an empty list rather than a partial one.
                val text = app.getString(
                    resources.getIdentifier(
                        name,
                        "string",
                        app.packageName
                    )
                )
                list.add(text)
            }
            return list
        } catch (e: Exception) {
            Log.e("BodyInfoModel", "avoid text not found :$e")
            return listOf()
        }
    }

    /**
     * Works the same as the avoid image lookup, but reads the "<fileName>_needed" array.
     */
    fun getResourcesNeededRowImageResource(app: Application): List<Int> {
        val applicationContext: Context = app.baseContext
        val resources = applicationContext.resources
        return try {
            val img = resources.getStringArray(
                resources.getIdentifier(
                    "${fileName}_needed",
                    "array",
                    app.packageName
                )
            )
            val list = mutableListOf<Int>()
            for (name in img) {
                list.add(
                    resources.getIdentifier(
                        name,
                        "drawable",
                        app.packageName
                    )
                )
            }
            return list
        } catch (e: Exception) {
            Log.e("BodyInfoModel", "show needed resource not found :$e")
            return listOf()
        }
    }

    fun getResourcesNeededRowText(app: Application): List<String> {
        val applicationContext: Context = app.baseContext
        val resources = applicationContext.resources
        return try {
            val img = resources.getStringArray(
                resources.getIdentifier(
                    "${fileName}_needed",
                    "array",
                    app.packageName
                )
            )
            val list = mutableListOf<String>()
            for (i in img.indices) {
                // For example, entry "salt" becomes
                // "profile_health_status_detail_info_needed_salt"; a missing one empties the whole
                // result through the catch.
                val name = "profile_health_status_detail_info_needed_${img[i]}"
                val text = app.getString(
                    resources.getIdentifier(
                        name,
                        "string",
                        app.packageName
                    )
                )
                list.add(text)
            }
            return list
        } catch (e: Exception) {
            Log.e("BodyInfoModel", "show needed text not found :$e")
            return listOf()
        }
    }

    /**
     * There is no try here, so if "profile_health_status_detail_info_<fileName>" is missing, the
     * not-found exception from getString reaches the caller.
     */
    fun getResourcesDescText(app: Application): String {
        val applicationContext: Context = app.baseContext
        val resources = applicationContext.resources
        val name = "profile_health_status_detail_info_$fileName"
        val text = app.getString(
            resources.getIdentifier(
                name,
                "string",
                app.packageName
            )
        )
        return text
    }

    /**
     * The write order (name, description, imageRes, fileName) must match the read order in
     * createFromParcel, or fields will be read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(imageRes)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyHealthStatusDescriptionModel> {
        override fun createFromParcel(parcel: Parcel): MyHealthStatusDescriptionModel {
            // Reads fields in the same order writeToParcel wrote them; a null string in the parcel
            // makes !! throw.
            return MyHealthStatusDescriptionModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyHealthStatusDescriptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
