/*
 * Relays the device's connectivity state to the app over a local broadcast. Each time this
 * receiver gets a broadcast, it asks NetworkUtil.isOnline for the current state. It then re-sends
 * that state through LocalBroadcastManager with the action NETWORK_STATE_CHANGED and a Boolean
 * extra under NETWORK_STATE_KEY.
 */
package com.example.testnavigationcopy.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * NetworkChangeReceiver to help you check if internet has started or stopped
 * */

private const val TAG = "NetworkChangeReceiver"

class NetworkChangeReceiver : BroadcastReceiver() {

    companion object {
        const val NETWORK_STATE_CHANGED = "networkStateChanged"
        const val NETWORK_STATE_KEY = "networkStateKey"
    }

    /**
     * One Intent instance is shared by every broadcast this receiver sends; each callback
     * overwrites its Boolean extra before sending it.
     */
    private val networkIntent = Intent(NETWORK_STATE_CHANGED)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The context must not be null, or this throws. isOnline returns at once, and the callback
        // runs later on a background IO thread, after onReceive has returned.
        NetworkUtil.isOnline(context = context!!) {
            if (it) {
                networkIntent.putExtra(NETWORK_STATE_KEY, true)
                LocalBroadcastManager.getInstance(context).sendBroadcast(networkIntent)
                Log.i(TAG, "State changed to: connected")
            } else {
                networkIntent.putExtra(NETWORK_STATE_KEY, false)
                LocalBroadcastManager.getInstance(context).sendBroadcast(networkIntent)
                Log.i(TAG, "State changed to: Disconnected")
            }
        }
    }
}
