/*
 * Runs the one-time-code step of login. The typed code is converted from Persian digits and sent
 * with the stored phone number through OtpViewModel, and the reply is copied into SharedInfo
 * before the local Boolean LiveData flag is set true. An observer on that flag saves the token and
 * API key to MySharedPref, then either navigates to the data logger list or shows the validation
 * error. A two-minute CountDownTimer disables the resend button, which repeats the login request,
 * and onDestroyView cancels the timer.
 */
package com.example.testnavigationcopy.view.fragment.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentOtpBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.MySharedViewModel
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.viewmodel.fragment.LoginViewModel
import com.example.testnavigationcopy.viewmodel.fragment.OtpViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private const val TAG = "OTPFragment"
class OTPFragment : Fragment() {
    private lateinit var binding: FragmentOtpBinding
    /**
     * Carries a server reply from getResponseOtpFromServer to the observer in the login click
     * handler. It is created in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var isDataFetch: MutableLiveData<Boolean>
    private val otpScope = CoroutineScope(Dispatchers.IO)
    private val mainThread = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the phone number read from MySharedPref in onCreateView and is sent as the credential
     * with both requests. It stays empty until then.
     */
    private var credentialCode: String = ""
    /**
     * Keeps the timer started last, so that onDestroyView can cancel it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Scoped to the host activity, so the access token set here outlives this fragment.
     */
    private val mySharedViewModel: MySharedViewModel by activityViewModels()


    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        isDataFetch = MutableLiveData()
        isDataFetch.value = false
        // Starts as soon as the view is built, so resend is disabled for the first two minutes.
        timer = countDownTimer(binding)
        credentialCode = MySharedPref.getPhoneNumberValue(requireContext())
        binding.pageHeaderTextView.text = getString(R.string.otp_pageHeader)
        // region btnLoginToApp
        binding.btnLoginToApp.setOnClickListener {
            // Counts raw characters before digit conversion, and a Persian digit counts as one.
            // "1234" shows the error, while any text of five or more characters is submitted.
            if (binding.etVerificationCode.text.length < 5) {
                binding.tvErrorValidationCodeMessage.visibility = View.VISIBLE
            } else {
                binding.tvErrorValidationCodeMessage.visibility = View.GONE
                // انجام عملیات مورد نظر با کد وارد شده
                showProgressLoading()
                // Blocks a second submit while a request is running. Both branches of the flag
                // observer enable the button again.
                binding.btnLoginToApp.isEnabled = false
                getResponseOtpFromServer(
                    credentialCode,
                    persianDigitsToEnglish(binding.etVerificationCode.text.toString())
                )
                // Runs once with the current value when attached. Since the flag starts false, it
                // acts only after a server reply sets it true. The observer of an earlier submit is
                // removed first, so one reply navigates once.
                isDataFetch.removeObservers(viewLifecycleOwner)
                isDataFetch.observe(viewLifecycleOwner) { isData ->
                    if (isData) {
                        mySharedViewModel.setSharedData(SharedInfo.apiResponse.accessToken)
                        val token = SharedInfo.apiResponse.accessToken
                        val apiKey = SharedInfo.apiResponse.apikey

                        // Save Token To SharedPref
                        MySharedPref.setToken(requireContext(), "Bearer $token")
                        MySharedPref.setApiKey(requireContext(), apiKey)

                        // On success this reads the reply object stored at the assignment in
                        // getResponseOtpFromServer. Otherwise it reads the error code written
                        // there.
                        if (SharedInfo.otpResponse.error == 0) {
                            hideProgressLoading()
                            binding.btnLoginToApp.isEnabled = true
                            // Here it is the clicked button, because the observer names its own
                            // parameter isData. The nav controller is found from that view.
                            it.findNavController().navigate(
                                R.id.action_OTPFragment_to_dataLoggersListFragment
                            )
                        } else {
                            binding.tvErrorValidationCodeMessage.visibility = View.VISIBLE
                            hideProgressLoading()
                            binding.btnLoginToApp.isEnabled = true
                            // The observer sees false and does nothing, so the next reply can set
                            // true again and trigger a fresh check.
                            isDataFetch.value = false
                        }
                    }
                }
            }
        }
        //endregion
        binding.btnSendValidCodeAgain.setOnClickListener {
            // Restarts the two-minute countdown before the request is sent, so resend is disabled
            // again at once.
            timer = countDownTimer(binding)
            // Catches only exceptions thrown while the request is being set up. Server failures
            // arrive through responseErrorModel instead.
            try {
                requestLoginFromServer(credentialCode)
            } catch (e: Exception) {
                Log.i("info", e.stackTraceToString())
            }

        }

