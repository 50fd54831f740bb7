/*
 * Exercises the login and verification-code screens. AppHarness.requestCode sends a number with
 * the captcha, and signIn completes the whole flow. Tests cover input checks, captcha refresh,
 * saved-number suggestions, server and connection error dialogs, wrong and right codes, and the
 * resend countdown. The view and shown extensions read views through onActivity so assertions run
 * outside the activity callback. The outage set by some tests is cleared after each one.
 */
package com.example.testnavigationcopy

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.testnavigationcopy.AppHarness.INSTALLER_MOBILE
import com.example.testnavigationcopy.AppHarness.api
import com.example.testnavigationcopy.AppHarness.currentDestination
import com.example.testnavigationcopy.AppHarness.idle
import com.example.testnavigationcopy.AppHarness.requestCode
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class LoginTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun endOutage() {
        api.outage = null
    }

    /**
     * onActivity runs the block before it returns, so the captured view is set here; the !! throws
     * if the id is not in the current layout.
     */
    private fun <T : View> ActivityScenario<MainActivity>.view(id: Int): T {
        var view: T? = null
        onActivity { view = it.findViewById(id) }
        return view!!
    }

    private fun ActivityScenario<MainActivity>.shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    @Test
    fun requestCodeWithPersianDigitsOpensCodeScreen() {
        AppHarness.launch().use { scenario ->
            requestCode(scenario, "۰۹۱۲۰۰۰۰۰۰۱")
            assertTrue(idle(5000) { currentDestination(scenario) == "OTPFragment" })
            assertTrue(api.sentCodes.containsKey(INSTALLER_MOBILE))
            assertEquals(INSTALLER_MOBILE, MySharedPref.getPhoneNumberValue(context))
        }
    }

    @Test
    fun unknownCredentialShowsMessageAndNewCaptcha() {
        AppHarness.launch().use { scenario ->
            val captcha = scenario.view<TextView>(R.id.captcha_textView).text.toString()
            // An unknown number shows the message, draws a new captcha, re-enables the send button
            // and stays on the login screen.
            requestCode(scenario, "09990000000")
            assertTrue(idle(5000) { scenario.shown(R.id.socialNumberMessage_textView) })
            assertNotEquals(captcha, scenario.view<TextView>(R.id.captcha_textView).text.toString())
            assertTrue(scenario.view<View>(R.id.btn_send_code_to_otp).isEnabled)
            assertEquals("loginFragment", currentDestination(scenario))
        }
    }

    @Test
    fun inputChecksStopTheRequest() {
        AppHarness.launch().use { scenario ->
            requestCode(scenario, "091200")
            idle()
            assertTrue(scenario.shown(R.id.socialNumberMessage_textView))
            val captcha = scenario.view<TextView>(R.id.captcha_textView).text.toString()
            scenario.onActivity {
                it.findViewById<EditText>(R.id.act_phone_number_or_national_code).setText(INSTALLER_MOBILE)
                // A valid number with a wrong captcha shows the captcha error and draws a new one.
                it.findViewById<EditText>(R.id.captcha_editText).setText("00000")
                it.findViewById<View>(R.id.btn_send_code_to_otp).performClick()
            }
            idle()
            assertTrue(scenario.shown(R.id.tv_captcha_error_message))
            assertNotEquals(captcha, scenario.view<TextView>(R.id.captcha_textView).text.toString())
            assertEquals("loginFragment", currentDestination(scenario))
        }
    }

    @Test
    fun refreshCaptchaDrawsANewFiveDigitCode() {
        AppHarness.launch().use { scenario ->
            val codes = (1..5).map {
                scenario.view<View>(R.id.captchaRefresh_imageButton).performClick()
                scenario.view<TextView>(R.id.captcha_textView).text.toString()
            }
            assertTrue(codes.all { it.matches(Regex("\\d{5}")) })
            assertTrue(codes.toSet().size > 1)
        }
    }

    @Test
    fun savedNumbersAreSuggested() {
        MySharedPref.saveUserPhoneNumbers(context, INSTALLER_MOBILE)
        AppHarness.launch().use { scenario ->
            val field = scenario.view<AutoCompleteTextView>(R.id.act_phone_number_or_national_code)
            // Typing the prefix 0912 must offer the saved number as the first suggestion.
            scenario.onActivity { field.setText("0912") }
            assertEquals(INSTALLER_MOBILE, field.adapter.getItem(0))
        }
    }

    @Test
    fun serverErrorsAndExceptionsShowDialogs() {
        AppHarness.launch().use { scenario ->
            api.outage = 500
            requestCode(scenario)
            assertTrue(idle(5000) { dialogText() == context.getString(R.string.http_error_500_explanation) })
        }
        // A second launch, so this part starts from a fresh login screen after the 500 dialog.
        AppHarness.launch().use { scenario ->
            api.outage = -1
            requestCode(scenario)
            assertTrue(idle(5000) { dialogText()?.startsWith("unexpected end of stream") == true })
            // retries that get through show no earlier error again
            AppHarness.latestDialog()!!.dismiss()
            // Counts the dialogs shown so far; the later successes must add none, and only the 500
            // on code submission adds one, giving shown + 1.
            val shown = ShadowDialog.getShownDialogs().size
            api.outage = null
            requestCode(scenario)
            assertTrue(idle(5000) { currentDestination(scenario) == "OTPFragment" })
            assertEquals(shown, ShadowDialog.getShownDialogs().size)
            api.outage = 500
            scenario.submitCode(api.sentCodes.getValue(INSTALLER_MOBILE))
            assertTrue(idle(5000) { dialogText() == context.getString(R.string.http_error_500_explanation) })
            AppHarness.latestDialog()!!.dismiss()
            api.outage = null
            scenario.submitCode(api.sentCodes.getValue(INSTALLER_MOBILE))
            assertTrue(idle(5000) { currentDestination(scenario) == "dataLoggersListFragment" })
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        }
    }

    @Test
    fun verifyCodeStoresTheCredentialsAndOpensTheList() {
        AppHarness.launch().use { scenario ->
            AppHarness.signIn(scenario)
            val token = MySharedPref.getToken(context)
            assertEquals("Bearer ${SharedInfo.apiResponse.accessToken}", token)
            // The token must carry more than its prefix, and the api key must not be empty.
            assertTrue(token.length > "Bearer ".length && MySharedPref.getApiKey(context).isNotEmpty())
            assertEquals(SharedInfo.apiResponse.apikey, MySharedPref.getApiKey(context))
            assertEquals(INSTALLER_MOBILE, SharedInfo.otpResponse.data.user.mobile)
            // the list is fetched with the stored token and apikey
            assertTrue(idle(5000) { scenario.view<RecyclerView>(R.id.recycler_view_data_logger_list).adapter?.itemCount == 2 })
        }
    }

    private fun ActivityScenario<MainActivity>.submitCode(code: String) = onActivity {
        it.findViewById<EditText>(R.id.et_verification_code).setText(code)
        it.findViewById<View>(R.id.btn_login_to_app).performClick()
    }

    @Test
    fun wrongCodeAfterAnEarlierSignInIsRefusedAndTheRightOneSignsIn() {
        MyErrorHandler.exceptionError = null // process-wide; an earlier test may have left one
        // The first sign-in runs in its own launch so that this test starts from an earlier
        // session.
        AppHarness.launch().use { AppHarness.signIn(it) }
        AppHarness.launch().use { scenario ->
            requestCode(scenario)
            assertTrue(idle(5000) { currentDestination(scenario) == "OTPFragment" })
            val code = api.sentCodes.getValue(INSTALLER_MOBILE)
            // The wrong code is chosen to differ from the sent one: 11111 if the sent code is
            // 99999, otherwise 99999.
            scenario.submitCode(if (code == "99999") "11111" else "99999")
            // The button becoming enabled again marks the end of the refused request; the overlay
            // must be hidden by then.
            assertTrue(idle(5000) { scenario.view<View>(R.id.btn_login_to_app).isEnabled })
            assertEquals("OTPFragment", currentDestination(scenario))
            assertFalse(scenario.shown(R.id.layout_overlay_opt))
            scenario.submitCode(code)
            assertTrue(idle(5000) { currentDestination(scenario) == "dataLoggersListFragment" })
            idle()
            // one navigation: a second one from the list fails, and its error is kept for the next dialog
            assertNull(MyErrorHandler.exceptionError)
        }
    }

    @Test
    fun lostConnectionWhileVerifyingOrResendingShowsTheErrorDialog() {
        val connectionError = context.getString(R.string.io_exception_message_dialog, "")
        AppHarness.launch().use { scenario ->
            requestCode(scenario)
            assertTrue(idle(5000) { currentDestination(scenario) == "OTPFragment" })
            // The outage starts only after the code screen opens, so the code request itself
            // succeeded.
            api.outage = -1
            scenario.onActivity {
                it.findViewById<EditText>(R.id.et_verification_code).setText(api.sentCodes.getValue(INSTALLER_MOBILE))
                it.findViewById<View>(R.id.btn_login_to_app).performClick()
            }
            assertTrue(dialogShows(connectionError, 5000))
            // The first error dialog is closed before resending, so the second check sees the
            // resend's own dialog.
            dialogClick(R.id.ok_button)
            scenario.view<View>(R.id.btn_send_valid_code_again).performClick()
            assertTrue(dialogShows(connectionError, 5000))
            assertEquals("OTPFragment", currentDestination(scenario))
        }
    }

    /**
     * Message text of the latest dialog while it is showing, otherwise null.
     */
    private fun dialogText() = AppHarness.latestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.message_textView)?.text?.toString()

    @Test
    fun verifyCodeRulesAndResend() {
        AppHarness.launch().use { scenario ->
            requestCode(scenario)
            idle(5000) { currentDestination(scenario) == "OTPFragment" }
            val code = api.sentCodes.getValue(INSTALLER_MOBILE)
            scenario.onActivity {
                // A three-digit code is refused locally with the validation error.
                it.findViewById<EditText>(R.id.et_verification_code).setText("123")
                it.findViewById<View>(R.id.btn_login_to_app).performClick()
            }
            assertTrue(scenario.shown(R.id.tv_error_validation_code_message))
            scenario.onActivity {
                it.findViewById<EditText>(R.id.et_verification_code).setText(if (code == "99999") "11111" else "99999")
                it.findViewById<View>(R.id.btn_login_to_app).performClick()
            }
            assertTrue(idle(5000) { scenario.view<View>(R.id.btn_login_to_app).isEnabled })
            assertTrue(scenario.shown(R.id.tv_error_validation_code_message))
            assertEquals("OTPFragment", currentDestination(scenario))

            scenario.view<View>(R.id.btn_send_valid_code_again).performClick()
            // The resend must produce a code different from the old one.
            assertTrue(idle(5000) { api.sentCodes[INSTALLER_MOBILE] != code })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            assertFalse(scenario.view<View>(R.id.btn_send_valid_code_again).isEnabled)
            // After 30 s the countdown shows 01:30, so it starts at two minutes; 91 more seconds
            // bring the total to 121 s, past its end, and the resend button is enabled again.
            assertEquals("01:30", scenario.view<TextView>(R.id.tv_count_down).text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
            assertTrue(scenario.view<View>(R.id.btn_send_valid_code_again).isEnabled)
        }
    }
}
