/*
 * On view creation it fills five drop-down fields from string arrays, deletes the four photo cache
 * files and fetches the stored document, whose values and server images fill the form. A photo
 * goes through a source dialog and a permission request to the camera, which writes straight into
 * the current file, or to the gallery, whose pick Glide loads as a file into GalleryImageTarget;
 * showImageFile then draws it. currentPhotoFile is the shared state: choosePhotoSource sets it,
 * and the camera and gallery callbacks use it. Submit checks the choice fields before
 * SaveInstallDocAction runs, and saveDataLoggerInstallDocToServer turns an InstallationDocument
 * into multipart parts. The loading overlay goes up before each request and comes down on its
 * response or error.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.DialogBottomChooseCameraOrGallaryBinding
import com.example.testnavigationcopy.databinding.FragmentRegisterDataLoggerDocumentBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.model.datalogger.InstallationDocument
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.viewmodel.data_logger.DataLoggerInstallDocViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Installation document of the data logger chosen in the list (SharedInfo.dataloggerApiObject.serial):
 * shows the stored document, takes the choices, description and four photos, and posts them.
 */
class RegisterDataLoggerDocumentFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegisterDataLoggerDocumentBinding
    /**
     * Tags for onPermissionDenied, which passes them with this fragment to
     * RationalPermissionDialogCallBack.
     */
    val CAMERA = "camera"
    val GALLERY = "gallery"

    /**
     * Labels read in onViewCreated; a choice is stored as its index in these arrays, so reordering
     * a resource array changes what stored indices mean.
     */
    private lateinit var pondTypes: Array<String>
    private lateinit var pondCapTypes: Array<String>
    private lateinit var pondStatuses: Array<String>
    private lateinit var apnKinds: Array<String>
    private lateinit var antennaMeasurements: Array<String>

    /** Each photo's cache file and the view showing it; a file with content is sent on submit. */
    private lateinit var photoViews: Map<File, AppCompatImageView>
    /**
     * choosePhotoSource sets this before any prompt opens; the camera, gallery and permission
     * callbacks read it, so they act on the slot last tapped.
     */
    private lateinit var currentPhotoFile: File

    /**
     * The camera writes directly into currentPhotoFile's URI; when isSaved is false, the file and
     * its preview stay as they were.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) showImageFile(currentPhotoFile)
    }
    private val getImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // A null uri means nothing was picked, so the overlay is only raised for a real image.
            showProgressLoading()
            // A picked image is a local source: only the DATA strategy writes it to the disk cache, whose file is the result.
            Glide.with(this).asFile().diskCacheStrategy(DiskCacheStrategy.DATA).load(uri).into(GalleryImageTarget(currentPhotoFile, this))
        }
    }
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // The authority is the package name, so a FileProvider with that authority and a path
            // covering cacheDir must be declared, or getUriForFile throws.
            takePicture.launch(FileProvider.getUriForFile(requireContext(), requireContext().packageName, currentPhotoFile))
        } else onPermissionDenied(Manifest.permission.CAMERA, CAMERA)
    }
    private val galleryPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) getImage.launch("image/*") else onPermissionDenied(readImagesPermission, GALLERY)
    }
    /**
     * Images need READ_MEDIA_IMAGES from API 33 on and READ_EXTERNAL_STORAGE below it. It is
     * declared after galleryPermission, which only reads it when a result arrives.
     */
    private val readImagesPermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment manager adds the returned root to the container, so no parent is passed
        // here.
        binding = FragmentRegisterDataLoggerDocumentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedToolbarFrgRegisterWmDoc.tvPageTitleToolbar.text = getString(R.string.data_logger_install_document)
        pondTypes = resources.getStringArray(R.array.pond_type)
        pondCapTypes = resources.getStringArray(R.array.pond_cap_type)
        pondStatuses = resources.getStringArray(R.array.pond_status)
        apnKinds = resources.getStringArray(R.array.apn_kind)
        antennaMeasurements = resources.getStringArray(R.array.antenna_measurement)

        with(binding) {
            tiePondType.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, pondTypes))
            tiePondCapType.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, pondCapTypes))
            tiePondStatus.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, pondStatuses))
            tieApnKind.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, apnKinds))
            tieAntennaMeasurement.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, antennaMeasurements))
            // Each text change calls both watchers on tieAntennaMeasurement, in the order they
            // were added.
            tiePondType.addTextChangedListener(PondTypeTextWatcher(pondTypes, binding))
            tiePondCapType.addTextChangedListener(PondCapTypeTextWatcher(pondCapTypes, binding))
            tiePondStatus.addTextChangedListener(PondStatusTextWatcher(pondStatuses, binding))
            tieApnKind.addTextChangedListener(SimCardTextWatcher(apnKinds, binding))
            tieAntennaMeasurement.addTextChangedListener(AntennaMeasurementOptionWatcher(antennaMeasurements, binding))
            tieAntennaMeasurement.addTextChangedListener(AntennaMeasurementTextWatcher(this@RegisterDataLoggerDocumentFragment, binding))

            // Files left from another data logger's document are removed, so only photos taken here are sent.
            photoViews = mapOf(
                File(requireContext().cacheDir, "antenna_measurement_image.jpg") to ivShowAntennaPhoto,
                File(requireContext().cacheDir, "first_install_location_image.jpg") to ivShowFirstLocationPhoto,
                File(requireContext().cacheDir, "second_install_location_image.jpg") to ivShowSecondLocationPhoto,
                File(requireContext().cacheDir, "third_install_location_image.jpg") to ivShowThirdLocationPhoto
            )
            // After deletion each file's length() is 0 until a new photo lands in it, and
            // getInstallDocumentInfoFromUser sends no path for a file of length 0.
            photoViews.keys.forEach { it.delete() }
            // mapOf keeps insertion order, so the keys come out as antenna, first, second and
            // third, the same order as photoPaths indices 0 to 3.
            val (antennaFile, firstFile, secondFile, thirdFile) = photoViews.keys.toList()
            ivTakePhotoOfAntenna.setOnClickListener { choosePhotoSource(antennaFile) }
            ivTakeFirstPhotoOfLocation.setOnClickListener { choosePhotoSource(firstFile) }
            ivTakeSecondPhotoOfLocation.setOnClickListener { choosePhotoSource(secondFile) }
            ivTakeThirdPhotoOfLocation.setOnClickListener { choosePhotoSource(thirdFile) }
            ivClearPhotoOfAntenna.setOnClickListener { deletePhoto(antennaFile) }
            ivClearFirstPhotoOfLocation.setOnClickListener { deletePhoto(firstFile) }
            ivClearSecondPhotoOfLocation.setOnClickListener { deletePhoto(secondFile) }
            ivClearThirdPhotoOfLocation.setOnClickListener { deletePhoto(thirdFile) }

            // Nothing is sent unless isValidFields passes; failures are shown as errors on the
            // fields.
            btnSubmitWaterMeterDocument.setOnClickListener {
                if (isValidFields()) SaveInstallDocAction(this@RegisterDataLoggerDocumentFragment).run()
            }
            ivBackToLastPageFromInstallDocument.setOnClickListener {
                findNavController().navigate(R.id.action_registerWaterMeterDocumentFragment_to_dataLoggersListFragment)
            }
        }
        // Called after the listeners are set, so text filled from the server reaches the watchers
        // like typed text.
        getInstallDocFromServer()
    }

    private fun getInstallDocFromServer() {
        showProgressLoading()
        // One lazy owner is shared by the store, factory and extras below, so all three resolve
        // the same object; NONE skips locking.
        val owner = lazy(LazyThreadSafetyMode.NONE, GetInstallDocFromServerOwner(GetInstallDocFromServerFragment(this)))
        // The delegate creates the view model on its first use, in the call below.
        val viewModel: DataLoggerInstallDocViewModel by ViewModelLazy(
            DataLoggerInstallDocViewModel::class, GetInstallDocFromServerStore(owner),
            GetInstallDocFromServerFactory(this, owner), GetInstallDocFromServerExtras(null, owner)
        )
        viewModel.getDataLoggerInstallDoc(
            SharedInfo.dataloggerApiObject.serial, MySharedPref.getToken(requireContext()), MySharedPref.getApiKey(requireContext())
        ).observeOnce(viewLifecycleOwner) { response ->
            hideProgressLoading()
            // A response with error 0 but no document leaves the form empty; any other response
            // only removes the overlay.
            val document = response?.documentResponse?.installationDocument
            if (response?.error == 0 && document != null) showInstallDocument(document)
        }
        // Get and save share this view model, so this one observer reports the errors of both.
        viewModel.responseErrorModel.observe(viewLifecycleOwner) {
            // Errors also remove the overlay, so a failed request does not leave the form
            // disabled.
            hideProgressLoading()
            MyErrorHandler.handleError(requireContext(), it)
        }
    }

    private fun showInstallDocument(document: InstallationDocument) {
        with(binding) {
            tiePondType.showOption(pondTypes, document.pondType)
            tiePondCapType.showOption(pondCapTypes, document.pondCapType)
            tiePondStatus.showOption(pondStatuses, document.pondStatus)
            // The APN is stored as its label, not as an index, so it is set directly.
            tieApnKind.setText(document.apn, false)
            tieAntennaMeasurement.showOption(antennaMeasurements, document.antennaMeasurement)
            tieDescription.setText(document.description)
            // Server images go only into the previews; the cache files stay empty, so a slot sends
            // no image on submit unless a new photo is taken.
            val glide = Glide.with(this@RegisterDataLoggerDocumentFragment)
            glide.load(document.antennaMeasurementImage).into(ivShowAntennaPhoto)
            glide.load(document.firstInstallLocationImage).into(ivShowFirstLocationPhoto)
            glide.load(document.secondInstallLocationImage).into(ivShowSecondLocationPhoto)
            glide.load(document.thirdInstallLocationImage).into(ivShowThirdLocationPhoto)
        }
    }

    /**
     * Example: with three options, index 1 shows options[1], while index 5 or null gives null text
     * and an empty field; false only stops drop-down filtering.
     */
    private fun AutoCompleteTextView.showOption(options: Array<String>, index: Int?) =
        setText(index?.let { options.getOrNull(it) }, false)

    private fun choosePhotoSource(photoFile: File) {
        currentPhotoFile = photoFile
        // The camera and gallery rows close the sheet before asking for permission; the close icon
        // just dismisses.
        val dialog = BottomSheetDialog(requireContext())
        val bindingDialog = DialogBottomChooseCameraOrGallaryBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)
        with(bindingDialog) {
            linLayoutChooseCamera.setOnClickListener {
                dialog.dismiss()
                getCameraPermission()
            }
            linLayoutChooseGallery.setOnClickListener {
                dialog.dismiss()
                getGalleryPermission()
            }
            ivCloseDialogPhoto.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    /**
     * RequestPermission answers true at once without a prompt when the permission is already held.
     */
    fun getCameraPermission() = cameraPermission.launch(Manifest.permission.CAMERA)

    fun getGalleryPermission() = galleryPermission.launch(readImagesPermission)

    /**
     * After a plain denial the rationale check is true and the confirm dialog appears; after the
     * user blocks further prompts it is false, so only the error dialog shows.
     */
    private fun onPermissionDenied(permission: String, request: String) {
        if (shouldShowRequestPermissionRationale(permission)) {
            myShowDialog(
                requireContext(),
                getString(R.string.access_permission),
                getString(R.string.to_continue_need_to_permission_please_confirm_it),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning),
                RationalPermissionDialogCallBack(request, this)
            )
        } else showErrorDialog(requireContext(), getString(R.string.to_continue_need_to_permission_please_confirm_it))
    }

    /** The file is read anew each time, since a photo can be retaken into the same file. */
    fun showImageFile(f: File) {
        // getValue throws NoSuchElementException for any file that is not one of the four keys.
        Glide.with(this).load(f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(photoViews.getValue(f))
    }

    private fun deletePhoto(photoFile: File) {
        myShowDialog(
            requireContext(),
            "حذف عکس",
            "آیا از حذف این عکس مطمئن هستید؟",
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning),
            DeleteImageDialogCallback { isConfirmed ->
                if (isConfirmed) {
                    // A deleted file reads length 0, so this slot sends no image on submit; clear
                    // empties its preview.
                    photoFile.delete()
                    Glide.with(this).clear(photoViews.getValue(photoFile))
                }
            }
        )
    }

    /** A choice field must hold one of its options; APN is not asked when the antenna option [1] turns it off. */
    private fun isValidFields(): Boolean {
        // Example: when the antenna text equals antennaMeasurements[1], four fields are checked;
        // any other text adds APN as a fifth.
        val choices = mutableListOf(
            binding.tiePondType to pondTypes,
            binding.tiePondCapType to pondCapTypes,
            binding.tiePondStatus to pondStatuses,
            binding.tieAntennaMeasurement to antennaMeasurements
        )
        if (binding.tieAntennaMeasurement.text.toString() != antennaMeasurements[1]) choices.add(binding.tieApnKind to apnKinds)
        var isValid = true
        // Every field is checked even after a failure, so all invalid fields show an error at
        // once; the match is on exact text, so text that only resembles an option fails.
        choices.forEach { (field, options) ->
            if (field.text.toString() !in options) {
                field.error = "لطفا یکی از گزینه ها را انتخاب کنید"
                isValid = false
            }
        }
        return isValid
    }

    /** Choices are sent as their index in the option array, photos as the paths of their files. */
    fun getInstallDocumentInfoFromUser(): InstallationDocument {
        // Example: if only the first location photo was taken, photoPaths is [null, path, null,
        // null].
        val photoPaths = photoViews.keys.map { file -> file.takeIf { it.length() > 0 }?.path }
        // indexOf gives -1 for text not in its array; isValidFields rules that out for the checked
        // fields before submit.
        return InstallationDocument(
            pondType = pondTypes.indexOf(binding.tiePondType.text.toString()),
            pondCapType = pondCapTypes.indexOf(binding.tiePondCapType.text.toString()),
            pondStatus = pondStatuses.indexOf(binding.tiePondStatus.text.toString()),
            apn = binding.tieApnKind.text.toString(),
            antennaMeasurement = antennaMeasurements.indexOf(binding.tieAntennaMeasurement.text.toString()),
            description = binding.tieDescription.text.toString(),
            antennaMeasurementImage = photoPaths[0],
            firstInstallLocationImage = photoPaths[1],
            secondInstallLocationImage = photoPaths[2],
            thirdInstallLocationImage = photoPaths[3]
        )
    }

    fun saveDataLoggerInstallDocToServer(d: InstallationDocument) {
        showProgressLoading()
        val owner = lazy(LazyThreadSafetyMode.NONE, SaveInstallDocOwner(SaveInstallDocFragment(this)))
        val viewModel: DataLoggerInstallDocViewModel by ViewModelLazy(
            DataLoggerInstallDocViewModel::class, SaveInstallDocStore(owner),
            DataLoggerDocumentViewModelFactory(this, owner), SaveInstallDocExtras(null, owner)
        )
        val text = "text/plain".toMediaType()
        viewModel.saveDataLoggerInstallDoc(
            MySharedPref.getToken(requireContext()), MySharedPref.getApiKey(requireContext()),
            SharedInfo.dataloggerApiObject.serial,
            d.pondType.toString().toRequestBody(text), d.pondCapType.toString().toRequestBody(text),
            d.pondStatus.toString().toRequestBody(text), d.apn.toString().toRequestBody(text),
            d.antennaMeasurement.toString().toRequestBody(text), d.description.toString().toRequestBody(text),
            imagePart("antenna_measurement_image", d.antennaMeasurementImage),
            imagePart("first_install_location_image", d.firstInstallLocationImage),
            imagePart("second_install_location_image", d.secondInstallLocationImage),
            imagePart("third_install_location_image", d.thirdInstallLocationImage)
        ).observeOnce(viewLifecycleOwner) { response ->
            hideProgressLoading()
            // An empty or missing message list gives an empty string, so the dialog shows no text.
            val message = response?.messages?.firstOrNull().orEmpty()
            // A null response makes error null, which is not 0, so it takes the error branch.
            if (response?.error != 0) showErrorDialog(requireContext(), message)
            else myShowDialog(
                requireContext(),
                getString(R.string.register_data_logger_document),
                message,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_successful),
                object : DialogCallBack {
                    override fun onConfirmClick() {
                        // Only confirm leaves the screen; cancel just closes the dialog through
                        // myShowDialog's dismiss.
                        findNavController().navigate(R.id.action_registerWaterMeterDocumentFragment_to_dataLoggersListFragment)
                    }
                    override fun onCancelClick() {}
                },
                btnConfirmText = getString(R.string.last_page),
                btnCancelText = getString(R.string.got_it)
            )
        }
    }

    private fun imagePart(name: String, path: String?) = path?.let { File(it) }?.let {
        MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/*".toMediaType()))
    }

    private fun showProgressLoading() {
        // contentLayout is the container whose child views are disabled while the overlay shows.
        showLoadingExt(binding.contentLayout, binding.progressBarInstallDoc, binding.layoutOverlay)
    }

    /**
     * Public, unlike showProgressLoading, so code outside this class can end the loading state.
     */
    fun hideProgressLoading() {
        hideLoadingExt(binding.contentLayout, binding.progressBarInstallDoc, binding.layoutOverlay)
    }
}
