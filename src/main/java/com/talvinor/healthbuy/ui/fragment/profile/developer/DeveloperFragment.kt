/*
 * Shows a developer screen of four title-and-value rows, each with a tap-to-copy area, plus a
 * switch and a back button. Most row values are read once from the shared mainViewModel when the
 * view is created. The Installation ID row starts with a placeholder and is rewritten when the
 * asynchronous Firebase Installations lookup finishes. The switch writes SHOW or HIDE back to
 * mainViewModel, and the back button hands off to the activity's back dispatcher. binding must be
 * inflated in onCreateView before onViewCreated touches any row.
 */
package com.talvinor.healthbuy.ui.fragment.profile.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.DeveloperFragmentBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.installations.FirebaseInstallations

class DeveloperFragment : HBBaseFragment() {
    private lateinit var viewModel: DeveloperViewModel
    private lateinit var binding: DeveloperFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DeveloperFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {
        // The application-scoped AndroidViewModelFactory lets DeveloperViewModel receive the
        // Application; the ViewModel is scoped to this fragment, not the activity.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        viewModel = ViewModelProvider( this, factory
        )[DeveloperViewModel::class.java]
    }

    override fun reloadPage() {

    }

    /**
     * Can be called again for the same row, as the Installation ID callbacks do; each call
     * installs a new click listener, so copying always uses the most recently shown message.
     */
    private fun setRowInfo(rowContainer: LinearLayout, title : String, message : String) {
        val titleTextView = rowContainer.findViewById<TextView>(R.id.tv_developer_row_title)
        titleTextView.text = title

        val messageTextView = rowContainer.findViewById<TextView>(R.id.tv_developer_row_message)
        messageTextView.text = message

        val copyContainer = rowContainer.findViewById<LinearLayout>(R.id.ll_developer_row_copy_container)
        copyContainer.setOnClickListener {
            Utils.copyTextToClipboard(requireContext(),message)
            Toast.makeText(requireContext(),"Copied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null user yields the text "null" rather than an empty string, because toString on a
        // nullable value returns "null".
        setRowInfo(binding.firstRow.root,"用戶的id", mainViewModel.currentUser.value?.id.toString())

        setRowInfo(binding.secondRow.root,"裝置的FCM token", mainViewModel.fcmToken.value ?: "")

        setRowInfo(binding.thirdRow.root,"User White List", mainViewModel.currentUser.value?.userIdMD5() ?: "")

        // Until the task completes, tapping copy on this row copies the placeholder "loading…".
        setRowInfo(binding.fourthRow.root,"Installation ID", "loading…")
        // The fragment's view may be gone by the time the task completes
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener { id ->
                if (this.view == null) return@addOnSuccessListener
                setRowInfo(binding.fourthRow.root, "Installation ID", id)
            }
            .addOnFailureListener { e ->
                if (this.view == null) return@addOnFailureListener
                setRowInfo(binding.fourthRow.root, "Installation ID", "error: ${e.javaClass.simpleName}: ${e.message}")
            }

        // If showDeveloperUI has no value yet, the comparison is false and the switch starts
        // unchecked.
        val developerUIStatus = mainViewModel.showDeveloperUI.value
        // The initial state is set before the listener is attached, so restoring it never calls
        // setDeveloperUIStatus.
        binding.switchDeveloperUI.isChecked = developerUIStatus == DeveloperUIStatus.SHOW
        binding.switchDeveloperUI.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mainViewModel.setDeveloperUIStatus(DeveloperUIStatus.SHOW)
            } else {
                mainViewModel.setDeveloperUIStatus(DeveloperUIStatus.HIDE)
            }
        }

        binding.clDeveloperPageBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }
}
