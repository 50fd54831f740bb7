/*
 * Clears the antenna measurement field's error once the typed text exactly matches one of the
 * given options; it never sets an error itself, so text that does not match leaves whatever error
 * is already shown.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.text.Editable
import android.text.TextWatcher

import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBinding

class AntennaMeasurementOptionWatcher(private val antennaMeasurementOptions: Array<String>,
									  private val binding: FragmentRegisterDataLoggerDocumentBinding
): TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		val inputTxt = s.toString()
		// Array.contains compares with equals, so case differences, extra spaces or partial input
		// count as no match.
		if (antennaMeasurementOptions.contains(inputTxt)) {
			binding.tieAntennaMeasurement.error = null
		}
	}
}
