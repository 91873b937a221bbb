/*
 * Mutable pair of a user's email and burned calories, each nullable, that the view model fills in
 * and republishes.
 */
package com.talvinor.healthbuy.mainactivity

data class HBFitData (
    var email: String?,
    var calories:Float?
){

    override fun toString(): String {
        return "FitData(email:${email},calories:${calories})"
    }
}
