/*
 * Pairs a message with a flag saying whether to show it.
 */
package com.talvinor.healthbuy.repository.model

data class SlideUpData(
    val show:Boolean,
    val message:String,
) {
    override fun toString():String{return "SlideUpData(show:$show,message:$message)"}
}