        return binding.root
    }


    private fun getResponseOtpFromServer( credential: String,
                                          code: String) {
        // Scoped to this fragment, so every submit reuses the same OtpViewModel.
        val viewModel = ViewModelProvider(this)[OtpViewModel::class.java]
        val userInfoLiveData = viewModel.getUserInfoLiveData(credential , code )
        userInfoLiveData.observeOnce (viewLifecycleOwner){ response ->
            Log.i(TAG, "Enter to Observer-> response error = ${response?.error}")
                if (response?.error == 0) {
                    Log.i(TAG, "Enter to Observer->  if (response.error == 0)")
                    SharedInfo.otpResponse.error = response.error
                    // Missing data gives empty strings here, which would later be saved as the
                    // token "Bearer " and an empty API key.
                    SharedInfo.apiResponse.accessToken = response.data?.access_token ?: ""
                    SharedInfo.apiResponse.apikey = response.data?.api_key ?: ""
                    SharedInfo.otpResponse = response
                    Log.i(TAG, "token received = ${SharedInfo.apiResponse.accessToken.isNotEmpty()}")
                    Log.i(TAG, "apiKey received = ${SharedInfo.apiResponse.apikey.isNotEmpty()}")
                } else SharedInfo.otpResponse.error = response?.error ?: -1
            // Set true on every OTP reply, whatever the error code. The observer above then
            // branches on SharedInfo.otpResponse.error, which holds this reply's code.
            isDataFetch.value = true

        }

        // On a failed call the flag is never set, so the click observer does not navigate. Loading
        // is hidden, but the login button stays disabled.
        viewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i(TAG, "Error in Server Response.")
        }
    }

    /**
     * Sends the login request again for the same phone number so a new code is issued. The reply
     * is only logged and does not touch the flag.
     */
    private fun requestLoginFromServer(credential: String) {
        val viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        val userInfoLiveData = viewModel.getLoginLiveData(credential)
        userInfoLiveData.observeOnce (viewLifecycleOwner){ response ->
            Log.i(TAG, "response error = ${response?.error}")
        }

        viewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i(TAG, "Error in Server Response.")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so that no callback writes to the binding after the view is gone.
        timer?.cancel()
    }

    //region  LoadingShower
    private fun showProgressLoading()  {
        // Both helpers get the same content, progress and overlay views, so show and hide act on
        // one set.
        showLoadingExt(binding.contentLayoutOtp,binding.progressBarOpt, binding.layoutOverlayOpt)
    }
    private fun hideProgressLoading()  {
        hideLoadingExt(binding.contentLayoutOtp,binding.progressBarOpt, binding.layoutOverlayOpt)
    }
    // endregion
}
/**
 * Maps each Persian digit U+06F0 to U+06F9 to the ASCII digit of the same value and leaves every
 * other character unchanged. For example, "۱۲۳۴۵" becomes "12345".
 */
internal fun persianDigitsToEnglish(input: String): String {
    return input.replace('۰', '0')
        .replace('۱', '1')
        .replace('۲', '2')
        .replace('۳', '3')
        .replace('۴', '4')
        .replace('۵', '5')
        .replace('۶', '6')
        .replace('۷', '7')
        .replace('۸', '8')
        .replace('۹', '9')
}

/**
 * Counts 120000 ms (two minutes) in 1000 ms ticks. The resend button stays disabled until
 * onFinish. Each call starts a separate timer and returns it, so the screen can cancel it.
 */
fun countDownTimer(binding: FragmentOtpBinding): CountDownTimer {

    return object : CountDownTimer(120000, 1000) {
        @SuppressLint("SetTextI18n", "DefaultLocale")
        override fun onTick(millisUntilFinished: Long) {
            binding.btnSendValidCodeAgain.isEnabled = false
            binding.tvCountDown.visibility = View.VISIBLE
            // The pattern "00" pads each part to two digits.
            val formatter: NumberFormat = DecimalFormat("00")
            // A tick at 95000 ms gives minutes 1 and seconds 35, shown as "01:35".
            val minutes: Long = (millisUntilFinished / 60000) % 60
            val seconds: Long = (millisUntilFinished / 1000) % 60
            binding.tvCountDown.text = formatter.format(minutes) + ":" + formatter.format(seconds)
        }
        override fun onFinish() {
            // Runs once after the full two minutes, so the user can request a new code.
            binding.btnSendValidCodeAgain.isEnabled = true
            binding.tvCountDown.visibility = View.GONE
        }
    }.start()
}
