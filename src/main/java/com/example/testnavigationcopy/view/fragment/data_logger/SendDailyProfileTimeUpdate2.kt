/*
 * Follows the same flow as the other update: take the fragment's picker result, convert its hour
 * and minute to seconds, and store the result on both shared data logger objects.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.util.Log
import com.example.testnavigationcopy.repository.SharedInfo
import kotlin.jvm.internal.Ref

/*## Calculation: hour * 3600 + minute * 60
####*/
internal class SendDailyProfileTimeUpdate2(
    private val timePicked: Ref.ObjectRef<List<String>>,
    private val fragment: DataloggerEditFragment
) {
    suspend fun execute() {
        timePicked.element = fragment.getTimePickerDialog()
        timePicked.element?.let {
            // An empty result leaves both stored send times unchanged.
            if (timePicked.element!!.isNotEmpty()) {
                // Picking 8 and 5 yields 28800 + 300 = 29100.
                val time = (timePicked.element!![0].toInt() * 3600) + (timePicked.element!![1].toInt() * 60)
                Log.i("DataloggerEditFragment", "calculate time= $time")
                SharedInfo.dataloggerInfo.sendDataToServerTime = time.toString()
                SharedInfo.dataloggerApiObject.sendDataToServerTime = time.toString()
            }
        }
    }
}
