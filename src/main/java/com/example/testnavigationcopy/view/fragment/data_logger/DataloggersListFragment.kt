/*
 * Shows the user's data loggers fetched from the server in a searchable list, along with a drawer
 * menu, an exit dialog, a location-permission request and tracking of the GPS switch.
 * onViewCreated starts the fetch and shows a progress overlay. The fetch callback stores the
 * response and then sets isDataLoggerListFetch to true, and that flag's observer builds the
 * RecyclerView and the count labels. Search text refills filteredList in place, which is the list
 * the adapter holds. GPS state is kept in isGpsOn and copied into
 * SharedInfo.dataloggerApiObject.locationButton, both in onResume and by a receiver that is
 * registered only between onResume and onPause.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.adapter.DataLoggersRecyclerAdapter
import com.example.testnavigationcopy.databinding.DialogBottomFirstConfigDataLoggerBinding
import com.example.testnavigationcopy.databinding.DrawerMenuCustomBinding
import com.example.testnavigationcopy.databinding.FragmentDataLoggersListBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerLocationModel
import com.example.testnavigationcopy.model.api.data_logger.DataLoggers
import com.example.testnavigationcopy.model.api.data_logger.DataLoggersModel
import com.example.testnavigationcopy.repository.DataLoggerType
import com.example.testnavigationcopy.repository.DataLoggersApi
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.GetBottomNav
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.CheckEnableLocationByUser
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.viewmodel.UniversalViewModel
import com.example.testnavigationcopy.viewmodel.data_logger.DataLoggerLocationViewModel
import com.example.testnavigationcopy.viewmodel.data_logger.DataLoggersViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The host activity must implement GetBottomNav, because onAttach throws otherwise.
 */
class DataloggersListFragment: Fragment() {
    /**
     * Assigned in onCreateView, so every view access before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDataLoggersListBinding
    /**
     * Assigned only when a fetch succeeds. It must be set before isDataLoggerListFetch turns true,
     * because both the observer and createFilterList read it.
     */
    private lateinit var dataLoggersModel: DataLoggersModel
    /**
     * Created in initRecyclerView after a successful fetch. createFilterList checks isInitialized
     * so that typing before then does nothing.
     */
    private lateinit var adapter: DataLoggersRecyclerAdapter
    /**
     * This same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned. Otherwise notifyDataSetChanged would refresh a list the adapter no longer shows.
     */
    private val filteredList: MutableList<DataLoggers> = mutableListOf()
    /**
     * Set in onAttach. It is nullable only so the field can exist before attachment.
     */
    private var getBottomNav: GetBottomNav? = null
    /**
     * The last GPS state the fragment saw. The receiver compares against it so that repeated
     * broadcasts with an unchanged state are ignored.
     */
    private var isGpsOn: Boolean = false
    private lateinit var checkEnableLocationByUser: CheckEnableLocationByUser
    /**
     * Created in checkLocationPermission and reused by showPermissionDialog to ask again.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Overwritten each time showErrorDialog builds a new dialog, so it points only to the latest
     * one.
     */
    private lateinit var tvMessage: TextView
    /**
     * Like tvMessage, rebound on each showErrorDialog call.
     */
    private lateinit var btnConfirm: TextView
    /**
     * Created in onViewCreated and set to true after a location upload returns error code 0.
     * Reading it before onViewCreated throws.
     */
    lateinit var isLocationSendToServer: MutableLiveData<Boolean>

