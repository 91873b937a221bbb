/*
 * Carries a maintenance notice's title and message with its start and end times.
 */
package com.talvinor.healthbuy.repository.model

import java.util.Date

data class ServerMaintenance(
    val message:String,
    val title:String,
    val endTime:Date,
    val startTime:Date,
){
    override fun toString():String{return "ServerMaintenance(title:$title,message:$message,endTime:$endTime,startTime:$startTime)"}
}
