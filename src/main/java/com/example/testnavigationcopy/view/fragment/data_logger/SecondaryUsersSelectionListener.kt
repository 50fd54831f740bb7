/*
 * Receives the final selection from the searchable multi-select dialog and rebuilds both the
 * shared secondaryUsers list and the form field from it. The old users are cleared first, so the
 * result is exactly the selection. Each new entry carries only the user id parsed from the item
 * code, and the field shows a numbered line for each chosen name.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import com.devstune.searchablemultiselectspinner.SearchableItem
import com.devstune.searchablemultiselectspinner.SelectionCompleteListener
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBinding
import com.example.testnavigationcopy.extension.englishDigitsToPersian
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerSecondaryUsers
import com.example.testnavigationcopy.repository.SharedInfo

class SecondaryUsersSelectionListener(
    private val binding: FragmentDataloggerEditBinding,
    private val fragment: DataloggerEditFragment
) : SelectionCompleteListener {

    override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
        binding.tieSecondaryUsers.setText("")
        SharedInfo.dataloggerApiObject.secondaryUsers.clear()
        fragment.users.clear()

        var counter = 0

        // With two selected items the field ends as the lines "1: first" and "2: second" in
        // Persian digits, with a newline between them but none after the last.
        selectedItems.forEach {
            counter++
            SharedInfo.dataloggerApiObject.secondaryUsers.add(counter - 1, DataLoggerSecondaryUsers())
            SharedInfo.dataloggerApiObject.secondaryUsers[counter - 1].id = it.code.toInt()
            binding.tieSecondaryUsers.append("${counter.toString().englishDigitsToPersian()}: ${it.text}")
            if (counter < selectedItems.size) {
                binding.tieSecondaryUsers.append("\n")
            }
        }
    }
}

/**
 * Factory used by the fragment when it opens the selection dialog; it reorders the arguments into
 * the listener's constructor.
 */
internal fun SearchListener(fragment: DataloggerEditFragment, binding: FragmentDataloggerEditBinding) = SecondaryUsersSelectionListener(binding, fragment)
