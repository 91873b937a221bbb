package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.accountdeletion

/**
 * Idle: no request; Processing: a request waits for its deletion time; Deleting: the time has passed.
 */
enum class AccountDeletionPageStatus {
    Idle, Processing, Deleting
}
