/*
 * Checks whether the device has any location provider switched on and, when asked, shows a dialog
 * that leads the user to the system location settings. isLocationEnable only reads state and shows
 * nothing, so it is up to the caller to call showLocationSettingDialog after a false result.
 * Confirming opens the settings screen, while cancelling shows a further error dialog instead.
 */
package com.example.testnavigationcopy.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.repository.DialogCallBack

private const val TAG = "CheckEnableLocationByUser"

class CheckEnableLocationByUser(private val context: Context) {

    fun isLocationEnable(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var isGpsEnable = false
        var isNetWorkEnable = false

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isGpsEnable = true
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            isNetWorkEnable = true
        }

        // Either provider is enough: with GPS off but network location on, the result is still
        // true.
        return isGpsEnable || isNetWorkEnable
    }

    fun showLocationSettingDialog() {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_warning)
        context.myShowDialog(
            "فعال سازی موقعیت",
            "GPS دستگاه خاموش است. لطفا جهت ادامه کار، آن را از منوی سریع (منوی کشویی بالای صفحه) فعال کنید.",
            icon,
            object : DialogCallBack {
                override fun onConfirmClick() {
                    // Opens the system screen where location providers are switched on; nothing
                    // here checks the state again after the user comes back.
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                override fun onCancelClick() {
                    context.showErrorDialog(
                        "GPS دستگاه خاموش است. لطفا جهت ادامه کار آن را فعال کنید"
                    )
                }
            }
        )

    }
}