    //-------------------------------------------------------------------------- dialog
    private var actionNavigation: String? = null
    /**
     * Acts as a gate between the network callback and UI setup: the observer builds the list only
     * when this becomes true.
     */
    private lateinit var isDataLoggerListFetch : MutableLiveData<Boolean>
    //--------------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = FragmentDataLoggersListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Order matters here: the LiveData fields must exist before the fetch result and the observers
     * use them. The progress overlay is shown before the list is built and is hidden by
     * initRecyclerView or by an error callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //-------------------------------------------------------------------------------------------------
        // initialize drawer menu
        initDrawerNavigationMenu()
        //-------------------------------------------------------------------------------------------------
        // initialize backPressHandler
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back presses peel away one layer at a time. Example with the search bar open,
                // text "ab" and the drawer closed: the first press clears the text, the second
                // hides the bar, and the third shows the exit dialog.
                override fun handleOnBackPressed() {
                    with(binding) {
                        if (etSearchInDataLoggers.text?.isNotEmpty() == true) {
                            etSearchInDataLoggers.setText("")
                        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                            drawerLayout.closeDrawer(GravityCompat.END)
                        } else {
                            // The exit dialog opens only if the search bar was already hidden
                            // before this press. Otherwise the press only hides the bar.
                            if (binding.layoutSearchInDataLoggers.visibility == View.GONE) {
                                showDialogToExitApp()
                            }
                            binding.layoutSearchInDataLoggers.visibility = View.GONE
                        }
                    }
                }
            })
        //-------------------------------------------------------------------------------------------------
        // init variables
        isDataLoggerListFetch = MutableLiveData()
        // Created here rather than at declaration, so a new view gets a fresh LiveData with no
        // earlier value.
        isLocationSendToServer = MutableLiveData()
        // Starting at false keeps the observer from building the list before the fetch has filled
        // dataLoggersModel.
        isDataLoggerListFetch.value = false
        checkEnableLocationByUser = CheckEnableLocationByUser(requireContext())
        //-------------------------------------------------------------------------------------------------

        // init bottom navigation
        if (getBottomNav?.onGetBottomNavigation()?.visibility != View.VISIBLE) {
            getBottomNav?.onGetBottomNavigation()?.visibility = View.VISIBLE
        }
        //-------------------------------------------------------------------------------------------------
        // init permission for location ================================================================
        checkLocationPermission()
        //-------------------------------------------------------------------------------------------------
        // getDataLoggers from server ================================================================
        getDataLoggersFromServer()
        //-------------------------------------------------------------------------------------------------
        // showProgressBar
        showProgressBar()
        // A short toast shown alongside the progress overlay while the list loads.
        Toast.makeText(context , "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_SHORT).show()
        //-------------------------------------------------------------------------------------------------
        // update observer
        isDataLoggerListFetch.observe(viewLifecycleOwner) {
            // Fires for the initial false as well, which is ignored. On true, it builds the
            // adapter and the counts from the full, unfiltered list.
            if (it) {
                Log.i("DataloggersListFragment", "DataLogger info fetched from server.")
                initRecyclerView(dataLoggersModel)
                showDataLoggersCount(dataLoggersModel.dataLoggers)
            }
        }
        //-------------------------------------------------------------------------------------------------
        // register OnClickListener for views
        with(binding) {
            // When location is off, the click only opens the location settings dialog and returns,
            // without showing the overlay or starting the connection.
            btnConnectToDatalogger.setOnClickListener {
                // check Location is enable
                if (!checkEnableLocationByUser.isLocationEnable()) {
                    // show dialog to enable location
                    checkEnableLocationByUser.showLocationSettingDialog()
                    Log.i("DataloggersListFragment", "getLocationExt-> button GPS is OFF!")
                    return@setOnClickListener
                }
                //-------------------------------------------------------------------------------------------------
                showProgressBar()
                //-------------------------------------------------------------------------------------------------
                lifecycleScope.launch {
                    // Passes the fragment and the clicked view to dataloggerConnectionFlow.
                    // lifecycleScope is tied to the fragment's lifecycle, so the coroutine is
                    // cancelled when the fragment is destroyed.
                    dataloggerConnectionFlow(this@DataloggersListFragment, it)
                }
            }

            // Only reveals the search bar. The current filter text is kept as it is.
            includedToolbar.ivSearch.setOnClickListener {
                binding.layoutSearchInDataLoggers.visibility = View.VISIBLE
            }
            etSearchInDataLoggers.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Refilters on every text change, including when the text is cleared, which
                // restores the full list.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    createFilterList(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // The first tap clears the text and therefore restores the full list. A tap on an
            // already empty field hides the bar.
            ivClearSearchField.setOnClickListener {
                if (binding.etSearchInDataLoggers.text?.isNotEmpty() == true) {
                    binding.etSearchInDataLoggers.setText("")
                } else {
                    binding.layoutSearchInDataLoggers.visibility = View.GONE
                }
            }
            includedToolbar.ivExitApp.setOnClickListener {
                showDialogToExitApp()
            }
            includedToolbar.ivMenu.setOnClickListener {
                binding.drawerLayout.openDrawer(GravityCompat.END)
            }
        }
    }

    /**
     * Inflates the custom drawer content and adds it inside the navigation view. Each menu item
     * closes the drawer before it acts, so the drawer is not left open behind a dialog or another
     * activity.
     */
    private fun initDrawerNavigationMenu() {
        // set drawer navigation==========================================================
        val customBinding = DrawerMenuCustomBinding.inflate(layoutInflater)
        binding.drawerLayout.isEnabled = true
        binding.navigationViewForDrawerMenu.isEnabled = true
        binding.navigationViewForDrawerMenu.addView(customBinding.root)
        with(customBinding) {
            //-------------------------------------------------------------------------------------------------
            // button to search in dataloggers list
            linearLayoutSearchInDataLoggerListMenu.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                binding.layoutSearchInDataLoggers.visibility = View.VISIBLE
            }
            //-------------------------------------------------------------------------------------------------
            linearLayoutShowReleaseMenu.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                showReleaseLogDialog()
            }
            //-------------------------------------------------------------------------------------------------
            // button to open apk address on default web explorer in the device...
            linearLayoutDownloadAppMenu.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                // The target address comes from a string resource and is opened by whichever app
                // handles ACTION_VIEW for that URI.
                val downloadAppLink = Uri.parse(getString(R.string.download_app_address))
                val intent = Intent(Intent.ACTION_VIEW, downloadAppLink)
                startActivity(intent)
            }
            //-------------------------------------------------------------------------------------------------
            // button to open site address on default web explorer in the device...
            linearLayoutTransferToWebSiteMenu.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                // Same pattern as the download item, using a different string resource.
                val site = Uri.parse(getString(R.string.sahmab_site_address))
                val intent = Intent(Intent.ACTION_VIEW, site)
                startActivity(intent)
            }
            //-------------------------------------------------------------------------------------------------
            // button to exit from app...
            linearLayoutExitFromAppMenu.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                showDialogToExitApp()
            }
        }
    }

    /**
     * A full-screen dialog that cannot be cancelled, so only its confirm button closes it.
     */
    private fun showReleaseLogDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_release_log)
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The button is looked up after setContentView, since findViewById searches the layout
        // that was just set.
        val btnConfirmReleaseLog = dialog.findViewById<AppCompatButton>(R.id.btn_confirm_dialog_release_log)
        btnConfirmReleaseLog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * On confirm, the stored API key, phone number and token in MySharedPref are overwritten with
     * empty strings, and then the hosting activity is finished. Cancel does nothing.
     */
    private fun showDialogToExitApp() {
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_logout)
        // If the drawable lookup returns null, tinting is skipped and the dialog receives a null
        // icon.
        icon?.setTint(ContextCompat.getColor(requireContext(), R.color.red))
        myShowDialog(requireContext(),
            "\u062e\u0631\u0648\u062c",
            "\u0622\u06cc\u0627 \u0627\u0632 \u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f",
            imageRsc = icon,
            object : DialogCallBack {
                override fun onConfirmClick() {
                    MySharedPref.setApiKey(requireContext(), "")
                    MySharedPref.setPhoneNumberValue(requireContext(), "")
                    MySharedPref.setToken(requireContext(), "")
                    activity?.finish()
                }

                override fun onCancelClick() {}
            })
    }

    //===========================================================================================
    //=========================================================================================== bottom sheet dialog ===============
    //===========================================================================================
    fun checkDataLoggerTypeForFirstConfig() {
        // A public entry point that opens a bottom sheet where the user picks one of two logger
        // kinds and then starts first configuration. The selection lives in actionNavigation,
        // which persists between openings of the sheet.
        val dialog = BottomSheetDialog(requireContext())
        val bindingDialog = DialogBottomFirstConfigDataLoggerBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)
        with(bindingDialog) {
            btnStartConfigureDataLogger.setOnClickListener {
                // Set before the when, so it becomes true on every tap of the start button, even
                // when no kind has been selected yet.
                SharedInfo.dataloggerApiObject.firstConfiguration = true
                // The when has no else branch, so a null actionNavigation, or any other key,
                // leaves the sheet open and does not navigate.
                when (actionNavigation) {
                    DIGITAL_WITH_VALVE_DATA_LOGGER -> {
                        // The type constant and the typeId string "31" correspond to the same code
                        // mapping used in convertDataLoggerTypeCodeToName.
                        SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31
                        SharedInfo.dataloggerApiObject.typeId = "31"
                        findNavController().navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
                        dialog.dismiss()
                    }

                    DIGITAL_WITHOUT_VALVE_DATA_LOGGER -> {
                        // Same steps as the first branch, using code "32" and its matching type
                        // constant.
                        SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32
                        SharedInfo.dataloggerApiObject.typeId = "32"
                        findNavController().navigate(R.id.action_dataLoggersListFragment_to_addDataloggerFragment)
                        dialog.dismiss()
                    }
                }

            }
            btnDigitalWithValveDataLogger.setOnClickListener {
                // Marks the tapped button with the selected color and resets the other one. Only
                // the last tap decides actionNavigation.
                bindingDialog.btnDigitalWithValveDataLogger.setBackgroundResource(R.color.my_gray_light_3)
                bindingDialog.btnDigitalWithoutValveDataLogger.setBackgroundResource(R.color.bluewopacity)
                actionNavigation = DIGITAL_WITH_VALVE_DATA_LOGGER
            }
            btnDigitalWithoutValveDataLogger.setOnClickListener {
                // Mirror of the other button's handler, with the two colors swapped.
                bindingDialog.btnDigitalWithoutValveDataLogger.setBackgroundResource(R.color.my_gray_light_3)
                bindingDialog.btnDigitalWithValveDataLogger.setBackgroundResource(R.color.bluewopacity)
                actionNavigation = DIGITAL_WITHOUT_VALVE_DATA_LOGGER
            }
            ivCloseDialog.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setCancelable(false) // Prevent dismissing by back button or touching outside
        dialog.show()
    }

    /**
     * Throws a RuntimeException if the host context does not implement GetBottomNav, so
     * getBottomNav is non-null for the rest of the fragment's life.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GetBottomNav) {
            this.getBottomNav = context
        } else {
            throw RuntimeException("$context must implement GetBottomNav")
        }
    }

    /**
     * String keys used as values of actionNavigation.
     */
    companion object {
        const val M_BUS_DATA_LOGGER = "mBusDataLogger"
        const val DIGITAL_WITH_VALVE_DATA_LOGGER = "digitalWithValveDataLogger"
        const val DIGITAL_WITHOUT_VALVE_DATA_LOGGER = "digitalWithoutValveDataLogger"
    }

    // broadcast receiver to receive the switch state of the phone
    private val gpsSwitchStateReceiver = object : BroadcastReceiver() {
        // Reacts only to PROVIDERS_CHANGED_ACTION, and only when the GPS provider state differs
        // from isGpsOn. Example: GPS turns on while isGpsOn is false, so both isGpsOn and
        // locationButton become true. A second broadcast with GPS still on changes nothing.
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                // LOCATION_SERVICE returns a LocationManager, so the cast matches the system
                // service type.
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (isGpsEnabled && !isGpsOn) {
                    isGpsOn = true
                    SharedInfo.dataloggerApiObject.locationButton = true
                    Log.i("DataloggersListFragment", "onReceive: gps is enable")
                } else if (!isGpsEnabled && isGpsOn) {
                    isGpsOn = false
                    SharedInfo.dataloggerApiObject.locationButton = false
                    Log.i("DataloggersListFragment", "onReceive: gps is disable")
                }
            }
        }
    }

    //======================================================================================
    private fun checkLocationPermission() {
        // Registration happens during onViewCreated, before the fragment is started, which the
        // Activity Result API requires. The request is launched right away on every new view.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The connect button's enabled state follows the latest permission result.
                binding.btnConnectToDatalogger.isEnabled = true
                Log.d("DataloggersListFragment", "Permission granted")
            } else {
                Log.d("DataloggersListFragment", "Permission Denied!!")
                binding.btnConnectToDatalogger.isEnabled = false
                // Check if you should show rationale
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // If not granted, show a rationale to the user.
                    showPermissionDialog()
                } else {
                    // This branch runs when the system reports that no rationale should be shown.
                    // The user is then only told to enable the permission in settings.
                    showErrorDialog(getString(R.string.gps_permission_denied_enable_it_in_setting))
                }
            }
        }
        // Invoke the permission request dialog using ActivityResultLauncher
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Confirm launches the same permission request again, and cancel falls back to the settings
     * error message.
     */
    private fun showPermissionDialog() {
        myShowDialog(
            requireContext(),
            getString(R.string.access_permission),
            getString(R.string.to_continue_need_to_permission_please_confirm_it),
            imageRsc = ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning),
            object :
                DialogCallBack {
                override fun onConfirmClick() {
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }

                override fun onCancelClick() {
                    showErrorDialog(getString(R.string.gps_permission_denied_enable_it_in_setting))
                }
            })
    }

    /**
     * A dialog that cannot be cancelled, showing msg, which only its OK button can close. Its
     * width matches the parent and its height wraps the content.
     */
    private fun showErrorDialog(msg: String) {
        val customDialog = Dialog(
            requireContext()
        )
        customDialog.setContentView(R.layout.dialog_error_operation)
        customDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        customDialog.setCancelable(false)
        // The views are stored in the fragment fields, replacing those from any earlier error
        // dialog.
        tvMessage = customDialog.findViewById<TextView>(R.id.message_textView)
        tvMessage.text = msg
        btnConfirm = customDialog.findViewById<TextView>(R.id.ok_button)
        btnConfirm.setOnClickListener {
            customDialog.dismiss()
        }
        customDialog.show()
    }
    //==================================================================================================================================================

    override fun onResume() {
        // Registering here and unregistering in onPause keeps the receiver active only while the
        // fragment is resumed.
        super.onResume()
        //-------------------------------------------------------------------------------------------------
        // register switch state receiver
        requireActivity().registerReceiver(
            gpsSwitchStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        // The state check that follows must come after registration; a change between the two
        // steps is then still seen by either the check or the receiver.
        Log.i("DataloggersListFragment", "onResume: ...")
        // Broadcasts are not received while paused, so the location button state and the
        // receiver's last seen state are re-read from the current setting on every resume.
        if (CheckEnableLocationByUser(requireContext()).isLocationEnable()) {
            isGpsOn = true
            SharedInfo.dataloggerApiObject.locationButton = true
            Log.i("DataloggersListFragment", "onResume: -> gps on")
        } else {
            isGpsOn = false
            SharedInfo.dataloggerApiObject.locationButton = false
            Log.i("DataloggersListFragment", "onResume: -> gps off")
        }
    }

    /**
     * This must stay paired with the registration in onResume, because unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        // unregister switch state receiver
        requireActivity().unregisterReceiver(gpsSwitchStateReceiver)

    }

    //===========================================================================================
    //=========================================================================================== send DataLogger Location To Sever ===============
    //===========================================================================================
    private fun sendDataLoggerLocationToSever2() {
        // Builds the request from the latitude and longitude kept in SharedInfo and sends it for
        // SharedInfo.dataloggerInfo.serial, using the stored token and API key.
        val token = MySharedPref.getToken(requireContext())
        val apiKey = MySharedPref.getApiKey(requireContext())
        val dataLoggerLocation = DataLoggerLocationModel(
            latitude = SharedInfo.dataloggerApiObject.latitude,
            longitude = SharedInfo.dataloggerApiObject.longitude,
        )
        Log.i("DataloggersListFragment", "serial to send: ${SharedInfo.dataloggerInfo.serial}")
        Log.i("DataloggersListFragment", "latitude to send: ${SharedInfo.dataloggerApiObject.latitude}")
        Log.i("DataloggersListFragment", "longitude to send: ${SharedInfo.dataloggerApiObject.longitude}")
        // ViewModelProvider(this) scopes the ViewModel to the fragment, so repeated calls get the
        // same instance and its LiveData.
        val dataLoggerLocationViewModel: DataLoggerLocationViewModel = ViewModelProvider(this)[DataLoggerLocationViewModel::class.java]
        dataLoggerLocationViewModel.getLocationLiveData(token, apiKey, SharedInfo.dataloggerInfo.serial, dataLoggerLocation).observeOnce(viewLifecycleOwner) { response ->
            if (response.error == 0) {
                // After a response with error code 0, the shared coordinates are blanked and
                // isLocationSendToServer is set to true. Any other code triggers no action in this
                // observer.
                SharedInfo.dataloggerApiObject.latitude = ""
                SharedInfo.dataloggerApiObject.longitude = ""
                Log.i("DataloggersListFragment", "Send DataLogger Location To Sever Completed")
                isLocationSendToServer.value = true
            }
        }
        // observeOnce on the error LiveData hands the first error to MyErrorHandler and hides the
        // overlay.
        dataLoggerLocationViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) { response ->
            MyErrorHandler.handleError(requireContext(), response)
            hideProgressBar()
            Log.i("DataloggersListFragment", "Error in Server Response.")
        }
    }

    //===========================================================================================
    fun sendDataLoggerLocationToSever() {
        // A local delegated property, but viewModels still scopes it to the fragment, so every
        // call reuses the same UniversalViewModel.
        val dataLoggerLocationViewModel : UniversalViewModel by viewModels()
        val token = MySharedPref.getToken(requireContext())
        val apiKey = MySharedPref.getApiKey(requireContext())
        val dataLoggerLocation = DataLoggerLocationModel(
            latitude = SharedInfo.dataloggerApiObject.latitude,
            longitude = SharedInfo.dataloggerApiObject.longitude,
        )
        //-------------------------------------------------------
        Log.i("DataloggersListFragment", "sendDataLoggerLocationToSever: -------")
        Log.i("DataloggersListFragment", "serial: ${SharedInfo.dataloggerInfo.serial}" )
        Log.i("DataloggersListFragment", "latitude: ${SharedInfo.dataloggerApiObject.latitude}")
        Log.i("DataloggersListFragment", "longitude: ${SharedInfo.dataloggerApiObject.longitude}")
        //-------------------------------------------------------
        dataLoggerLocationViewModel.makeApiCall(requireContext(), sendDataLoggerLocationRequest(token, apiKey, dataLoggerLocation))

        // Waits at most 2000 ms for sendDataLoggerLocationResult. withTimeoutOrNull returns null
        // both on timeout and when the block itself yields null, and both cases only log.
        lifecycleScope.launch {
            val result = withTimeoutOrNull(2_000) {
                sendDataLoggerLocationResult(this@DataloggersListFragment, lazyOf(dataLoggerLocationViewModel))
            }
            if (result == null) {
                Log.i("DataloggersListFragment", "time out")
            }
        }

        //----------------------------------------------------------- handle error response
        dataLoggerLocationViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) { response ->
            if (response != null) {
                // Only error code 1 hides the overlay. A response with any other code leaves the
                // overlay showing.
                if (response.error == 1) {
                    hideProgressBar()
                    Log.i("DataloggersListFragment", "Can not send location detail to server.")
                }
            }
        }
    }

    private fun getDataLoggersFromServer() {
        // The token and API key read from MySharedPref are sent with the list request.
        val token = MySharedPref.getToken(requireContext())
        val apiKey = MySharedPref.getApiKey(requireContext())
        val dataLoggersViewModel : DataLoggersViewModel by viewModels()
        // Both observers use observeOnce, so each handles only the first value its LiveData
        // delivers.
        dataLoggersViewModel.getDataLoggers(token, apiKey).observeOnce(viewLifecycleOwner) {
            // A responseError of 0 means success. Any other value leaves the list empty, and
            // isDataLoggerListFetch stays false.
            if (it.responseError == 0) {
                SharedInfo.dataloggerListApi.responseError = it.responseError
                // Clearing first keeps repeated fetches from appending duplicates to the shared
                // list.
                SharedInfo.dataloggerListApi.dataLoggers.clear()
                // Copies each entry into a DataLoggersApi. This happens before initRecyclerView
                // converts the type codes in place, so the shared copy keeps the raw code strings
                // while the adapter's entries get DataLoggerType values.
                SharedInfo.dataloggerListApi.dataLoggers.addAll(
                    it.dataLoggers.map { dataLoggerModel ->
                        DataLoggersApi(
                            title = dataLoggerModel.title,
                            serial = dataLoggerModel.serial,
                            type = dataLoggerModel.type,
                            softwareVersion = dataLoggerModel.softwareVersion,
                            hardwareVersion = dataLoggerModel.hardwareVersion,
                            waterMeterCount = dataLoggerModel.waterMetersCount
                        )
                    }
                )
                // The model must be assigned before the flag flips, because setting the value on
                // the main thread runs the active observer at once, and that observer reads
                // dataLoggersModel.
                dataLoggersModel = it
                isDataLoggerListFetch.value = true
            }
        }
        // On a server error, MyErrorHandler shows the problem and the overlay is hidden, since the
        // success path that would normally hide it never runs.
        dataLoggersViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) { response ->
            MyErrorHandler.handleError(requireContext(), response)
            hideProgressBar()
            Log.i("DataloggersListFragment", "Error in Server Response.")
        }
    }
    //======================================================================================

    private fun initRecyclerView(dataLoggersModel: DataLoggersModel) {
        // Get the list of data loggers from the DataLoggersModel
        val dataLoggerList = dataLoggersModel.dataLoggers
        //-----------------------------------------------
        convertDataLoggerTypeCodeToName(dataLoggerList)
        //-----------------------------------------------
        filteredList.clear()
        // filteredList holds the same DataLoggers objects as the model, so the in-place type
        // conversion is visible in both.
        filteredList.addAll(dataLoggerList)
        // A new adapter is built on each successful fetch, and it receives the shared filteredList
        // reference.
        adapter = DataLoggersRecyclerAdapter(requireActivity(), filteredList)
        binding.recyclerViewDataLoggerList.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        binding.recyclerViewDataLoggerList.adapter = adapter
        // Hidden here because the list is now ready to show.
        hideProgressBar()
    }

    /**
     * Rewrites each entry's type field in place, from a numeric code string to its DataLoggerType
     * constant. An unknown code keeps its value and logs an error. Example: "20" becomes
     * DataLoggerType.SAHMAB_M_BUS_20.
     */
    private fun convertDataLoggerTypeCodeToName(dataLoggerList: List<DataLoggers>) {
        for (dataLogger in dataLoggerList) {
            // Cases 31 and 32 produce the same constants that checkDataLoggerTypeForFirstConfig
            // assigns.
            when (dataLogger.type) {
                "10" -> dataLogger.type = DataLoggerType.SAHMAB_PC_10
                "11" -> dataLogger.type = DataLoggerType.SAHMAB_PC_4_Chanel_11
                "12" -> dataLogger.type = DataLoggerType.SAHMAB_PC_8_Chanel_12
                "20" -> dataLogger.type = DataLoggerType.SAHMAB_M_BUS_20
                "30" -> dataLogger.type = DataLoggerType.SAHMAB_B_SERIES_30
                "31" -> dataLogger.type = DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31
                "32" -> dataLogger.type = DataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32
                "33" -> dataLogger.type = DataLoggerType.SAHMAB_SMART_VALVE_33
                else -> Log.e("DataloggersListFragment", "Can not get data logger type")
            }
        }
    }

    /**
     * This needs dataLoggersModel and adapter, which are set only after a successful fetch; before
     * that there is nothing to filter. The match is case-insensitive on title or serial. An empty
     * input matches every entry, since contains("") is true. Example: "ab" matches the titles "Lab"
     * and "ABC".
     */
    private fun createFilterList(input: String) {
        if (!::adapter.isInitialized) return
        filteredList.clear()
        dataLoggersModel.dataLoggers.let {
            val filteredData = it.filter { dataLoggers ->
                dataLoggers.title.contains(input, true) || dataLoggers.serial.contains(
                    input, true
                )
            }
            filteredList.addAll(filteredData)
        }
        // Rebinds every row, because the filtered contents can change at any position.
        adapter.notifyDataSetChanged()
        //------------------------------------------------------------
        showDataLoggersCount(filteredList)
    }

    /**
     * Counts by converted type: type 20 goes to the M-BUS label, and types 31 and 32 are summed
     * into the second label. Other types are left out of both and each logs an error. Example:
     * types 20, 31, 32 and 10 give a total of 4, M-BUS 1, second label 2, and one log line.
     */
    private fun showDataLoggersCount(dataLoggerList: List<DataLoggers>) {
        var mBusCount = 0
        var sahmabCount = 0

        for (dataLogger in dataLoggerList) {
            when (dataLogger.type) {
                DataLoggerType.SAHMAB_M_BUS_20 -> mBusCount++
                DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31, DataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32 -> sahmabCount++
                else -> Log.e("DataloggersListFragment", "Can not get data logger type")
            }
        }
        //-----------------------------------------------------------------------------
        // DataLogger Count
        binding.tvDataLoggerTotalCountValue.text = dataLoggerList.size.toString()
        // M-BUS count
        binding.tvMBusDataLoggerCountValue.text = mBusCount.toString()
        // digital and mechanic data loggers count
        binding.tvSahmabDataLoggerCountValue.text = sahmabCount.toString()
    }

    /**
     * Shows the progress bar and overlay through the shared loading extension, using the
     * fragment's content, bar and overlay views.
     */
    private fun showProgressBar() {
        showLoadingExt(binding.contentLayoutDataLoggerListFrg, binding.progressBarDataLoggerListFrg, binding.layoutOverlayDataLoggerListFrg)
    }

    /**
     * Public, and the reverse of showProgressBar on the same three views. It is called from the
     * list setup and from every error callback in this fragment.
     */
    fun hideProgressBar(){
        hideLoadingExt(binding.contentLayoutDataLoggerListFrg, binding.progressBarDataLoggerListFrg, binding.layoutOverlayDataLoggerListFrg)
    }
}
