/*
 * Wraps a wallet entry for a physical product, read by Gson with the JSON key physicalProduct
 * mapped to buyItem, and turns its nullable fields into display text. Each getter returns an empty
 * string, or fills the string resource with an empty one, when a field it needs is null; dates are
 * parsed from dateCreated through HBCalendar and formatted as yyyy.MM.dd in the device locale.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.utils.HBCalendar
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class WalletPhysicalProduct(
        @SerializedName("physicalProduct")
        var buyItem: BuyItem,
        val id: Int,  //the id of wallet product
        var serialNumber: String?,
        var phone: String?,
        var name: String?,
        var email: String?,
        var addressDistrict: String?,
        var addressCity: String?,
        var addressStreet: String?,
        var dateCreated: String?){

    override fun toString(): String {
        return "WalletProduct(id:${id},serialNumber:$serialNumber,physicalProduct:$buyItem,name:$name,phone:$phone)"
    }

    val physicalProductImage: String get() {
        buyItem.imageUrl?.let{
            return it
        }
        return ""
    }

    /**
     * Joins city, district and street in that order with no separator; if any one of them is null
     * the result is empty, never partial.
     */
    val addressString: String get() {
        addressDistrict?.let{district ->
            addressCity?.let{ city ->
                addressStreet?.let { street ->
                    return city + district + street
                }
            }
        }
        return ""
    }

    val descDateCreatedString: String get() {
        // Empty when dateCreated is null or HBCalendar yields no date.
        val date: Date? = dateCreated?.let{HBCalendar.getDateWithServerTimeStamp(it)}
        date?.let{
            return SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(it).toString()
        }
        return ""
    }

    fun getDateCreatedString(context: Context) : String {
        val date: Date? = dateCreated?.let{HBCalendar.getDateWithServerTimeStamp(it)}
        date?.let{
            return context.getString(R.string.profile_product_wallet_buy_date, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(it).toString())
        }
        // Without a date the resource is still formatted, with an empty argument.
        return context.getString(R.string.profile_product_wallet_buy_date, "")
    }

    fun getSerialNumberString(context: Context): String {
        serialNumber?.let{
            context.getString(R.string.profile_product_wallet_serial_number, it)?.let { string -> return string }
        }
        return context.getString(R.string.profile_product_wallet_serial_number, "")
    }

}
