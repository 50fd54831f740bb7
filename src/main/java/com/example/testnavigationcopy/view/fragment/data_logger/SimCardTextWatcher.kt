/*
 * Clears the APN kind field's error, not a SIM card field's, when the entered text exactly equals
 * one of the SIM card options. Text that does not match leaves any existing error alone.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.text.Editable
import android.text.TextWatcher

import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBinding

class SimCardTextWatcher(private val simCardOptions: Array<String>,
						 private val binding: FragmentRegisterDataLoggerDocumentBinding): TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		val inputTxt = s.toString()
		// contains uses equals, so only an exact, case-sensitive match clears the error.
		if (simCardOptions.contains(inputTxt)) {
			binding.tieApnKind.error = null
		}
	}
}
