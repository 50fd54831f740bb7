/*
 * Runs a data logger firmware update from one screen: the user picks a product type, gets an
 * update file, then starts a session-based transfer to the device. A file comes either from the
 * server (name and version, then URL, then download) or from device storage (copied into the
 * cache, with its size and CRC-16 recorded). The update button then runs one coroutine through the
 * steps: open session, send parameters, send chunks, verify, and poll until the device reports
 * completion. The steps pass data through the fragment's updateFile* fields and through
 * SharedInfo. A file must be loaded before updating, and the progress dialog must exist before the
 * timer or progress methods touch it.
 */
package com.example.testnavigationcopy.view.fragment.update_firmware

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.DialogAlertGeneralBinding
import com.example.testnavigationcopy.databinding.DialogProgressBarUpdateFirmwareBinding
import com.example.testnavigationcopy.databinding.FragmentUpdateFirmwareBinding
import com.example.testnavigationcopy.extension.getLocationExt
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerLocationModel
import com.example.testnavigationcopy.repository.ConstVariables
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.CheckEnableLocationByUser
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.viewmodel.data_logger.DataLoggerLocationViewModel
import com.example.testnavigationcopy.viewmodel.fragment.FirmwareFileViewModel
import com.example.testnavigationcopy.viewmodel.fragment.FirmwareVersionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateFirmwareFragment : Fragment() {

    private lateinit var binding: FragmentUpdateFirmwareBinding
    private lateinit var progressDialogBinding : DialogProgressBarUpdateFirmwareBinding
    private lateinit var dcuUpdateDialog: Dialog
    /**
     * Set to true only by the confirm button of the cancel sheet; no step in this class reads it.
     */
    var isOperationCanceled: Boolean = false

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var checkEnableLocationByUser: CheckEnableLocationByUser

    /**
     * The updateFile* fields are filled by file selection or download and read when the parameters
     * packet and the chunk sender are built.
     */
    var updateFileVersion: String? = null
    var updateFileName: String? = null
    /**
     * 0 means no file yet, and the update button's CHECK_DOWNLOAD_UPDATE_FILE check rejects it.
     */
    var updateFileSize: Long? = 0L
    var updateFileCRCHex: String? = null
    var updateFileCRCInt: Int? = null
    var updateFileDownloaded: File? = null

    /**
     * Assigned only in prepareUpdatedFile, before the server lookups that compare it.
     */
    private lateinit var productionType: String
    private lateinit var token: String
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * where each timer tick then runs.
     */
    private val handler = Handler()
    /**
     * Holds only the latest timer runnable, so stopTimerForProgressBarDialog can cancel just that
     * one; an earlier runnable left running keeps reposting itself.
     */
    private lateinit var runnable: Runnable


    companion object {
        /**
         * The packet keys select the payload in setPacketDataToSendToDataLogger, the two DCU
         * values are what productionSelectedByUser returns, the CHECK_* values are the
         * isValidFields commands, and the *_STATE values pick the timer's display mode.
         */
        private const val OPEN_SESSION_PACKET = "openSessionPacket"
        private const val SET_FWU_PARAMETERS_PACKET = "SetFWUParametersPacket"
        private const val FWU_CHUNK_PACKET = "everyChunkPacket"
        private const val FWU_VERIFY_PACKET = "verifyPacket"

        private const val DIGITAL_DCU = "digitalDcu"
        private const val M_BUS_DCU = "mBusDcu"

        private const val CHECK_DOWNLOAD_UPDATE_FILE = "checkDownloadUpdateFile"
        private const val CHECK_DATA_LOGGER_TYPE_INPUT = "checkDataLoggerTypeInput"
        private const val CHECK_DATA_LOGGER_TYPE_MATCH = "checkDataLoggerTypeMatch"

        private const val VERIFY_FILE_PROGRESS_STATE = "verify_file_progress_state"
        private const val WRITE_FILE_PROGRESS_STATE = "write_file_progress_state"
        private const val UPLOAD_FILE_PROGRESS_STATE = "upload_file_progress_state"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateFirmwareBinding.inflate(layoutInflater)
        // Hands the fragment to the layout's data-binding variable before the view is returned.
        binding.update = this
        setDropdownMenus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the permission launcher and requests the permission at once; registration has
        // to happen before the fragment is started, and onViewCreated comes before that.
        checkLocationPermission()
        checkEnableLocationByUser = CheckEnableLocationByUser(requireContext())
        // The token is read once per view and reused by both server lookups.
        token = MySharedPref.getToken(requireContext())
        binding.includedToolbarFrgUpdateFrameware.tvPageTitleToolbar.text = getString(R.string.update_data_logger)

        // *******************************   set Click Listener on 'guide' TextView ******************************
        binding.tvUpdateGuideUpdateFramewareFragment.setOnClickListener {
            showGuidaPageDialog()
        }

        // ****************** runs when press tvGetFileFromServer Button in UpdateFirmwareFragment ********************
        binding.tvGetFileFromServer.setOnClickListener {

            // Server mode needs a product type before anything is fetched; storage mode clears the
            // shown name and opens the system picker for any MIME type.
            if (binding.rbChooseFileServerFrgUpdateFrameware.isChecked){

                if (isValidFields(CHECK_DATA_LOGGER_TYPE_INPUT)){
                    if (binding.rbChooseFileServerFrgUpdateFrameware.isChecked){

                        showProgressLoading()
                        prepareUpdatedFile()
                    }
                }
            }else if (binding.rbChooseFileStorageFrgUpdateFrameware.isChecked){

                if (binding.rbChooseFileStorageFrgUpdateFrameware.isChecked){
                    binding.tvShowUpdateFileName.text = ""
                    try {
                        openDocumentFile.launch("*/*")
                    }catch (ex: Exception){
                        Log.i("UpdateFirmwareFragment","error: " + ex.localizedMessage)
                    }
                }
            }
        }

        // *********** runs when press btnUpdateDataLoggerUpdateFrg Button in UpdateFirmwareFragment **********
        binding.btnUpdateDataLoggerUpdateFrg.setOnClickListener {

            // Checks run in order, location enabled, then product type, then a loaded file, so the
            // first failing one stops the click before the loading overlay appears.
            if (!checkEnableLocationByUser.isLocationEnable()){
                checkEnableLocationByUser.showLocationSettingDialog()
                Log.i("UpdateFirmwareFragment", "getLocationExt-> button GPS is OFF!")
                return@setOnClickListener
            }


            if (!isValidFields(CHECK_DATA_LOGGER_TYPE_INPUT))
                return@setOnClickListener

            if (!isValidFields(CHECK_DOWNLOAD_UPDATE_FILE))
                return@setOnClickListener

            showProgressLoading()
            sendChunkUpdateFileToDataLogger()

        }

    }


    /**
     * Runs the update sequence: open session, parameters, chunks, verify, then wait for
     * completion. Each step returns early on failure. Any exception only logs and hides the
     * loading overlay, on Main.
     */
    private fun sendChunkUpdateFileToDataLogger(){
        lifecycleScope.launch (Dispatchers.IO) {
            try {

                // ************* start Establishing Session with DCU *************************
                val messageHex = setPacketDataToSendToDataLogger(OPEN_SESSION_PACKET)
                // Each session goes through establishedSession, which switches to Main itself and
                // hides the overlay when it fails.
                val isOpenSessionSuccess = establishedSession("01", messageHex, DcuHelper.OPEN_SESSION_DELAY)
                if (!isOpenSessionSuccess){
                    withContext(Dispatchers.Main){ hideProgressLoading() }
                    return@launch
                }else{
                    withContext(Dispatchers.Main){ checkDataLoggerTypeMatchOnMain(this@UpdateFirmwareFragment) }
                }

                // -------------------------   get Location and send to server.   ----------------------------
                getDataLoggerLocationAndSendToServer()


                // ---------------------- send 'SetFWUParameters' packet to dcu --------------------------------
                val isSendParamsToDcuSuccess = sendFWUParametersToDcu()
                if (!isSendParamsToDcuSuccess){
                    return@launch
                }

                withContext(Dispatchers.Main){ showUpdateDcuProgressOnMain(this@UpdateFirmwareFragment) }


                // ---------------------- send every chunk of file to dcu --------------------------------
                val chunkSize = 256
                // Both the chunk size and the loaded file are passed on unchanged to
                // chunkFileAndSendToDcuIo.
                val isChunksSendToDcuSuccess = chunkFileAndSendToDcu(updateFileDownloaded, chunkSize)
                if (!isChunksSendToDcuSuccess){
                    return@launch
                }else{
                    Log.i("UpdateFirmwareFragment","Send chunk finished successfully.")
                    // ------------------- Send Verify Packet to DCU ----------------------------
                    if (!sendFwuVerifyToDcu()){
                        return@launch
                    }else{
                        // -------------- DCU waite for updating -------------------
                        val isDcuUpdateSuccess = waitForFwuCompleteResponseFromDcu()
                        if (!isDcuUpdateSuccess){
                            Log.i("UpdateFirmwareFragment","Update Firmware DCU Failed.")
                            handleCloseDcuUpdateDialog()
                            return@launch
                        }

                        Log.i("UpdateFirmwareFragment","Update Firmware DCU Completed.")
                        handleCloseDcuUpdateDialog()

                        withContext(Dispatchers.Main){ showDataLoggerSuccessOnMain(this@UpdateFirmwareFragment) }
                    }
                }

            }catch (ex: Exception){
                Log.i("UpdateFirmwareFragment", "exception: $ex")
                // hide loading
                withContext(Dispatchers.Main){ hideProgressLoading() }
            }
        }
    }


    /**
     * Chains three asynchronous steps through callbacks: name and version, then the URL, then a
     * download started on Main. The name and version are cleared first, so a failed lookup leaves
     * no old value behind.
     */
    private fun prepareUpdatedFile(){

        binding.tvShowUpdateFileName.text = ""
        updateFileName = ""
        updateFileVersion = ""

        productionType = productionSelectedByUser()
        // This callback only runs when productionType matched a server branch, and it always
        // reports success with possibly empty strings.
        getNameAndVersionOfUpdateFileFromServer { isSuccess, fileName, fileVersion ->
            if (isSuccess){
                updateFileName = fileName
                updateFileVersion = fileVersion
                val msg = "فایل دریافت شده از سرور: $fileName"
                binding.tvShowUpdateFileName.text = msg


                getUrlOfUpdateFileFromServer { isUrlSuccess, urlStr ->
                    if (isUrlSuccess){

                        lifecycleScope.launch (Dispatchers.Main){
                            downloadUpdateFileOnMain(this@UpdateFirmwareFragment, urlStr)
                        }
                    }else{
                        hideProgressLoading()
                        showErrorDialog(requireContext(), "فایل دریافت نشده است!")
                    }

                }

            }
        }

    }


    /**
     * Builds the parameters payload from updateFileSize and updateFileCRCInt, so both must already
     * be set, and sends it on Main.
     */
    private suspend fun sendFWUParametersToDcu(): Boolean {
        return withContext(Dispatchers.Main) {
            val packetDataSendToDcu = setPacketDataToSendToDataLogger(SET_FWU_PARAMETERS_PACKET)
            establishedSession("0B", packetDataSendToDcu, DcuHelper.SET_FWU_PARAMETERS_DELAY)
        }
    }


    private fun getDataLoggerLocationAndSendToServer(){
        lifecycleScope.launch (Dispatchers.IO){
            val apiObject = SharedInfo.dataloggerApiObject
            // Location is fetched and sent only when either stored coordinate is still an empty
            // string. The upload itself runs on Main because it observes LiveData, and LiveData
            // observers must be added on the main thread.
            if (apiObject.latitude == "" || apiObject.longitude == "") {
                val isSuccess = getLocationExt(requireContext())
                if (isSuccess){
                    withContext(Dispatchers.Main) { sendDataLoggerLocationToSever() }
                }
            }
        }
    }


    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. A null URI (picker dismissed) is only logged.
     */
    private val openDocumentFile = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ){uri ->
        if (uri != null) {
            handleSelectedFileByUser(uri)
        } else {
            Log.i("UpdateFirmwareFragment","Uri: Null")
        }
    }


    /**
     * Returns true only from a branch whose check passes. A failed check or an unknown command
     * falls through to false, after setting an error on the dropdown or showing a dialog.
     */
    fun isValidFields(command: String): Boolean{
        when(command){

            // ------------- set errorTv for Production type menu ---------------
            CHECK_DATA_LOGGER_TYPE_INPUT -> {
                if (binding.atvProductionFrgUpdateFirmware.text.isEmpty()) {
                    binding.atvProductionFrgUpdateFirmware.error = "نوع دیتالاگر را وارد کنید."
                    binding.atvProductionFrgUpdateFirmware.isFocusable = true
                }else{
                    binding.atvProductionFrgUpdateFirmware.error = null
                    return true
                }
            }


            // ------------ Check the selected file of user with dropDown menu ----------------
            CHECK_DATA_LOGGER_TYPE_MATCH -> {
                // Each check pairs a ConstVariables.dataLoggerType flag with a name prefix. For
                // example, "MJS_D_1_2_3.bin" passes only through mjsCheck, and only when
                // SAHMAB_DIGITAL_AND_MECHANIC_32 is true.
                val mBusCheck = (ConstVariables.dataLoggerType.SAHMAB_M_BUS_20 && updateFileName!!.startsWith("MBus_D"))
                val dmjsCheck = (ConstVariables.dataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31 && updateFileName!!.startsWith("DMJS_D"))
                val mjsCheck = (ConstVariables.dataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32 && updateFileName!!.startsWith("MJS_D"))



                if (mBusCheck || dmjsCheck || mjsCheck) {
                    binding.atvProductionFrgUpdateFirmware.error = null
                    return true
                } else {
                    binding.atvProductionFrgUpdateFirmware.error = "فایل دریافت شده متعلق به دیتالاگر انتخابی نیست."
                    binding.atvProductionFrgUpdateFirmware.isFocusable = true
                }
            }

            // ---------------- check for 'دریافت فایل به روز رسانی' button of user ---------------
            CHECK_DOWNLOAD_UPDATE_FILE -> {
                if (updateFileSize == 0L) {
                    showErrorDialog(requireContext(),"فایل دریافت نشده است!")
                }else{
                    return true
                }
            }
        }

        return false
    }


    /**
     * Runs one DcuHelper exchange on Main whatever dispatcher the caller is on, and hides the
     * loading overlay on failure, so callers only need to return.
     */
    suspend fun establishedSession(commandCode: String, packetData: String, delay: Int): Boolean {
        return withContext(Dispatchers.Main){
            var isConnected = true
            if (!DcuHelper.isConnectedToDataLogger(requireContext(), lifecycleScope, commandCode, packetData, delay)) {
                Log.i("UpdateFirmwareFragment", "Can not to Connect to DCU($commandCode)")
                isConnected = false
                hideProgressLoading()
            }
            isConnected
        }
    }


    private fun handleSelectedFileByUser(uri : Uri){
        try {
            // The name is the provider's display name (its last part, so the cache file stays in its
            // folder) or, when it gives none (a file URI), the text after the last '/' of the URI
            // path. It is used for the cache file, the version text and the type-prefix check.
            updateFileName = requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) File(it.getString(0)).name else null } ?: uri.path.toString().split("/").last()
            Log.i("UpdateFirmwareFragment", "File name from File: $updateFileName")
            // The content is copied into the cache, so size and CRC come from a local file that
            // the chunk sender can read again later.
            val file = uriToFile(uri, updateFileName!!, requireContext())
            // length is 0 when uriToFile returned null, so the update button reports no file.
            val fileLength = file?.length() ?: 0L
            updateFileSize = fileLength
            updateFileDownloaded = file
            Log.i("UpdateFirmwareFragment", "File Size from File: $fileLength")
            Log.i("UpdateFirmwareFragment", "File Size from File: $updateFileSize")

            val fileVersion = getFileVersion(updateFileName!!)
            if (fileVersion.isNotEmpty()){
                val showUpdateFileName = "Update file version: $fileVersion"
                binding.tvShowUpdateFileName.text = showUpdateFileName
            }else{
                val warningMsg = "فایل انتخاب شده صحیح نمی باشد!"
                binding.tvShowUpdateFileName.text = warningMsg
            }
            // The hex text is parsed back to an Int for the parameters packet; for example, "29B1"
            // becomes 10673.
            updateFileCRCHex = crc16CCITTGenerator(updateFileDownloaded!!)
            updateFileCRCInt = updateFileCRCHex!!.toInt(16)
        }catch (ex: Exception){
            Log.i("UpdateFirmwareFragment","handleSelectedFileByUser: $ex")
        }
    }

    /**
     * Joins the first three underscore-separated number groups with dots, e.g. "MBus_D_1_12_3.bin"
     * gives "1.12.3". A name without such a run gives "", which the caller shows as an invalid
     * file.
     */
    private fun getFileVersion(fileName: String): String {
        val pattern = "(\\d+)_(\\d+)_(\\d+)".toRegex()
        val matchResult = pattern.find(fileName)
        return matchResult?.destructured?.toList()?.joinToString(".") ?: ""
    }


    private fun uriToFile(uri: Uri, fileName: String, context: Context): File? {
        val contentResolver: ContentResolver = context.contentResolver
        // The cache file name comes from the caller, so choosing a file with the same name again
        // overwrites the earlier copy.
        val file = File(context.cacheDir, fileName)

        try {
            // When no descriptor is returned, this exits before anything is written. A copy
            // failure is logged and gives null, so a partly written file is never used. use
            // closes both streams on every path.
            val fileDescriptor = contentResolver.openFileDescriptor(uri, "r") ?: return null
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
            }
        }catch (ex: Exception){
            Log.i("UpdateFirmwareFragment","uriToFile-> exception= $ex")
            return null
        }
        return file
    }


    private fun getNameAndVersionOfUpdateFileFromServer(callback: (Boolean, String, String) -> Unit){
        // ViewModelProvider(this) scopes the ViewModel to the fragment, so repeated taps reuse one
        // instance. The error observer is added on every call, even when neither product branch
        // runs.
        val firmwareVersionViewModel = ViewModelProvider(this)[FirmwareVersionViewModel::class.java]

        // ************ Digital file name and file version **************
        if (productionType == DIGITAL_DCU){
            firmwareVersionViewModel.getDigitalFileVersion(token,productionType)
                .observeOnce(viewLifecycleOwner){
                    val fileName = it?.data?.fileName ?: ""
                    val fileVersion = it?.data?.fileVersion ?: ""
                    callback.invoke(true, fileName, fileVersion)
                }
        }

        // ********** mbus file name and file version **************
        if (productionType == M_BUS_DCU){
            firmwareVersionViewModel.getMBusFileVersion(token,productionType)
                .observeOnce(viewLifecycleOwner){
                    val fileName = it?.data?.fileName ?: ""
                    val fileVersion = it?.data?.fileVersion ?: ""
                    callback.invoke(true, fileName, fileVersion)
                }
        }

        // ************ Server Response error ***********************
        firmwareVersionViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i("UpdateFirmwareFragment","Error in Server Response.")
        }
    }

    private fun getUrlOfUpdateFileFromServer(callback: (Boolean, String) -> Unit) {
        val firmwareViewModel = ViewModelProvider(this)[FirmwareFileViewModel::class.java]

        // ******************* digital *************************
        if (productionType == DIGITAL_DCU){
            firmwareViewModel.getDigitalFileMutableLiveData(token)
                .observeOnce(viewLifecycleOwner){
                    // Success needs a non-null response whose error field is 0. A successful
                    // response without a URL still passes, with an empty string.
                    val isSuccess = (it != null && it.error == 0)
                    val urlStr = if (isSuccess) (it?.data?.url ?: "") else ""
                    callback.invoke(isSuccess, urlStr)
                }
        }

        // ******************** m_bus *************************
        else if (productionType == M_BUS_DCU){
            firmwareViewModel.getMBusFileMutableLiveData(token)
                .observeOnce(viewLifecycleOwner){
                    val isSuccess = (it != null && it.error == 0)
                    val urlStr = if (isSuccess) (it?.data?.url ?: "") else ""
                    callback.invoke(isSuccess, urlStr)
                }
        }


        // ************ Server Response error ***********************
        firmwareViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i("UpdateFirmwareFragment","Error in Server Response.")
        }
    }


    /**
     * Moves the network save onto IO; the save itself is in saveUpdateFileDownloadedIo.
     */
    suspend fun saveUpdateFileDownloaded(urlStr: String): File?{
        return withContext(Dispatchers.IO){
            saveUpdateFileDownloadedIo(urlStr, this@UpdateFirmwareFragment)
        }
    }

    @Throws(IOException::class)
    fun saveInputStreamToFile(inputStream: InputStream): File {
        // The output is named by updateFileName, which the server lookup set, so it lands in the
        // same cache folder as files picked from storage.
        val outputFile = File(requireContext().cacheDir, updateFileName)
        if(!outputFile.exists()){
            outputFile.createNewFile()
        }

        // use closes both streams even when copyTo throws; the IOException then reaches the
        // caller.
        inputStream.use { input ->
            FileOutputStream(outputFile).use { output ->
                input.copyTo(output)
            }
        }

        Log.i("UpdateFirmwareFragment", "saveInputStreamToFile: File Length =${outputFile.length()}")
        return outputFile
    }


    private suspend fun chunkFileAndSendToDcu(file: File?, chunkSize: Int): Boolean {
        return withContext(Dispatchers.IO){
            chunkFileAndSendToDcuIo(file, chunkSize, this@UpdateFirmwareFragment)
        }
    }



    /**
     * Multiplies before dividing, in Long, so small ratios are not truncated to 0 and the product
     * cannot overflow. For example, chunk 37 of 148 gives 3700 / 148 = 25 (%). The UI update is
     * posted to Main, so chunk workers on IO can call it.
     */
    fun initProgressDialogWhenDcuUpdating(chunkCount: Int, totalChunk: Long?){
        lifecycleScope.launch (Dispatchers.Main){
            val currentProgress: Int = ((chunkCount.toLong() * 100) / totalChunk!!).toInt()
            progressDialogBinding.progressBarUpdateFirmwareDcu.progress = currentProgress
            val progressValue = "$currentProgress%"
            progressDialogBinding.tvProgressBarPercentValue.text = progressValue
        }
    }



    private suspend fun sendFwuVerifyToDcu(): Boolean {
        return withContext(Dispatchers.IO){
            var isSendVerifySuccess = false

            // Resets the dialog to a maximum of 5 for the 5-second verify phase. The old runnable
            // is stopped before the new one starts, because only the newest one stays in the
            // runnable field.
            initProgressDialog("2/3 منتظر تایید دیتالاگر ...","5 ثانیه",5)
            stopTimerForProgressBarDialog()
            startTimerForProgressBarDialog(VERIFY_FILE_PROGRESS_STATE)

            // FWU_VERIFY_PACKET has no case in setPacketDataToSendToDataLogger, so the payload
            // sent here is "".
            val messageHex = setPacketDataToSendToDataLogger(FWU_VERIFY_PACKET)
            val isVerifySuccess = establishedSession("0D", messageHex, DcuHelper.FWU_VERIFY_DELAY)
            if (!isVerifySuccess){

                Log.i("UpdateFirmwareFragment", "send verify to dcu failed.")
                handleCloseDcuUpdateDialog()
            }
            else{

                Log.i("UpdateFirmwareFragment", "send verify to dcu completed.")

                // After a verify is accepted, the dialog switches to the 30-step install phase,
                // and the completion flag is cleared so the wait that follows needs a fresh
                // response.
                initProgressDialog("3/3 در حال نصب نسخه جدید دیتالاگر ...","30 ثانیه",30)
                stopTimerForProgressBarDialog()
                startTimerForProgressBarDialog(WRITE_FILE_PROGRESS_STATE)
                // -------- set 'end' of 'FWUCompletePacket' to false to sure that update completed ------
                SharedInfo.responseInformationPacket.end = false

                isSendVerifySuccess = true
            }


            isSendVerifySuccess
        }
    }


    // polls once a second, for up to 150 seconds, for the '0F' response with 'end' set
    private suspend fun waitForFwuCompleteResponseFromDcu(): Boolean {
        // The first check comes one second after entry. A response that arrives late is seen at
        // the next whole second, and after 150 checks the method gives false.
        var i = 0
        val timeout = 150
        while (i < timeout) {

            delay(1000L)
            if (SharedInfo.responseInformationPacket.commandCode == "0F" && SharedInfo.responseInformationPacket.end){
                return true
            }
            i++
        }

        return false
    }


    // CRC-16/CCITT (polynomial 0x1021, initial value 0xFFFF) as 4 upper-case hex digits
    fun crc16CCITTGenerator(file: File): String {

        // Reads the whole file into memory. Each byte is moved into the high byte and fed in MSB
        // first; only bit 15 of crc xor data picks the polynomial step.
        val fileBytes = file.readBytes()
        var crc16ccitt = 0xFFFF

        for (byte in fileBytes) {
            var bitAtIndex = byte.toInt() and 0xFF shl 8
            for (i in 0 until 8) {
                val crcXorData = crc16ccitt xor bitAtIndex
                // The register is not masked inside the loop. Bits above 15 never reach the 0x8000
                // test, so masking once at the end gives the same value.
                crc16ccitt = crc16ccitt shl 1
                if (crcXorData and 0x8000 != 0) {
                    crc16ccitt = crc16ccitt xor 0x1021
                }
                bitAtIndex = bitAtIndex shl 1
            }
        }
        val hex = crc16ccitt and 0xFFFF
        // Always four digits, e.g. 0xABC gives "0ABC". An empty file returns "FFFF", and the ASCII
        // bytes "123456789" give "29B1".
        return hex.toString(16).uppercase().padStart(4, '0')
    }


    /**
     * Two upper-case hex digits per byte, high nibble first; for example, bytes 0x0A, 0xFF give
     * "0AFF".
     */
    fun bytesToHexConverter(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        val hexArray = "0123456789ABCDEF"

        for (i in 0 until bytes.size) {
            val v = bytes[i].toInt() and 0xFF
            hexChars[i * 2] = hexArray[v ushr 4]
            hexChars[i * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }


    private fun setPacketDataToSendToDataLogger(command: String): String {

        when(command){
            // For example, a size of 1024 and a CRC of 10673 give "100:1024,101:10673,". Every
            // other packet key gets an empty payload.
            SET_FWU_PARAMETERS_PACKET -> return "100:$updateFileSize,101:$updateFileCRCInt,"
            else -> return ""
        }

    }


    private fun setDropdownMenus(){

        val protocols = resources.getStringArray(R.array.choose_protocol)
        val productionTypeAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, protocols)
        binding.atvProductionFrgUpdateFirmware.setAdapter(productionTypeAdapter)
    }

    /**
     * Maps the dropdown's display text to DIGITAL_DCU or M_BUS_DCU by comparing it with the two
     * string resources. Any other text shows a toast and returns "", which matches neither server
     * branch.
     */
    private fun productionSelectedByUser(): String{
        var result = ""
        val selectedByUser = binding.atvProductionFrgUpdateFirmware.text.toString()
        val digitalDcu = requireContext().getString(R.string.rb_choose_digital_production_frg_update_firmware)
        val mBusDcu = requireContext().getString(R.string.rb_choose_mbus_production_frg_update_firmware)

        if (selectedByUser == digitalDcu) {
            result = DIGITAL_DCU
        } else if (selectedByUser == mBusDcu) {
            result = M_BUS_DCU
        }else{
            Toast.makeText(requireContext(), "ابتدا نوع دیتالاگر را از منوی بالای صفحه انتخاب کنید.", Toast.LENGTH_SHORT).show()
            binding.atvProductionFrgUpdateFirmware.error
            return ""
        }

        return result
    }


    private fun showGuidaPageDialog(){

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.update_guide_dialog)

        // Full screen width and half its height.
        val width = (resources.displayMetrics.widthPixels * 1.0).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.5).toInt()
        dialog.window?.setLayout(width, height)

        val closeDialogButton = dialog.findViewById<Button>(R.id.btn_close_dialog_fragment_update_frameware)
        closeDialogButton.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }


    private fun checkLocationPermission() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                Log.d("UpdateFirmwareFragment", "Permission granted")
            } else {
                Log.d("UpdateFirmwareFragment", "Permission Denied!!")
                // Shows the explanation dialog while the system still allows another request;
                // otherwise the user is sent to settings with an error message.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermissionDialog()
                } else {
                    val errorMsg = "مجوز موقعیت مکانی داده نشده است. " +
                            "لطفا جهت ادامه کار به بخش تنظیمات مراجعه کرده و مجوز دسترسی به موقعیت مکانی را فعال کنید."
                    showErrorDialog(requireContext(), errorMsg)
                }
            }
        }

        requestPermissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }


    private fun showPermissionDialog(){
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning)
        val title = "دسترسی به مجوز"
        val message = "جهت ادامه کار نیاز به دسترسی به مجوز می باشد. لطفا مجوز را تایید کنید."
        myShowDialog(requireContext(), title, message, drawable, object : DialogCallBack {
            override fun onCancelClick() {
                val msg = "مجوز موقعیت داده نشده است. لطفا جهت ادامه کار به بخش تنظیمات مراجعه کرده و مجوز دسترسی به موقعیت مکانی را فعال کنید"
                showErrorDialog(requireContext(), msg)
            }

            override fun onConfirmClick() {
                // Reuses the launcher registered in checkLocationPermission, so the result arrives
                // in that same callback.
                requestPermissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
        })


    }


    fun sendDataLoggerLocationToSever(){

         val token = MySharedPref.getToken(requireContext())
         val apiKey = MySharedPref.getApiKey(requireContext())
         // The product code is the serial stored in SharedInfo, and the coordinates are the ones
         // getLocationExt reported success for just before.
         val productCode = SharedInfo.dataloggerInfo.serial
         val locationObject = DataLoggerLocationModel(SharedInfo.dataloggerApiObject.latitude, SharedInfo.dataloggerApiObject.longitude)
         Log.i("UpdateFirmwareFragment", "serial: ${SharedInfo.dataloggerInfo.serial}")
         Log.i("UpdateFirmwareFragment", "latitude: ${SharedInfo.dataloggerApiObject.latitude}")
         Log.i("UpdateFirmwareFragment", "longitude: ${SharedInfo.dataloggerApiObject.longitude}")
         // by viewModels() scopes the ViewModel to this fragment, so every call shares one
         // instance and its LiveData.
         val dataLoggerLocationViewModel: DataLoggerLocationViewModel by viewModels()

         dataLoggerLocationViewModel.getLocationLiveData(token, apiKey, productCode, locationObject)
             .observeOnce(viewLifecycleOwner) {
                 Log.i("UpdateFirmwareFragment", "Position of dataLogger send to server successful.")
             }

         dataLoggerLocationViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
             Log.i("UpdateFirmwareFragment", "Could not send Position of dataLogger to server.")
             // Only logged, so an exception it left is not shown for the next error.
             MyErrorHandler.exceptionError = null
         }
     }


     /**
      * Creates progressDialogBinding and dcuUpdateDialog, which the progress, timer and close
      * methods all use. The dialog cannot be cancelled, so the cancel button and its confirmation
      * sheet are the only way the user can close it.
      */
     fun showUpdateDcuProgressBar(){
         progressDialogBinding = DialogProgressBarUpdateFirmwareBinding.inflate(layoutInflater)
         dcuUpdateDialog = Dialog(requireContext())
         dcuUpdateDialog.setContentView(progressDialogBinding.root)
         dcuUpdateDialog.window?.setLayout(
             ViewGroup.LayoutParams.MATCH_PARENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         )
         dcuUpdateDialog.setCancelable(false)
         dcuUpdateDialog.show()

         progressDialogBinding.btnCancelProgressBarDialog.setOnClickListener {
             askFromUserForCancelUpdateDcuDialog(dcuUpdateDialog)
         }
     }

     private fun askFromUserForCancelUpdateDcuDialog(dialog: Dialog){
         val bottomSheetDialog = BottomSheetDialog(requireContext())
         val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning)
         val dialogBinding = DialogAlertGeneralBinding.inflate(layoutInflater)

         dialogBinding.apply {
             tvTitleAlertDialog.text = "لغو عملیات"
             tvMessageDialogAlert.text = "آیا از لغو عملیات به روز رسانی دیتالاگر مطمئن هستید؟"
             ivIconAlertDialog.background = icon
             btnConfirmDialogAlert.text = "اتمام به روزرسانی"
             btnCancelDialogAlert.text = "انصراف"

             // Confirming stops the timer and closes both the progress dialog and the sheet; the
             // coroutine running the update is not touched here.
             btnConfirmDialogAlert.setOnClickListener {
                 stopTimerForProgressBarDialog()
                 dialog.dismiss()
                 bottomSheetDialog.dismiss()
                 isOperationCanceled=true
             }

             btnCancelDialogAlert.setOnClickListener {
                 bottomSheetDialog.dismiss()
             }
         }

         bottomSheetDialog.setContentView(dialogBinding.root)
         bottomSheetDialog.show()
     }

     fun startTimerForProgressBarDialog(state: String) {
         // The runnable reposts itself before doing its work, and handler.post runs it at once, so
         // the first tick shows 1 second and then one tick follows each second.
         var seconds = 0

         runnable = object : Runnable {
             override fun run() {
                 handler.postDelayed(this, 1000)
                 seconds++

                 when(state){
                     WRITE_FILE_PROGRESS_STATE -> {
                         updateProgressBarTextView(seconds)

                         // Written for the 30-step install phase: 10 s shows 33%, 30 s shows 99%,
                         // and from 31 s (102) it is capped at 100. The bar's own progress is the
                         // raw second count against the maximum of 30 set by initProgressDialog.
                         val percentage = (seconds * 3.3).toInt().coerceAtMost(100)


                         progressDialogBinding.tvProgressBarPercentValue.text = "$percentage%"
                         progressDialogBinding.progressBarUpdateFirmwareDcu.progress = seconds
                     }

                     UPLOAD_FILE_PROGRESS_STATE -> {
                         updateProgressBarTextView(seconds)
                     }

                     VERIFY_FILE_PROGRESS_STATE -> {
                         updateProgressBarTextView(seconds)

                         // Verify phase: each second adds 20%, so 100% is reached at 5 s, matching
                         // that phase's maximum of 5.
                         val percentage = (seconds * 20).coerceAtMost(100)


                         progressDialogBinding.tvProgressBarPercentValue.text = "$percentage%"
                         progressDialogBinding.progressBarUpdateFirmwareDcu.progress = seconds
                     }

                 }

             }
         }

         handler.post(runnable)
     }


    private fun stopTimerForProgressBarDialog() {
        handler.removeCallbacks(runnable)
    }


    private fun updateProgressBarTextView(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // e.g. 75 seconds is shown as "01:15".
        val timeString = String.format("%02d:%02d", minutes, remainingSeconds)
        progressDialogBinding.tvElapsedTimeValueProgressDialog.text = timeString
    }


    /**
     * Posts to Main so it can be called from IO code. It resets the bar to 0 with the new maximum
     * but leaves the timer alone, so callers stop and restart that themselves.
     */
    fun initProgressDialog(message: String, estimateTime: String, progressMax: Int){
        lifecycleScope.launch (Dispatchers.Main){
            progressDialogBinding.apply {
                tvMessageProgressBarUpdateFirmware.text = message
                tvEstimateTimeValueProgressDialog.text = estimateTime
                progressBarUpdateFirmwareDcu.max = progressMax
                progressBarUpdateFirmwareDcu.progress = 0
                tvProgressBarPercentValue.text = "0%"
            }
        }
    }


    /**
     * The timer stops at once on the calling thread; the dismissal is posted to Main because the
     * callers run on IO.
     */
    fun handleCloseDcuUpdateDialog(){
        stopTimerForProgressBarDialog()
        lifecycleScope.launch (Dispatchers.Main){
            dcuUpdateDialog.dismiss()
        }
    }


    private fun showProgressLoading(){
        showLoadingExt(binding.contentLayoutUpdateFirmware, binding.progressBarUpdateFirmware, binding.layoutOverlayUpdateFirmware)
    }


    fun hideProgressLoading(){
        hideLoadingExt(binding.contentLayoutUpdateFirmware, binding.progressBarUpdateFirmware, binding.layoutOverlayUpdateFirmware)
    }

}
