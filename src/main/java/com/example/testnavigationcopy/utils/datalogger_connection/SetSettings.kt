/*
 * Builds hex-string request packets, writes them to a device through the activity's serial port,
 * and checks the CRC of replies. setSettingsHandler maps a two-character command code to one
 * builder. Each builder writes into the shared SharedInfo.requestInformationPacket. Most builders
 * first hex-encode the raw text already placed in its data field. Every builder then derives the
 * data length, a CRC-16 over session, command, length and data, the packet, its length, and the
 * packet again. sendData turns a finished hex packet into bytes. crcValidator checks a reply held
 * in SharedInfo.responseInformationPacket. Only openSession creates a session; every other builder
 * reuses whichever session is stored.
 */
package com.example.testnavigationcopy.utils.datalogger_connection

import android.util.Log
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.view.activity.MainActivity
import kotlin.random.Random

/**
 * Most log calls use this tag. Some catch blocks and the CRC and session helpers log under their
 * own literal tags, so search for those too when tracing a failure.
 */
private val TAG = "SetSettings"

/**
 * Keeps no packet state of its own. Every value is read from and written to SharedInfo, so a
 * builder's result is whatever its fields hold after the call. The activity reference is used only
 * by sendData to reach the serial port.
 */
class SetSettings(private val mainActivity: MainActivity) {
    /**
     * The caller puts the raw payload into requestInformationPacket.data before calling, and reads
     * the finished packet from requestInformationPacket.packet afterwards. This method returns
     * nothing and sends nothing.
     */
    fun setSettingsHandler(commandCode: String) {
        Log.i(TAG, "----------------------- $commandCode -----------------------")
        // Matching is exact and case-sensitive. A code with no branch here, such as "02" or a
        // lowercase "0a", does nothing beyond the log line above, and the packet fields keep their
        // previous values.
        when (commandCode) {
            "01" -> openSession()
            "03" -> getDataloggerSettings()
            "04" -> setDataloggerSettings()
            "05" -> getMeterSettings(commandCode)
            "06" -> setMeterSettings()
            "07" -> getValveSettings()
            "08" -> setValveSettings()
            "09" -> getDatetimeSettings()
            "0A" -> setDatetimeSettings()
            "0B" -> setFWUParameters(commandCode)
            "0C" -> fwuChunk(commandCode)
            "0D" -> fwuVerify(commandCode)
            "0E" -> getDataloggerData()
            "0F" -> fwuComplete(commandCode)
            "10" -> valveControl(commandCode)
            "13" -> serverConnectionTest(commandCode)
            "18" -> meterTotalUsageCorrection(commandCode)
        }
    }

