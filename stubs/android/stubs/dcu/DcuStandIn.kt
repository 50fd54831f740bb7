// Stand-in for the DCU (the water-metering data logger the app configures over USB serial): a plain
// device that sits behind the usb-serial stand-in's port (UsbSerialProber.attach(deviceName, dcu)).
// It checks each request frame (start bytes, lengths, CRC-16/CCITT-FALSE over session..data, the
// session opened by 01), keeps what is written to it and answers every command with a frame in the
// app's own format, built from its state; a malformed or unknown request gets the error reply 12.
package stubs.dcu

import com.hoho.android.usbserial.driver.SerialDevice
import java.io.ByteArrayOutputStream
import java.util.TreeMap

class DcuStandIn : SerialDevice {
    /** 01: serial, hardware and software version, type (31 digital with valve, 32 without, 20 M-Bus, ...). */
    var serial = "4000000123"
    var hardwareVersion = "2"
    var softwareVersion = "5"
    var type = "31"

    /** 03/04: 104 APN, 105 protocol (0 TCP, 1 HTTP), 106 IP, 107 port, 108 send time (s), 109 check request, 110 meter alarm check. */
    val settings = linkedMapOf("104" to "MCINET", "105" to "0", "106" to "127.0.0.1", "107" to "5020",
        "108" to "3600", "109" to "24", "110" to "12")

    /** 09/0A: 100 NTP server, 101 time zone (s), 102 summer time, 103 RTC calibration, 104 calendar; 105 is the clock. */
    val clock = linkedMapOf("100" to "ntp.day.ir", "101" to "12600", "102" to "0", "103" to "1", "104" to "0")
    var clockOffsetSeconds = 0L

    /** 07/08/10: 100 enable, 101 driver, 108 open enable, 112 close enable, 116 status (0 moving/half open, 1 open, 2 closed). */
    val valve = linkedMapOf("100" to "1", "101" to "1", "108" to "1", "112" to "1", "116" to "1")
    var valveMoveMillis = 300L

    /** 05/06: meters by index (keys 100 serial, 101 type 16/48, then their settings); 0E/18: their totals. */
    val meters = TreeMap(mapOf(1 to meter("1000000001", "16"), 2 to meter("4000000002", "48")))
    val totals = mutableMapOf(1 to 123456L, 2 to 0L)

    /** 0B-0D: the announced firmware size and CRC, and the chunks received; 0F follows a good verify. */
    var firmwareSize = -1L
    var firmwareCrc = -1
    val firmware = ByteArrayOutputStream()
    var installMillis = 1500L

    /** The session opened by the last 01 (null before any). */
    var session: String? = null

    /** Test switch: the next reply goes out with this part broken. */
    var faultNextReply: Fault? = null

    enum class Fault { START_BYTES, SESSION, CRC }

    private class Refused(val code: String) : Exception(code)

    @Synchronized
    override fun onHostData(data: ByteArray, reply: (ByteArray) -> Unit) {
        val size = data.size
        fun word(i: Int) = (data[i].toInt() and 0xFF shl 8) or (data[i + 1].toInt() and 0xFF)
        if (size < 11) return reply(frame(session ?: "0000", "12", "110"))
        val requestSession = "%04X".format(word(4))
        if (word(0) != 0x8575 || word(2) != size || word(7) != size - 11 || crc16(data.copyOfRange(4, size - 2)) != word(size - 2))
            return reply(frame(requestSession, "12", "110"))
        val command = "%02X".format(data[6])
        val payload = data.copyOfRange(9, size - 2)
        if (command != "01" && requestSession != session) return reply(frame(requestSession, "12", "101"))
        try {
            val answer = handle(command, requestSession, payload, String(payload, Charsets.US_ASCII), reply)
            if (answer != null) reply(frame(requestSession, command, answer))
        } catch (e: Refused) {
            reply(frame(requestSession, "12", e.code))
        } catch (e: RuntimeException) {
            reply(frame(requestSession, "12", "110"))
        }
    }

