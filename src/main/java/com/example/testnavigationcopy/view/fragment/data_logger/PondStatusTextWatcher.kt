/*
 * Clears the pond status field's error when the entered text exactly equals one of the supplied
 * options. Text that does not match leaves any existing error untouched, since this watcher never
 * sets one.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.text.Editable
import android.text.TextWatcher

import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBinding

class PondStatusTextWatcher(private val pondStatusOptions: Array<String>,
							private val binding: FragmentRegisterDataLoggerDocumentBinding): TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		val inputTxt = s.toString()
		// The comparison uses equals, so case or whitespace differences count as no match.
		if (pondStatusOptions.contains(inputTxt)) {
			binding.tiePondStatus.error = null
		}
	}
}
