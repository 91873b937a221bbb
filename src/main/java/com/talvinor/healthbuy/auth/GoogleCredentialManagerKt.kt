/*
 * Sets this file's JVM class name and defines a private log tag.
 */
@file:JvmName("GoogleCredentialManagerKt")

package com.talvinor.healthbuy.auth

private const val TAG = "HBGoogleCred"