    /** Returns the reply payload, or null when the handler replies itself. */
    private fun handle(command: String, session: String, raw: ByteArray, text: String, reply: (ByteArray) -> Unit): String? =
        when (command) {
            "01" -> {
                this.session = session
                encode(linkedMapOf("100" to serial, "101" to hardwareVersion, "102" to softwareVersion, "103" to type))
            }
            "03" -> encode(settings)
            "04" -> {
                val values = pairs(text)
                settle(values.keys.all { it in settings || it in setOf("100", "101", "103") } &&
                    values.all { (key, value) -> value.isNotEmpty() && (key in setOf("104", "106") || value.toLongOrNull() != null) })
                values.remove("100")?.let { serial = it }
                values.remove("101")?.let { hardwareVersion = it }
                values.remove("103")?.let { type = it }
                settings.putAll(values)
                ""
            }
            "05" -> {
                val args = text.split(',', ':').filter { it.isNotEmpty() }
                when (args[0]) {
                    "100" -> meters.entries.joinToString("") { (index, meter) -> "$index#100:${meter["100"]},101:${meter["101"]}," }
                    "102" -> args[1].toInt().let { index -> "$index#" + encode(meters[index] ?: throw Refused("105")) }
                    else -> throw IllegalArgumentException(text)
                }
            }
            "06" -> {
                val index = text.substringBefore('#').toInt()
                require(index in 1..60 && '#' in text)
                // a key sent with an empty value keeps the stored setting (06 and 08)
                val values = pairs(text.substringAfter('#')).filterValues { it.isNotEmpty() }
                settle(values.values.all { it.toLongOrNull() != null })
                if (values["100"] == "0") {
                    meters.remove(index) ?: throw Refused("105")
                    totals.remove(index)
                } else {
                    if (meters.any { it.key != index && it.value["100"] == values["100"] }) throw Refused("111")
                    val meter = meters[index] ?: meter(values["100"] ?: throw Refused("105"), values["101"] ?: "")
                    settle((values["101"] ?: meter["101"]) == meter["101"])
                    meter.putAll(values)
                    meters[index] = meter
                    totals.putIfAbsent(index, 0L)
                }
                ""
            }
            "07" -> encode(valve).also { requireValve() }
            "08" -> {
                requireValve()
                val values = pairs(text).filterValues { it.isNotEmpty() }
                settle("100" in values && values.keys.all { it in valve && it != "116" } && values.values.all { it.toIntOrNull() != null })
                valve.putAll(values)
                ""
            }
            "09" -> encode(clock) + "105:${now()},"
            "0A" -> {
                val values = pairs(text)
                settle(values.keys.all { it in clock || it == "105" })
                values.remove("105")?.let { clockOffsetSeconds = it.toLong() - now() + clockOffsetSeconds }
                clock.putAll(values)
                ""
            }
            "0B" -> {
                val values = pairs(text)
                firmwareSize = values.getValue("100").toLong()
                firmwareCrc = values.getValue("101").toInt()
                firmware.reset()
                ""
            }
            "0C" -> {
                if (firmwareSize < 0 || firmware.size() + raw.size > firmwareSize) throw Refused("108")
                firmware.write(raw)
                ""
            }
            "0D" -> {
                val image = firmware.toByteArray()
                if (image.size.toLong() != firmwareSize || crc16(image) != firmwareCrc) throw Refused("108")
                later(installMillis) { reply(frame(session, "0F", "")) }
                // an empty ack would equal the empty request, which the app drops as an echo
                encode(linkedMapOf("100" to "$firmwareSize", "101" to "$firmwareCrc"))
            }
            "0E" -> {
                val args = text.split(',', ':').filter { it.isNotEmpty() }
                require(args[0] == "101")
                val index = meters.entries.firstOrNull { it.value["100"] == args[1] }?.key ?: throw Refused("105")
                // serial, time, total, reverse, month, day, then the 24 hourly usages
                (listOf(args[1], now(), totals[index] ?: 0L, 0, 0, 0) + List(24) { 0 }).joinToString("") { "$it," }
            }
            "0F", "13" -> ""
            "10" -> {
                requireValve()
                val target = when (text) { "1," -> "1"; "2," -> "2"; else -> throw IllegalArgumentException(text) }
                valve["116"] = "0"
                reply(frame(session, "11", ""))
                later(valveMoveMillis) {
                    valve["116"] = target
                    reply(frame(session, "10", ""))
                }
                null
            }
            "18" -> {
                val index = text.substringBefore('#').toInt()
                require('#' in text && text.endsWith(","))
                val total = text.substringAfter('#').dropLast(1).toLong()
                if (index !in meters) throw Refused("105")
                totals[index] = total
                ""
            }
            else -> throw Refused("104")
        }

    private fun settle(valid: Boolean) {
        if (!valid) throw Refused("103")
    }

    private fun requireValve() {
        if (type != "31" && type != "33") throw Refused("104")
    }

    private fun now() = System.currentTimeMillis() / 1000 + clockOffsetSeconds

    private fun later(millis: Long, block: () -> Unit) {
        Thread {
            Thread.sleep(millis)
            synchronized(this) { block() }
        }.apply { isDaemon = true }.start()
    }

    private fun pairs(text: String): LinkedHashMap<String, String> {
        require(text.endsWith(","))
        return text.dropLast(1).split(',').associateTo(LinkedHashMap()) {
            val pair = it.split(':')
            require(pair.size == 2 && pair[0].isNotEmpty())
            pair[0] to pair[1]
        }
    }

    private fun encode(values: Map<String, String>) = values.entries.joinToString("") { "${it.key}:${it.value}," }

    private fun meter(serial: String, type: String): LinkedHashMap<String, String> = when (type) {
        "16" -> linkedMapOf("100" to serial, "101" to type, "102" to "300", "103" to "1000", "104" to "500",
            "105" to "50", "106" to "3600", "107" to "10", "108" to "5", "109" to "10")
        "48" -> linkedMapOf("100" to serial, "101" to type, "102" to "300", "104" to "400", "105" to "7",
            "106" to "36", "107" to "18", "108" to "1", "109" to "5", "110" to "1", "111" to "0", "112" to "50",
            "113" to "340", "114" to "30", "115" to "90")
        else -> throw Refused("103")
    }

    private fun frame(session: String, command: String, payload: String) =
        frame(session, command, payload.toByteArray(Charsets.US_ASCII))

    private fun frame(session: String, command: String, payload: ByteArray): ByteArray {
        val s = session.toInt(16)
        val body = byteArrayOf((s shr 8).toByte(), s.toByte(), command.toInt(16).toByte(),
            (payload.size shr 8).toByte(), payload.size.toByte()) + payload
        val total = body.size + 6
        var crc = crc16(body)
        val out = byteArrayOf(0x85.toByte(), 0x75, (total shr 8).toByte(), total.toByte()) + body
        when (faultNextReply) {
            Fault.START_BYTES -> out[0] = 0x58
            Fault.SESSION -> out[4] = (out[4].toInt() xor 0xFF).toByte()
            Fault.CRC -> crc = crc xor 0xFFFF
            null -> {}
        }
        faultNextReply = null
        return out + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }

    companion object {
        /** CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF), as the app computes it for frames and firmware. */
        fun crc16(bytes: ByteArray): Int {
            var crc = 0xFFFF
            for (b in bytes) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
                crc = crc and 0xFFFF
            }
            return crc
        }
    }
}
