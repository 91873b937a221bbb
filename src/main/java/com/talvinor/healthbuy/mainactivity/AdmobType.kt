/*
 * Two plain constants, None and Custom, with no fields or methods.
 */
package com.talvinor.healthbuy.mainactivity

enum class AdmobType {
    None,
    Custom
}
