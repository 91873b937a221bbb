/*
 * Collects a lottery winner's contact details and submits them. The prize title and name come from
 * the fragment's own view model. The form is prefilled from the current user, validated and sent
 * through that view model, while the shared main view model handles loading, menu, back-press and
 * dialog state. A 200 result opens a dialog whose request code 1004 is handled in onDialogResult
 * to return to the home page. initViewModel must run before onViewCreated, since the lateinit
 * viewModelContact is read there.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyContactInfoLayoutBinding
import com.talvinor.healthbuy.databinding.WinnerContactDetailFragmentBinding
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.AddressColumn
import com.talvinor.healthbuy.utils.AddressRow
import com.talvinor.healthbuy.utils.UserContactHolder
import com.talvinor.healthbuy.utils.UserContactListener
import com.talvinor.healthbuy.utils.UserContactRow
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WinnerContactDetailFragment : HBBaseFragment() {

    private lateinit var binding: WinnerContactDetailFragmentBinding
    /**
     * Binding for the included contact-info layout inside the fragment layout, taken from binding
     * in onCreateView.
     */
    private lateinit var bMyContact: MyContactInfoLayoutBinding
    private lateinit var viewModelContact: WinnerContactDetailViewModel
    /**
     * Wraps the name, email, phone and address inputs; built in onViewCreated and used for
     * prefill, focus clearing, validation and the request body.
     */
    private lateinit var userContactHolder: UserContactHolder


    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = WeeklyLotteryWinnerDetailViewModelFactory(application)
        // Scoped to this fragment, so the win and contactResult data live as long as the fragment
        // does.
        viewModelContact = ViewModelProvider(this, viewModelFactory)[WinnerContactDetailViewModel::class.java]
        // Passes the fragment arguments unchanged, including when they are null.
        viewModelContact.setArgument(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Reports this page to the main view model on every resume, not just the first.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.WinnerContactDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WinnerContactDetailFragmentBinding.inflate(inflater, container, false)
        bMyContact = binding.llWinnerMyContactInfoLayout

        return binding.root
    }

    /**
     * Left empty, so a page reload changes nothing here.
     */
    override fun reloadPage() {

    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)

        when(requestCode){
            // Matches the requestCode set on the success dialog in the contactResult observer.
            1004 ->{
                mainViewModel.popToMainPage(PopTo.Home)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        mainViewModel.setSlideUpAlertMessage(false, "")


        viewModelContact.win.observe(viewLifecycleOwner){
            // The prize level string is formatted into the congratulations title.
            binding.tvTitleCongratulations.text = getString(R.string.home_drawing_winner_congratulations_title, it.prize.levelString)
            binding.tvPrizeCongratulations.text = it.prize.name
        }

        mainViewModel.setMenuDown()
        // Back press is locked, so leaving is expected through the success dialog's button.
        mainViewModel.setLockBackPress(true)
        bMyContact.profileCircleImage.visibility = View.GONE



        // The district and city columns share the same number picker, picker container and number
        // text view.
        val addressDistrictRow = AddressColumn(bMyContact.tvAddressDist, binding.numberWinnerPicker,
            bMyContact.clAddressDist , binding.clWinnerNumberPick, binding.tvPersonalGetNumber)
        val addressCityRow = AddressColumn(bMyContact.tvAddressCity, binding.numberWinnerPicker,
            bMyContact.clAddressCity, binding.clWinnerNumberPick, binding.tvPersonalGetNumber)
        //userContactHolder
        val listener = object : UserContactListener {}
        userContactHolder = UserContactHolder(requireContext(), mainViewModel,
            UserContactRow(bMyContact.tvNameWarning, bMyContact.etName, bMyContact.vUnderlineName),
            UserContactRow(bMyContact.tvEmailWarning, bMyContact.etEmail , bMyContact.vUnderlineEmail),
            UserContactRow(bMyContact.tvPhoneWarning, bMyContact.etPhone, bMyContact.vUnderlinePhone),
            AddressRow(addressDistrictRow, addressCityRow, bMyContact.tvAddressWarning,
                bMyContact.etAddressStreet, bMyContact.vUnderlineAddress), listener, true)

        mainViewModel.clearEditTextFocus.observe(viewLifecycleOwner) {
            // Comparing to true also treats a null value as no request.
            if (it == true){
                userContactHolder.clearAllFocus()
            }
        }

        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            // A null contact skips prefill entirely, and each field is set only when non-null, so
            // missing values leave the input as it is.
            it.contact?.apply {
                name?.let { name -> userContactHolder.setName(name) }
                email?.let { email -> userContactHolder.setEmail(email) }
                phone?.let { phone -> userContactHolder.setPhone(phone) }
                addressCity?.let { city -> userContactHolder.setCityText(city) }
                addressDistrict?.let { district -> userContactHolder.setDistrictText(district) }
                addressStreet?.let { street -> userContactHolder.setStreet(street) }
            }
        }

        viewModelContact.contactResult.observe(viewLifecycleOwner){
            // Null results are ignored without stopping the loading state.
            if (it == null) return@observe
            mainViewModel.stopLoading()

            // Only code 200 counts as success; any other code just clears the dialog-showing flag
            // and shows no message.
            if (it.resultCode == 200) {
                val dialogObject =
                    HBDialogObject(HBDialogButtonType.Single).apply {
                        setBigTextString(getString(R.string.home_drawing_winner_dialog_title))
                        setSmallTextString(getString(R.string.home_drawing_winner_dialog_message))
                        setButtonSingleText(getString(R.string.home_drawing_winner_dialog_to_main_page))
                        setLottieFileName(getString(R.string.check_mark_json_file_name))
                        requestCode = 1004
                    }
                // show throws IllegalStateException once the fragment state is saved; the
                // exception is logged and reported instead of crashing, and the dialog is not
                // shown.
                try {
                    HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
                } catch (e: IllegalStateException) {
                    Log.e("WinnerContactUI", "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                mainViewModel.setDialogShowing(false)
            }
            // Runs in both branches, so each result is handled once.
            mainViewModel.clearCurrentResult()
        }

        binding.clWinnerSend.setOnClickListener {
            // Nothing is sent and loading is not started unless every field passes validation.
            val isAllValid = userContactHolder.onClickCheckSend()
            if (isAllValid) {
                viewModelContact.onClickSend(userContactHolder.getServerMapBody())
                mainViewModel.startLoading()
            }
        }
    }

}
