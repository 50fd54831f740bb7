package com.example.testnavigationcopy.view.fragment.data_logger

import android.view.View
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBinding
import com.example.testnavigationcopy.extension.observeOnce
import com.google.android.material.textfield.TextInputLayout

/*#############
### Hide the update buttons and the end icons,
then fill the UI once the data logger is fetched from the Api
    ################*/
internal class DataloggerViewCreatedUpdate(
    private val binding: FragmentDataloggerEditBinding,
    private val fragment: DataloggerEditFragment
) {
    /**
     * Buttons and end icons change before the fetch result is observed, so they apply even if no
     * result ever arrives.
     */
    suspend fun execute() {
        // #.......... hide buttons
        binding.btnUpdateDataLogger.visibility = View.GONE
        binding.btnWaterMeterList.visibility = View.GONE
        // #.......... remove end icons
        binding.apnInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        binding.protocolInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        binding.dataloggerIPInputLayout.endIconMode = TextInputLayout.END_ICON_NONE

        // observe the fetch result only once, then change the UI based on the new data
        fragment.isDataLoggerFetchedFromServer.observeOnce(fragment.viewLifecycleOwner) { isItemFetched ->
            if (isItemFetched) {
                // On a false result nothing here runs, so the loading indicator and the editable
                // state of the fields stay as they were.
                fragment.hideProgressLoading()
                fragment.enableOrDisableTextInputEditText(false)
                fragment.setupDataLoggerApiObjectAfterFetch()
                fragment.setUIFieldsByFetchedData("fromApi")
            }
        }
    }
}

internal suspend fun loadDataloggerDetail(binding: FragmentDataloggerEditBinding, fragment: DataloggerEditFragment) = DataloggerViewCreatedUpdate(binding, fragment).execute()
