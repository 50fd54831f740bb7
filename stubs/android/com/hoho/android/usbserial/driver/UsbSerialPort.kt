// Stand-in for usb-serial-for-android (no package of it can be had): the members the app calls.
// A port moves bytes between the app and the SerialDevice attached under its UsbDevice's name.
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDeviceConnection
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The far end of a port: a device that answers the bytes the app writes through [reply]. */
interface SerialDevice {
    fun onHostData(data: ByteArray, reply: (ByteArray) -> Unit)
}

interface UsbSerialPort {
    fun open(connection: UsbDeviceConnection?)
    fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int)
    fun write(src: ByteArray, timeout: Int)
    fun read(dest: ByteArray, timeout: Int): Int
    fun close()
    val isOpen: Boolean
}

interface UsbSerialDriver {
    val ports: List<UsbSerialPort>
}

internal class DevicePort(private val deviceName: String) : UsbSerialPort {
    private val incoming = LinkedBlockingQueue<ByteArray>()
    private var pending: ByteArray? = null
    override var isOpen = false
        private set

    override fun open(connection: UsbDeviceConnection?) {
        isOpen = true
    }

    override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
        if (!isOpen) throw IOException("Port not open")
    }

    override fun write(src: ByteArray, timeout: Int) {
        if (!isOpen) throw IOException("Port not open")
        val device = UsbSerialProber.devices[deviceName] ?: return
        device.onHostData(src.copyOf()) { incoming.put(it.copyOf()) }
    }

    override fun read(dest: ByteArray, timeout: Int): Int {
        if (!isOpen) throw IOException("Port not open")
        val data = pending ?: incoming.poll(timeout.toLong(), TimeUnit.MILLISECONDS) ?: return 0
        val n = minOf(data.size, dest.size)
        data.copyInto(dest, 0, 0, n)
        pending = if (n < data.size) data.copyOfRange(n, data.size) else null
        return n
    }

    override fun close() {
        isOpen = false
    }
}
