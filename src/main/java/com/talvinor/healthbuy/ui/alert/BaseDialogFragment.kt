package com.talvinor.healthbuy.ui.alert

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialogs.
 */
open class BaseDialogFragment : DialogFragment()
