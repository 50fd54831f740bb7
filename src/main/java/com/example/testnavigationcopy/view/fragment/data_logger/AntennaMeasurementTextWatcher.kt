/*
 * Turns the APN kind input and both antenna photo buttons on or off, depending on which antenna
 * measurement option the text equals. The option list is read from the antenna_measurement string
 * array on every change. Matching the first entry enables the controls, tinting the take-photo
 * icon blue and the clear icon red. Matching the second disables them, greys both icons and clears
 * the APN kind error. Any other text, partial input included, leaves the current state unchanged.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBinding

class AntennaMeasurementTextWatcher(private val fragment: RegisterDataLoggerDocumentFragment,
									private val binding: FragmentRegisterDataLoggerDocumentBinding): TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		//判斷輸入內容
		val array = fragment.resources.getStringArray(R.array.antenna_measurement)
		val input = s.toString()

		// Indexes 0 and 1 need the resource array to hold at least two entries; a shorter array
		// throws here.
		if(input == array[0]) {
			//enable the apn kind input and the antenna photo buttons
			binding.tilApnKind.isEnabled = true
			binding.ivTakePhotoOfAntenna.isEnabled = true
			binding.ivTakePhotoOfAntenna.imageTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.my_blue_dark_3)
			binding.ivClearPhotoOfAntenna.isEnabled = true
			binding.ivClearPhotoOfAntenna.imageTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.red)
		}
		else if(input == array[1]) {
			binding.tieApnKind.error = null //clear the apn kind's error message.
			binding.tilApnKind.isEnabled = false
			binding.ivTakePhotoOfAntenna.isEnabled = false
			binding.ivTakePhotoOfAntenna.imageTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.my_gray_light_3)
			binding.ivClearPhotoOfAntenna.isEnabled = false
			binding.ivClearPhotoOfAntenna.imageTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.my_gray_light_3)
		}
	}
}
