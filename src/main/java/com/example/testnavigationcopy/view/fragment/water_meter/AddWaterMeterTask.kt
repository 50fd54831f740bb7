/*
 * Adds a new water meter by taking a free slot index from the DataLogger, saving it in the shared
 * water meter info, writing the meter to the DataLogger, sending it to the server, applying the
 * 17Shahrivar defaults and then reloading the DCU data. Index failures return early and hide the
 * progress loading. A failed DataLogger write or 17Shahrivar step also returns early, but leaves
 * the loading as is.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import android.util.Log
import com.example.testnavigationcopy.repository.SharedInfo

private class AddWaterMeterTask(private val fragment: WaterMeterDetailFragment) {
    suspend fun run() {
        val newWaterMeterIndex = fragment.getIndexFromDataLoggerToAddNewWaterMeter()
        // -1 means no index could be read. Any value above 60 means the DataLogger is full, so 60
        // is accepted and 61 is rejected.
        if (newWaterMeterIndex == -1) {
            Log.i("WaterMeterDetailFragment", "Can not get index from DataLogger!")
            fragment.hideProgressLoading()
            return
        } else if (newWaterMeterIndex > 60) {
            Log.i("WaterMeterDetailFragment", "DataLogger is full and can not add water meter!")
            fragment.hideProgressLoading()
            return
        }
        // The index is stored as text in shared state before the DataLogger write, so 7 becomes
        // "7".
        SharedInfo.waterMeterInfo.meter_index = "$newWaterMeterIndex"
        Log.i("WaterMeterDetailFragment", "final index = ${SharedInfo.waterMeterInfo.meter_index}")
        Log.i("WaterMeterDetailFragment", "newWaterMeterSerial = ${fragment.newWaterMeterSerial}")
        val added = fragment.addNewWaterMeterToDataLogger()
        if (!added) {
            return
        }
        // The server result is only logged. The flow goes on to the next step whatever it is.
        fragment.addNewWaterMeterToServer { addNewWaterMeterToServerResult ->
            if (addNewWaterMeterToServerResult) {
                Log.i("WaterMeterDetailFragment", "New water meter add to server(after added to dcu)")
            }
        }
        var setDefaultFor17Shahrivar =
            fragment.temporarySetDefaultFor17Shahrivar(
                fragment.newWaterMeterSerial,
                newWaterMeterIndex
            )
        if (!setDefaultFor17Shahrivar) {
            return
        }

        // Runs only when both the DataLogger write and the 17Shahrivar step returned true.
        fragment.getWaterMeterInfoFromDcuAndShow()
    }
}

/**
 * Entry point that builds a fresh task for each call.
 */
internal suspend fun addNewWaterMeterFlow(fragment: WaterMeterDetailFragment) = AddWaterMeterTask(fragment).run()
