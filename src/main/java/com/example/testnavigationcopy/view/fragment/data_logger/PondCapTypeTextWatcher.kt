/*
 * Clears the pond cap type field's error when the entered text exactly equals one of the supplied
 * options. Text that does not match leaves any error as it is, since nothing here sets one.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.text.Editable
import android.text.TextWatcher

import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBinding

class PondCapTypeTextWatcher(private val pondCapTypeOptions: Array<String>,
							 private val binding: FragmentRegisterDataLoggerDocumentBinding): TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		val inputTxt = s.toString()
		// The match is exact and case-sensitive, so an empty string or half-typed option keeps the
		// error.
		if (pondCapTypeOptions.contains(inputTxt)) {
			binding.tiePondCapType.error = null
		}
	}
}
