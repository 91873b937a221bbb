/*
 * One action constant, whose firebaseValue is the string btn_clicked.
 */
package com.talvinor.healthbuy.repository

enum class ParamAction(val firebaseValue: String) {
    BtnClicked("btn_clicked")
}
