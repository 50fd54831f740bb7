// Stand-in for usb-serial-for-android's prober: every UsbDevice that UsbManager reports gets one
// driver with one port; the device behind it is the SerialDevice attached under the device's name.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice
import java.util.concurrent.ConcurrentHashMap

class UsbSerialProber {
    fun probeDevice(device: UsbDevice): UsbSerialDriver {
        val port = ports.getOrPut(device.deviceName) { DevicePort(device.deviceName) }
        return object : UsbSerialDriver {
            override val ports = listOf(port)
        }
    }

    companion object {
        internal val devices = ConcurrentHashMap<String, SerialDevice>()
        private val ports = ConcurrentHashMap<String, UsbSerialPort>()

        @JvmStatic
        fun getDefaultProber() = UsbSerialProber()

        /** Puts [device] at the far end of the port of the UsbDevice named [deviceName]. */
        @JvmStatic
        fun attach(deviceName: String, device: SerialDevice) {
            devices[deviceName] = device
        }
    }
}
