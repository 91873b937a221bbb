/*
 * Runs a contact-us form with name, email and question fields, prefilled from the current user
 * held by the shared main view model. Field values go into a fragment-scoped ContactUsViewModel,
 * either as the user types or moves between fields, or all at once when Send is tapped. The main
 * view model also shows and hides the keyboard and slides the whole view up. Send calls
 * onClickUpdate, and a false return redraws the warnings for all three fields. A result code of
 * 200 opens a success dialog tagged 20000, and that dialog's result closes the screen through the
 * back dispatcher.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.ContactUsFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ContactUsFragment : HBBaseFragment() {
    /**
     * Assigned in initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ContactUsViewModel
    /**
     * Assigned in onCreateView; every listener and warning helper below reads views through it.
     */
    private lateinit var binding: ContactUsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactUsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {
        val factory = ContactUsViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so the same view model instance survives as long as this
        // fragment's ViewModelStore does.
        viewModel = ViewModelProvider(this, factory)[ContactUsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Registers this page with the main view model on every resume, not only the first.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileContactUs)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        // 20000 matches the requestCode set on the success dialog below, so that dialog's result
        // leaves the screen as a back press would.
        if (requestCode == 20000) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun reloadPage() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission overwrites the name field and stored name; the email field is only touched
        // when the user's email is non-null, so a null email leaves the typed value alone.
        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            binding.etName.setText(it.name, TextView.BufferType.EDITABLE)
            viewModel.setName(it.name)
            it.email?.let { email ->
                viewModel.setEmail(email)
                binding.etEmail.setText(email, TextView.BufferType.EDITABLE)
            }
        }

        // showKeyboard is called on both gaining and losing focus, because the focused flag is not
        // checked here.
        binding.etName.setOnFocusChangeListener { _, focused ->
            mainViewModel.showKeyboard(binding.etName)
        }

        binding.etEmail.setOnFocusChangeListener { _, focused ->
            mainViewModel.showKeyboard(binding.etEmail)
            if (focused)
                // Slides the view up by half the screen height, e.g. 1920 px gives 960; the !!
                // throws if screenSize has no value yet.
                mainViewModel.setNeedSlideUpWholeView(mainViewModel.screenSize.value!!.height / 2)
        }

        binding.etQuestion.setOnFocusChangeListener { _, focused ->
            mainViewModel.showKeyboard(binding.etQuestion)
            if (focused)
                mainViewModel.setNeedSlideUpWholeView(mainViewModel.screenSize.value!!.height / 2)
        }

        // Tapping the scroll container hides the keyboard and resets the slide offset to 0.
        binding.nsvLlContactUs.setOnClickListener {
            mainViewModel.hideKeyboard()
            mainViewModel.setNeedSlideUpWholeView(0)
        }

        binding.etEmail.setOnEditorActionListener(onEditorActionListener)
        binding.etName.setOnEditorActionListener(onEditorActionListener)
        binding.etQuestion.setOnEditorActionListener(onEditorActionListener)
        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Truncating with setText fires onTextChanged again with exactly 200 characters,
                // and that second pass takes the else branch, e.g. a 250-character paste keeps the
                // first 200, stores them and turns the counter red.
                if (s.toString().length > 200) {
                    // Limit the text to 200 characters
                    binding.etQuestion.setText(s.toString().subSequence(0, 200).toString())
                } else {
                    viewModel.setQuestion(s.toString())
                    // An empty question shows the red required text; otherwise the field returns
                    // to its gray state.
                    showQuestionWarning(s.isNullOrEmpty())
                    // Only a length of exactly 200 turns the counter red; anything shorter reverts
                    // it to gray.
                    showQuestionTextLimitWarning(s.toString().length == 200)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewModel.currentResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Results with any other code, and null results, are ignored here.
                if (result.resultCode == 200) {
                    val obj = HBDialogObject(HBDialogButtonType.None).apply {
                        countSecondsToDismiss = 3
                        lottieFileName = getString(R.string.check_mark_json_file_name)
                        bigTextString = getString(R.string.contact_us_send_success)
                        requestCode = 20000
                    }
                    // Showing a dialog after the fragment's state is saved throws
                    // IllegalStateException; it is logged and sent to Crashlytics instead of
                    // crashing.
                    try {
                        HBAlertDialogFragment.newInstance(obj).show(childFragmentManager, "")
                    } catch (e: IllegalStateException) {
                        Log.e("ContactUsUI", "the dialog show is after save , so should not show.")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // Runs for every 200 result, whether or not the dialog was actually shown.
                    mainViewModel.clearCurrentResult()
                }
            }
        }

        mainViewModel.isDialogShowing().observe(viewLifecycleOwner) {
        }

        binding.clContactUsBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.clContactUsSend.setOnClickListener(
            OnSingleClickListener({
                mainViewModel.hideKeyboard()
                mainViewModel.setNeedSlideUpWholeView(0)
                // Copy the current field values into the view model before validating
                viewModel.setName(binding.etName.text.toString())
                viewModel.setEmail(binding.etEmail.text.toString())
                viewModel.setQuestion(binding.etQuestion.text.toString())
                // A true return leaves the warnings as they are; a false return recomputes all
                // three from the current field text.
                if (!viewModel.onClickUpdate()) {
                    showEmailWarning(StringCheck.isEmailValid(binding.etEmail.text.toString()).not())
                    showNameWarning(binding.etName.text.toString().isEmpty())
                    showQuestionWarning(binding.etQuestion.text.toString().isEmpty())
                }
            }, 1000L)
        )

        // Let the question field scroll on its own inside the scrolling parent
        binding.etQuestion.setOnTouchListener(OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits, so any pointer's up action gives touch
            // control back to the parent.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling.
            return@OnTouchListener false
        })

        viewModel.questionText.observe(viewLifecycleOwner) {
            // The counter follows the stored question, so it updates after each accepted edit,
            // e.g. 57 characters formats the limit string with 57.
            binding.tvQuestionLimit.text = getString(R.string.contact_us_question_limit, it.length)
        }
    }

    /**
     * Built when the fragment is constructed, but it only reads binding when invoked, which is
     * after onCreateView. Next, Done and Go are consumed by returning true; any other action
     * returns false so the default handling runs.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            // Name moves focus to email and email moves it to question, storing and validating
            // each value on the way.
            when(v.id){
                binding.etName.id->{
                    viewModel.setName(v.text.toString())
                    showNameWarning(v.text.toString().isEmpty())
                    binding.etName.clearFocus()
                    binding.etEmail.requestFocus()
                    binding.etEmail.isCursorVisible = true
                }
                binding.etEmail.id->{
                    viewModel.setEmail(v.text.toString())
                    showEmailWarning(!StringCheck.isEmailValid(v.text.toString()))
                    binding.etEmail.clearFocus()
                    binding.etQuestion.requestFocus()
                    binding.etQuestion.isCursorVisible = true
                }
                binding.etQuestion.id->{
                    showQuestionWarning(v.text.toString().isEmpty())
                    mainViewModel.hideKeyboard()
                    mainViewModel.setNeedSlideUpWholeView(0)
                    // Goes through the Send button's listener, so submission follows the same path
                    // as a tap.
                    binding.clContactUsSend.performClick()
                }
            }
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }

    /**
     * The warning view is always made visible. showRequire true paints it, and the underline, red
     * with requireStringKey; false paints both gray with the generic required text, so the neutral
     * state still shows a gray hint.
     */
    private fun showEditTextWarning(
        context: Context, showRequire: Boolean,
        @StringRes requireStringKey: Int, warningView: TextView, underLine: View
    ) {
        val color = ContextCompat.getColor(
            context, if (showRequire) R.color.red_E3614B
            else R.color.gray_808080
        )
        val requireString =
            context.getString(if (showRequire) requireStringKey else R.string.personal_profile_info_required)
        warningView.apply {
            visibility = View.VISIBLE
            setTextColor(color)
            text = requireString
        }
        underLine.setBackgroundColor(color)
    }

    /**
     * Passes the generic required string for both states, so for the name field only the color
     * changes.
     */
    private fun showNameWarning(showRequire: Boolean) {
        showEditTextWarning(
            requireContext(),
            showRequire,
            R.string.personal_profile_info_required,
            binding.tvNameWarning,
            binding.vUnderlineName
        )
    }

    /**
     * The red state shows the email-format warning, while the gray state falls back to the generic
     * required text.
     */
    private fun showEmailWarning(showRequire: Boolean) {
        showEditTextWarning(
            requireContext(),
            showRequire,
            R.string.personal_profile_info_email_warning,
            binding.tvEmailWarning,
            binding.vUnderlineEmail
        )
    }

    private fun showQuestionWarning(showRequire: Boolean) {
        showEditTextWarning(
            requireContext(),
            showRequire,
            R.string.personal_profile_info_required,
            binding.tvQuestionWarning,
            binding.vUnderlineQuestion
        )
    }

    /**
     * Changes only the counter's color; its text is set by the questionText observer.
     */
    private fun showQuestionTextLimitWarning(showWarning: Boolean){
        if(showWarning) {
            binding.tvQuestionLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_E3614B))
        }else{
            binding.tvQuestionLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_808080))
        }
    }
}
