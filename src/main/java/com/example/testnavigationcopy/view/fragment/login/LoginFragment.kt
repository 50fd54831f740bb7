/*
 * Runs a login screen that takes a phone number or national code and a five-digit captcha, then
 * asks LoginViewModel for a login response. A click on the send button converts Persian digits,
 * stores the value, checks the length and then the captcha, and only then disables the button,
 * shows loading and starts the request. The fields captcha and cred hold the state shared between
 * the listeners and the response observers. Each edit of the input reloads the saved numbers as
 * autocomplete suggestions.
 */
package com.example.testnavigationcopy.view.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentLoginBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.viewmodel.fragment.LoginViewModel

private const val TAG = "LoginFragment"

class LoginFragment : Fragment() {
    private lateinit var binding: FragmentLoginBinding
    /**
     * Expected captcha text. It is replaced on refresh, on a failed captcha check and on a server
     * reply with error 1.
     */
    private lateinit var captcha: String
    /**
     * Normalized input from the latest click. It stays null until the first click.
     */
    private var cred: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentLoginBinding>(
            inflater, R.layout.fragment_login, container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are set up, so the lateinit captcha is assigned before any
        // click can read it.
        captcha = captchaGenerator()
        binding.captchaTextView.text = captcha
        binding.btnSendCodeToOtp.setOnClickListener { view: View ->
            cred =
                persianDigitsToEnglish(binding.actPhoneNumberOrNationalCode.text.toString())
            // The value is stored before either check runs.
            MySharedPref.setPhoneNumberValue(requireContext(), cred.toString())
            // The captcha is checked only after the length check passes, so a number that is too
            // short does not regenerate the captcha.
            if (isPhoneNumberValid()) {
                if (isCaptchaValid(captcha)) {
                    // The button is disabled so a second request cannot start while one is
                    // pending. The failure branches turn it back on.
                    binding.btnSendCodeToOtp.isEnabled = false
                    showProgressLoading()
                    requestLoginFromServer()
                }
            }
        }

        binding.actPhoneNumberOrNationalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The adapter is rebuilt from the stored numbers on every edit.
                val phoneNumberList = loadPhoneNumber()
                setAutoCompleteTextViewAdapter(phoneNumberList)
            }

        })

        binding.captchaRefreshImageButton.setOnClickListener { view: View ->
            captcha = captchaGenerator()
            binding.captchaTextView.text = captcha
        }
    }

    private fun isPhoneNumberValid(): Boolean {
        // Measures the raw field text, not cred. Because each Persian digit is one character,
        // "۰۹۱۲۳۴۵۶۷۸" passes as ten characters.
        if (binding.actPhoneNumberOrNationalCode.text.length >= 10) {
            binding.socialNumberMessageTextView.visibility = View.GONE
            return true
        } else {
            binding.socialNumberMessageTextView.visibility = View.VISIBLE
            binding.btnSendCodeToOtp.isEnabled = true
            return false
        }
    }

    /**
     * On a mismatch the field gets a new captcha, so the user must type the newly shown code.
     */
    private fun isCaptchaValid(captcha: String): Boolean {
        if (persianDigitsToEnglish(binding.captchaEditText.text.toString()) == captcha) {
            binding.tvCaptchaErrorMessage.visibility = View.GONE
            return true
        } else {
            binding.tvCaptchaErrorMessage.visibility = View.VISIBLE
            val newCaptcha = captchaGenerator()
            binding.captchaTextView.text = newCaptcha
            binding.btnSendCodeToOtp.isEnabled = true
            this.captcha = newCaptcha
            return false
        }
    }

    /**
     * Swaps each Persian digit for the English digit at the same index, so "۱۲۳" becomes "123".
     * Other characters are left as they are.
     */
    private fun persianDigitsToEnglish(s: String): String {
        val persianDigits = "۰۱۲۳۴۵۶۷۸۹"
        val englishDigits = "0123456789"

        var result = s
        for (i in persianDigits.indices) {
            result = result.replace(persianDigits[i], englishDigits[i])
        }
        return result
    }

    private fun captchaGenerator(): String {
        val allowedChars = "0123456789"

        // Five independent digit picks, such as "04917". Leading zeros are kept because the result
        // stays a string.
        return (1..5)
            .map { allowedChars.random() }
            .joinToString("")

    }

    private fun requestLoginFromServer() {
        Log.i(TAG, "start for connecting to Server")
        // The viewModels delegate is scoped to this fragment, so repeated requests reuse the same
        // ViewModel instance.
        val loginViewModel: LoginViewModel by viewModels()
        // The number is saved for autocomplete whatever the error value is. Error 0 navigates to
        // OTP. Error 1 shows the message, re-enables the button and issues a new captcha. Any
        // other value only hides the loading.
        loginViewModel.getLoginLiveData(cred.toString())
            .observeOnce(viewLifecycleOwner, Observer { responseModel ->
                saveUserPhoneNumber(cred.toString())
                hideProgressLoading()
                if (responseModel?.error == 0) {
                    Log.i(TAG, "error = 0")
                    Log.i(TAG, "Request to Server completed.")
                    binding.socialNumberMessageTextView.visibility = View.GONE
                    findNavController().navigate(R.id.action_loginFragment_to_OTPFragment)
                } else if (responseModel?.error == 1) {
                    Log.i(TAG, "error = 1")
                    binding.socialNumberMessageTextView.visibility = View.VISIBLE
                    binding.btnSendCodeToOtp.isEnabled = true
                    captcha = captchaGenerator()
                    binding.captchaTextView.text = captcha
                }
            })

        // A non-null error is passed to MyErrorHandler. Loading is hidden in both branches, then
        // this LiveData's observers are removed.
        loginViewModel.responseErrorModel.observeOnce(viewLifecycleOwner, Observer { responseModel ->
            if (responseModel != null) {
                MyErrorHandler.handleError(requireContext(), responseModel)
                Log.i(TAG, "Error in Server Response.")
            } else {
                Log.i(TAG, "Response was null, possibly due to a network error.")
            }
            hideProgressLoading()
            loginViewModel.responseErrorModel.removeObservers(viewLifecycleOwner)
        })

        // The flag only signals that an exception happened. The message itself is read from
        // MyErrorHandler.exceptionError.
        loginViewModel.responseExceptionModel.observeOnce(
            viewLifecycleOwner,
            Observer { isOccurredException ->
                if (isOccurredException) {
                    showErrorDialog(
                        requireContext(),
                        MyErrorHandler.exceptionError?.message.toString()
                    )
                    // Shown here, so the next error is not taken for this one.
                    MyErrorHandler.exceptionError = null
                }
            })
    }

    private fun saveUserPhoneNumber(phoneNumber: String) {
        MySharedPref.saveUserPhoneNumbers(requireContext(), phoneNumber)
    }

    /**
     * Copies the stored numbers into a list for the adapter.
     */
    private fun loadPhoneNumber(): List<String> {
        return MySharedPref.getUserPhoneNumbers(requireContext()).toMutableList().also {
            Log.i(TAG,"phone list(Set): $it")
        }
    }

    /**
     * A new adapter is created on each call and replaces the one set before.
     */
    private fun setAutoCompleteTextViewAdapter(phoneList: List<String>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            phoneList.toMutableList()
        )
        binding.actPhoneNumberOrNationalCode.setAdapter(adapter)
    }

    /**
     * Passes the same three views as hideProgressLoading, so showing and hiding act on the same
     * set.
     */
    private fun showProgressLoading() {
        showLoadingExt(
            binding.contentLayoutLogin,
            binding.progressBarLogin,
            binding.layoutOverlayLogin
        )
    }

    private fun hideProgressLoading() {
        hideLoadingExt(
            binding.contentLayoutLogin,
            binding.progressBarLogin,
            binding.layoutOverlayLogin
        )
    }
}
