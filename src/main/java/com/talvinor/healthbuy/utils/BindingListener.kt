package com.talvinor.healthbuy.utils

interface BindingListener {
    fun onBindToPosition(position: Int)
}