    /**
     * Starts a new exchange. It replaces the stored session with a fresh random one and sends no
     * payload. Every later builder reuses this session until openSession runs again.
     */
    private fun openSession() {
        try {
            // The session must be set before the CRC is computed, because the CRC input begins
            // with it.
            SharedInfo.requestInformationPacket.connectionSession = connectionSessionGenerator()
            Log.i(TAG,"connection Session: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = "01" // open Session Command
            Log.i(TAG,"commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            // The length is written as a literal rather than through packetLengthGenerator. So the
            // empty payload always reports "0000", whatever state packetLength is in.
            SharedInfo.requestInformationPacket.dataLength ="0000"
            Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.data = ""
            Log.i(TAG,"data: ${SharedInfo.requestInformationPacket.data}")
            // With a session of "002A", the CRC input is "002A" + "01" + "0000" + "", which is
            // "002A010000". That string is parsed as five bytes by crc16Generator.
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
            // This first build uses whatever packetLength the previous packet left behind.
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
            // packetLength is measured from the packet just built. If packetLength is still empty,
            // as before the first packet ever built, the value is the byte count plus 2. Otherwise
            // it is the byte count alone.
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            // The packet is built a second time, now that packetLength holds the new value. Any
            // use packetGenerator makes of that field then matches this packet.
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            // A failure part way through is only logged. Fields set before the failing step keep
            // their new values, and the later fields keep the previous packet's values.
            Log.i("openSession-setCoroutine-catch",e.stackTraceToString())
        }
    }

    /**
     * The payload is neither cleared nor hex-encoded. Whatever data holds is sent as it is, so it
     * must already be an even-length hex string or the CRC step throws. This method has no try
     * block, so that exception reaches the caller.
     */
    private fun getDataloggerSettings() {
        Log.i(TAG,"connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
        SharedInfo.requestInformationPacket.commandCode = "03" // get Datalogger Settings Command
        // The data length goes through packetLengthGenerator. Its +2 branch depends on the shared
        // packetLength field, not on the data. For example, empty data gives "0000" once
        // packetLength is set, but "0002" while packetLength is empty.
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Sends the raw text in data as its UTF-8 bytes in hex. The encoded form overwrites data.
     */
    private fun setDataloggerSettings() {
        Log.i(TAG,"ConnectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
        SharedInfo.requestInformationPacket.commandCode = "04" // set Datalogger Settings Command
        Log.i(TAG,"Data: ${SharedInfo.requestInformationPacket.data}")
        // Encoding happens in place. Running this method twice without resetting data encodes
        // twice, for example "12" becomes "3132" and then "33313332". So the raw text has to be
        // stored again before every call.
        SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"Data(Hex): ${SharedInfo.requestInformationPacket.data}")
        // The length counts bytes of the encoded payload. For example, "AB" encodes to "4142",
        // which is 2 bytes, so the result is "0002", or "0004" while packetLength is empty.
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"DataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"Crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"Packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"PacketLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"Packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Takes its command code from the dispatcher argument, which is "05", instead of a literal.
     * Unlike getDataloggerSettings, this get request hex-encodes whatever raw text is in data.
     */
    private fun getMeterSettings(command: String) {
        SharedInfo.requestInformationPacket.commandCode = command
        Log.i(TAG,"command:  ${SharedInfo.requestInformationPacket.commandCode}")
        Log.i(TAG,"connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
        Log.i(TAG,"data: ${SharedInfo.requestInformationPacket.data}")
        SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"stringToHex(data): ${SharedInfo.requestInformationPacket.data}")
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Sets code "06" and hex-encodes the raw text in data, following the same build order as
     * setDataloggerSettings.
     */
    private fun setMeterSettings() {
        Log.i(TAG,"connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")

        SharedInfo.requestInformationPacket.commandCode = "06" // set Meter Settings Command
        Log.i(TAG,"data: ${SharedInfo.requestInformationPacket.data}")
        SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"stringToHex(data): ${SharedInfo.requestInformationPacket.data}")
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Clears the payload before building, so nothing left by an earlier command is sent. The
     * length still goes through packetLengthGenerator, unlike getDatetimeSettings which writes
     * "0000" directly.
     */
    private fun getValveSettings() {
        Log.i(TAG,"getValveSettings -> connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
        SharedInfo.requestInformationPacket.commandCode = "07" // get Valve Settings Command
        SharedInfo.requestInformationPacket.data = ""
        Log.i(TAG,"getValveSettings -> data: ${SharedInfo.requestInformationPacket.data}")

        // For the empty payload this gives "0000" once packetLength is set, and "0002" while
        // packetLength is empty.
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"getValveSettings -> dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"getValveSettings -> crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"getValveSettings -> packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"getValveSettings -> packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"getValveSettings -> packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Sets code "08" and encodes in place. The raw text is not logged before encoding, so only the
     * hex form appears in the log.
     */
    private fun setValveSettings() {
        Log.i(TAG,"setValveSettings -> connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")

        SharedInfo.requestInformationPacket.commandCode = "08" // set Valve Settings Command
        SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"setValveSettings -> data: ${SharedInfo.requestInformationPacket.data}")
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"setValveSettings -> dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"setValveSettings -> crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"setValveSettings -> packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"setValveSettings -> packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"setValveSettings -> packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Apart from reusing the stored session instead of creating one, this builds the same
     * empty-payload packet shape as openSession, with code "09".
     */
    private fun getDatetimeSettings() {
        try {
            Log.i(TAG, "connection Session: ${SharedInfo.requestInformationPacket.connectionSession}")

            SharedInfo.requestInformationPacket.commandCode = "09" // get Date-time Settings Command
            Log.i(TAG, "commandCode: ${SharedInfo.requestInformationPacket.commandCode}")

            // Both the length and the payload are fixed literals here. Their order does not
            // matter, and the result does not depend on packetLength.
            SharedInfo.requestInformationPacket.dataLength = "0000"
            Log.i(TAG, "dataLength: ${SharedInfo.requestInformationPacket.dataLength}")

            SharedInfo.requestInformationPacket.data = ""
            Log.i(TAG, "data: ${SharedInfo.requestInformationPacket.data}")

            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )

            Log.i(TAG, "crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()

            Log.i(TAG, "packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)

            Log.i(TAG, "packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()

            Log.i(TAG, "packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            // The catch tag is a literal shared with other catch blocks in this class, so log
            // lines under it can come from several commands.
            Log.i("openSession-setCoroutine-catch", e.stackTraceToString())
        }
    }

    /**
     * Code "0A" with the raw text in data hex-encoded in place. The caller must store the
     * date-time text in data beforehand.
     */
    private fun setDatetimeSettings() {
        try {
            Log.i(TAG, "setDatetimeSettings=> connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = "0A" // set Date-time Settings Command
            Log.i(TAG, "setDatetimeSettings=> data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
            Log.i(TAG, "setDatetimeSettings=> data(Hex): ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG, "setDatetimeSettings=> dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG, "setDatetimeSettings=> crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG, "setDatetimeSettings=> packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG, "setDatetimeSettings=> packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG, "setDatetimeSettings=> packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace. An exception with no
            // message logs the text "null".
            Log.i(TAG,e.message.toString())
        }
    }

    /**
     * Besides building the packet for the given code, this also sets startBytes. Only the builders
     * that write startBytes change it, so the other builders send whatever startBytes value was
     * last stored.
     */
    private fun setFWUParameters(cmdCode: String) {
        try {
            // The value assigned here stays in the shared packet after this call and is seen by
            // every later build.
            SharedInfo.requestInformationPacket.startBytes = "8575"
            Log.i(TAG,"setFWUParameters: startBytes: ${SharedInfo.requestInformationPacket.startBytes}")
            Log.i(TAG,"setFWUParameters: connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode
            Log.i(TAG,"setFWUParameters: commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            Log.i(TAG,"setFWUParameters: data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"setFWUParameters: data(Hex): ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"setFWUParameters: dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG,"setFWUParameters: crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"setFWUParameters: packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG,"setFWUParameters: packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"setFWUParameters: packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            Log.i(TAG,"setFWUParameters: ${e.stackTraceToString()}")
        }
    }

    /**
     * Unlike the other firmware builders, this one does not hex-encode data. The chunk must
     * already be stored as an even-length hex string, and the "data(Hex)" log line shows that same
     * unconverted value.
     */
    private fun fwuChunk(cmdCode: String) {
        try {
            SharedInfo.requestInformationPacket.startBytes = "8575"
            Log.i(TAG,"startBytes: ${SharedInfo.requestInformationPacket.startBytes}")
            Log.i(TAG,"connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode
            Log.i(TAG,"commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            Log.i(TAG,"data: ${SharedInfo.requestInformationPacket.data}")
            // This counts characters, which is twice the byte count of a hex chunk.
            Log.i(TAG,"data size= ${SharedInfo.requestInformationPacket.data.length}")
            Log.i(TAG,"data(Hex): ${SharedInfo.requestInformationPacket.data}")
            // For example, a 256-character hex chunk is 128 bytes, giving "0080" once packetLength
            // is set, or "0082" while packetLength is empty.
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            // Failures here are logged under the "setFWUParameters" prefix, as are the failures of
            // fwuVerify, fwuComplete and valveControl.
            Log.i(TAG,"setFWUParameters: ${e.stackTraceToString()}")
        }
    }

    /**
     * Sets startBytes and the dispatcher's code "0D", then hex-encodes the raw text in data in
     * place before the usual build steps.
     */
    private fun fwuVerify(cmdCode: String){
        try {
            SharedInfo.requestInformationPacket.startBytes = "8575"
            Log.i(TAG,"setFWUParameters: startBytes: ${SharedInfo.requestInformationPacket.startBytes}")
            Log.i(TAG,"setFWUParameters: connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode
            Log.i(TAG,"setFWUParameters: commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            Log.i(TAG,"setFWUParameters: data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"setFWUParameters: data(Hex): ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"setFWUParameters: dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG,"setFWUParameters: crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"setFWUParameters: packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG,"setFWUParameters: packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"setFWUParameters: packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            Log.i(TAG,"setFWUParameters: ${e.stackTraceToString()}")
        }
    }

    /**
     * Same steps as fwuVerify, with code "0F" from the dispatcher. The raw text in data is
     * hex-encoded in place, so it must be stored again before a retry.
     */
    private fun fwuComplete(cmdCode: String){
        try {
            SharedInfo.requestInformationPacket.startBytes = "8575"
            Log.i(TAG,"setFWUParameters: startBytes: ${SharedInfo.requestInformationPacket.startBytes}")
            Log.i(TAG,"setFWUParameters: connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode
            Log.i(TAG,"setFWUParameters: commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            Log.i(TAG,"setFWUParameters: data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"setFWUParameters: data(Hex): ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"setFWUParameters: dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG,"setFWUParameters: crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"setFWUParameters: packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG,"setFWUParameters: packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"setFWUParameters: packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            Log.i(TAG,"setFWUParameters: ${e.stackTraceToString()}")
        }
    }

    /**
     * Code "0E" with the raw text in data hex-encoded in place. This method has no try block, so
     * an exception from the build steps reaches the caller.
     */
    private fun getDataloggerData(){
        Log.i(TAG,"connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
        SharedInfo.requestInformationPacket.commandCode = "0E" // get Datalogger Data Command
        Log.i(TAG,"data: ${SharedInfo.requestInformationPacket.data}")
        // The encoded value is not logged here. Only the raw text before encoding and the finished
        // packet appear in the log.
        SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
        SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
        Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
        SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
            SharedInfo.requestInformationPacket.connectionSession,
            SharedInfo.requestInformationPacket.commandCode,
            SharedInfo.requestInformationPacket.dataLength,
            SharedInfo.requestInformationPacket.data,
        )
        Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
        Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
        SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
        Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
    }

    /**
     * Sets startBytes and the dispatcher's code "10", then hex-encodes the raw text in data, the
     * same shape as the firmware builders.
     */
    private fun valveControl(cmdCode: String) {
        try {
            SharedInfo.requestInformationPacket.startBytes = "8575"
            Log.i(TAG,"startBytes: ${SharedInfo.requestInformationPacket.startBytes}")
            Log.i(TAG,"connectionSession: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode
            Log.i(TAG,"commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            Log.i(TAG,"data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"data(Hex): ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG,"dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG,"crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG,"packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG,"packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            Log.i(TAG,"setFWUParameters: ${e.stackTraceToString()}")
        }
    }

    /**
     * Sends an empty payload under the stored session, with the dispatcher's code "13".
     */
    private fun serverConnectionTest(cmdCode: String) {
        try {
            Log.i(TAG, "connection Session: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode // 13 --> server Connection Test Command
            Log.i(TAG, "commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            // The test carries no data, so a payload left by an earlier command is cleared.
            SharedInfo.requestInformationPacket.data = ""
            // Written as a literal, so the length is "0000" whatever state packetLength is in.
            SharedInfo.requestInformationPacket.dataLength = "0000"
            Log.i(TAG, "dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            Log.i(TAG, "data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG, "crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG, "packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG, "packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG, "packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            Log.i("openSession-setCoroutine-catch", e.stackTraceToString())
        }
    }

    /**
     * Code "18" from the dispatcher. The raw text in data is hex-encoded in place, so the caller
     * must store the correction value as text before each call.
     */
    private fun meterTotalUsageCorrection(cmdCode: String) {
        try {
            Log.i(TAG, "connection Session: ${SharedInfo.requestInformationPacket.connectionSession}")
            SharedInfo.requestInformationPacket.commandCode = cmdCode // 18 --> meter Usage Correction Command
            Log.i(TAG, "commandCode: ${SharedInfo.requestInformationPacket.commandCode}")
            Log.i(TAG, "data: ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.data = stringToHex(SharedInfo.requestInformationPacket.data)
            Log.i(TAG, "data(Hex): ${SharedInfo.requestInformationPacket.data}")
            SharedInfo.requestInformationPacket.dataLength = packetLengthGenerator(SharedInfo.requestInformationPacket.data)
            Log.i(TAG, "dataLength: ${SharedInfo.requestInformationPacket.dataLength}")
            SharedInfo.requestInformationPacket.crc = crcPacketGenerator(
                SharedInfo.requestInformationPacket.connectionSession,
                SharedInfo.requestInformationPacket.commandCode,
                SharedInfo.requestInformationPacket.dataLength,
                SharedInfo.requestInformationPacket.data,
            )
            Log.i(TAG, "crc: ${SharedInfo.requestInformationPacket.crc}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG, "packet: ${SharedInfo.requestInformationPacket.packet}")
            SharedInfo.requestInformationPacket.packetLength = packetLengthGenerator(SharedInfo.requestInformationPacket.packet)
            Log.i(TAG, "packetLength: ${SharedInfo.requestInformationPacket.packetLength}")
            SharedInfo.requestInformationPacket.packet = SharedInfo.requestInformationPacket.packetGenerator()
            Log.i(TAG, "packet: ${SharedInfo.requestInformationPacket.packet}")
        } catch (e: Exception) {
            Log.i("openSession-setCoroutine-catch", e.stackTraceToString())
        }
    }

    /**
     * Returns the input's UTF-8 bytes as two lowercase hex digits each. For example, "A1" gives
     * "4131", "é" gives the two bytes "c3a9", and an empty string gives an empty string. Other
     * fields use uppercase, but stringToByteArray parses either case, so the CRC is unaffected.
     */
    private fun stringToHex(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        // A negative byte, such as the first byte of "é", is formatted as its unsigned value,
        // which is c3, and not with a minus sign.
        return bytes.joinToString("") { byte -> "%02x".format(byte) }
    }

    // Adds 2 bytes for the length field itself while the packet length is not yet known
    private fun packetLengthGenerator(packet: String): String {
        // The branch is chosen by the shared packetLength field, not by which string is measured.
        // So the same argument can give different results before and after the first packet has
        // set packetLength. Example: a 10-character packet is 5 bytes, giving 7 while packetLength
        // is empty, and 5 after it is set.
        val length = if (SharedInfo.requestInformationPacket.packetLength.isEmpty()) {
            (packet.length / 2) + 2
        } else {
            (packet.length / 2)
        }
        // Four uppercase hex digits, zero-padded. The width is a minimum, so a length above 0xFFFF
        // prints five or more digits.
        return String.format("%04X", length)
    }

    /**
     * The upper bound of nextInt is exclusive, so the session falls in 0000 to FFFE and is never
     * FFFF. For example, 42 becomes "002A".
     */
    private fun connectionSessionGenerator(): String {
        val connectionSession = String.format("%04X", Random.nextInt(0, 0xFFFF))
        Log.i("connectionSessionGenerator", "connectionSession: $connectionSession")
        return connectionSession
    }

    /**
     * Only transmits the packet. The caller must first build it with setSettingsHandler and pass
     * the finished hex string.
     */
    fun sendData(packet: String) {
        // Clears the response's end flag and error before writing, so values left from an earlier
        // exchange are gone when this one starts.
        SharedInfo.responseInformationPacket.end = false
        SharedInfo.responseInformationPacket.error = ""
        // This conversion runs outside the try block. An odd-length or non-hex packet therefore
        // throws out of sendData instead of being logged.
        val data: ByteArray = stringToByteArray(packet)
        try {
            // If usbSerialPort is null, nothing is written, yet the "Packet Sent" line below is
            // still logged. The second argument is the write timeout.
            mainActivity.usbSerialPort?.write(data, 1000)
            Log.i(TAG, "Packet Sent  -------------------------------------------")
        } catch (e: Exception) {
            // A write failure is only logged. The caller receives no signal that the packet was
            // not sent.
            Log.i(TAG, "sendData: Failed" + " stackTraceToString => ${e.stackTraceToString()}")
        }
    }

    /**
     * Recomputes the CRC from the response's session, command, length and data, then compares it
     * with the given value. The comparison is exact string equality, so the expected value must be
     * four uppercase hex digits, like the generator's output.
     */
    fun crcValidator(crc: String): Boolean {
        return crcPacketGenerator(
            SharedInfo.responseInformationPacket.connectionSession,
            SharedInfo.responseInformationPacket.commandCode,
            SharedInfo.responseInformationPacket.dataLength,
            SharedInfo.responseInformationPacket.data
        ) == crc
    }

    /**
     * The CRC covers only these four fields. startBytes and packetLength are not part of it, so
     * changing either does not change the CRC.
     */
    private fun crcPacketGenerator(connectionSession: String, commandCode: String, dataLength: String, data: String): String {
        // All four parts must be hex strings whose combined length is even, because crc16Generator
        // parses the result two characters at a time.
        val crcPacket: String =
            connectionSession + commandCode + dataLength + data
        Log.i("crcPacketGenerator", "crc packet: $crcPacket")
        return crc16Generator(crcPacket)
    }

    /**
     * Parses each pair of hex characters into one byte, accepting upper or lower case. An
     * odd-length string makes the last substring run past the end and throw. A non-hex pair throws
     * NumberFormatException.
     */
    private fun stringToByteArray(packet: String): ByteArray {
        val byteArray = ByteArray(packet.length / 2)
        for (i in 0 until packet.length step 2) {
            // Values from 128 to 255 wrap to negative Byte values when converted, which keeps the
            // same bit pattern for writing to the port.
            val byteValue = packet.substring(i, i + 2).toInt(16)
            byteArray[i / 2] = byteValue.toByte()
        }
        return byteArray
    }

    /**
     * Computes CRC-16 with polynomial 0x1021, starting value 0xFFFF, bits processed most
     * significant first, and no final XOR. This variant is commonly called CRC-16/CCITT-FALSE. An
     * empty input returns "FFFF".
     */
    private fun crc16Generator(packet: String): String {
        val byteArray = stringToByteArray(packet)
        var crc = 0xFFFF // Initialize with 0xFFFF
        for (byte in byteArray) {
            // A negative byte sign-extends here and sets bits above bit 15. Those bits only move
            // further up with each shift and never reach the low 16 bits, so the result is
            // unaffected.
            crc = crc xor (byte.toInt() shl 8) // Get the byte value at the current position and shift 8 bits
            for (i in 0 until 8) {
                // Only bit 15 decides whether the polynomial is applied, so the bits above 16 that
                // build up during the loop play no part.
                crc = if ((crc and 0x8000) != 0) {
                    (crc shl 1) xor 0x1021 // Polynomial 0x1021
                } else {
                    crc shl 1
                }
            }
        }
        // Masking keeps the low 16 bits. For example, the single byte 00 runs eight shifts from
        // FFFF: four XORs with 0x1021 while bit 15 is set, then four plain shifts. The result is
        // "E1F0".
        val crcStringRaw = String.format("%04X", crc and 0xFFFF).uppercase()
        Log.i("crc16Generator", "generated CRC: $crcStringRaw")
        return crcStringRaw
    }
}
