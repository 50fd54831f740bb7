// Stand-in for usb-serial-for-android's reader: run() hands what the port receives to the listener
// until stop() or until the port closes.
package com.hoho.android.usbserial.util

import com.hoho.android.usbserial.driver.UsbSerialPort

class SerialInputOutputManager(private val port: UsbSerialPort?, private val listener: Listener) : Runnable {
    interface Listener {
        fun onNewData(data: ByteArray)
        fun onRunError(e: Exception)
    }

    @Volatile
    private var running = true

    override fun run() {
        val buffer = ByteArray(4096)
        try {
            while (running && port != null && port.isOpen) {
                val n = port.read(buffer, 100)
                if (n > 0) listener.onNewData(buffer.copyOf(n))
            }
        } catch (e: Exception) {
            if (running) listener.onRunError(e)
        }
    }

    fun stop() {
        running = false
    }
}
