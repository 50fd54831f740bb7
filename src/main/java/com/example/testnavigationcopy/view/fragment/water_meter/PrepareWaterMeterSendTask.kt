/*
 * Reads the form into the DataLogger and server models, then prepares the DCU send. Only when that
 * succeeds does it prepare the server send and swap the button states.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import android.util.Log
import com.example.testnavigationcopy.databinding.FragmentWaterMeterDetailBinding

private class PrepareWaterMeterSendTask(
    private val fragment: WaterMeterDetailFragment,
    private val binding: FragmentWaterMeterDetailBinding,
) {
    suspend fun run() {
        fragment.getWaterMeterInfoFromUserForDataLogger("createWaterMeterPacket")
        fragment.getWaterMeterInfoFromUserForServer("createWaterMeterPacket")
        Log.i("WaterMeterDetailFragment", "upsert model 0: ${fragment.waterMeterMechanicMBusUpsertModel}.")
        // A false result returns at once, leaving the server step and both buttons untouched.
        val prepareForSendResult = fragment.prepareForSendWaterMeterInfoToDcu()
        if (!prepareForSendResult) {
            return
        } else {
            fragment.prepareForSendWaterMeterInfoToServer()
            // After a successful prepare, add is turned off and update is turned on.
            binding.btnAddMeter.isEnabled = false
            binding.btnUpdateWaterMeter.isEnabled = true
        }
    }
}

internal suspend fun updateWaterMeterFlow(fragment: WaterMeterDetailFragment, binding: FragmentWaterMeterDetailBinding) =
    PrepareWaterMeterSendTask(fragment, binding).run()
