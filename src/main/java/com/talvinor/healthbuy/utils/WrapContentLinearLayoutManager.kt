package com.talvinor.healthbuy.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The linear layout manager of the home page's lists, in the given orientation, not reversed.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false)
