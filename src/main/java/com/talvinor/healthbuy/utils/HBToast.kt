/*
 * Shows a short message in a borderless dialog fragment that closes itself two seconds after its
 * view is made. A caller builds it with an activity and the text, then calls show, which adds it
 * through that activity's fragment manager.
 */
package com.talvinor.healthbuy.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.CustomToastBinding

class HBToast(): DialogFragment() {
    /**
     * Set only by the two-argument constructor; show needs it, so an instance made any other way
     * must not call show.
     */
    private var act: FragmentActivity? = null

    // The message is kept in the arguments, so that a toast the system makes again has it too.
    constructor(act: FragmentActivity, message: String) : this() {
        this.act = act
        arguments = Bundle().apply { putString("message", message) }
    }

    /**
     * Read back from the arguments; it is empty when the key is missing, and requireArguments
     * throws if no arguments were set.
     */
    val message: String get() = requireArguments().getString("message", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = CustomToastBinding.inflate(
            inflater,
            container,
            false
        )

        binding.root.findViewById<TextView>(R.id.toast_message).text = message
        // The isAdded check skips a toast that was already closed, and dismissAllowingStateLoss
        // lets it close even after the activity saved its state.
        Handler(Looper.getMainLooper()).postDelayed({
            if (this@HBToast.isAdded) this@HBToast.dismissAllowingStateLoss()
        }, 2000)

        // Drops the title and clears the window background, so only the inflated layout is seen.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    fun show() {
        this.show(act!!.supportFragmentManager, "")
    }
}
