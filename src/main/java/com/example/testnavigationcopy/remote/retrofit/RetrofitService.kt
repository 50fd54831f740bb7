/*
 * Builds one shared Retrofit setup and exposes a ready proxy for each API interface. Kotlin runs
 * the object's initializers once, on first access, in declaration order: base URL, HTTP client,
 * Gson, Retrofit, then every proxy, so the first four fields must stay above the proxies. All
 * proxies share the same timeouts, JSON converter and base URL, so the relative paths in the
 * interfaces resolve against that base, while an @Url argument can point elsewhere. Callers get a
 * Response for any HTTP status and must check isSuccessful themselves, whereas network failures
 * and timeouts surface as exceptions from the suspend calls.
 */
package com.example.testnavigationcopy.remote.retrofit

import com.example.testnavigationcopy.remote.api.configure_user.ConfigureUsersApi
import com.example.testnavigationcopy.remote.api.data_logger.DataLoggerFindApi
import com.example.testnavigationcopy.remote.api.data_logger.DataLoggerInstallDocApi
import com.example.testnavigationcopy.remote.api.data_logger.DataLoggerLocationApi
import com.example.testnavigationcopy.remote.api.data_logger.DataLoggerUpsertApi
import com.example.testnavigationcopy.remote.api.data_logger.DataLoggersApi
import com.example.testnavigationcopy.remote.api.data_logger.NtpServerApi
import com.example.testnavigationcopy.remote.api.firmware_update.FirmwareFileApi
import com.example.testnavigationcopy.remote.api.firmware_update.FirmwareFileVersionApi
import com.example.testnavigationcopy.remote.api.login.LoginApi
import com.example.testnavigationcopy.remote.api.login.OtpApi
import com.example.testnavigationcopy.remote.api.terminal_address.TerminalAddressApi
import com.example.testnavigationcopy.remote.api.valve.ValveSettingApi
import com.example.testnavigationcopy.remote.api.water_meter.WaterMeterDeleteApi
import com.example.testnavigationcopy.remote.api.water_meter.WaterMeterDigitalUpsertApi
import com.example.testnavigationcopy.remote.api.water_meter.WaterMeterFindApi
import com.example.testnavigationcopy.remote.api.water_meter.WaterMeterIndexApi
import com.example.testnavigationcopy.remote.api.water_meter.WaterMeterMechanicMBusUpsertApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitService {
    /**
     * Read once during initialization; a set system property replaces the built-in default.
     * Retrofit rejects a base URL whose path does not end in a slash, and relative paths such as
     * water-meters are appended after that slash.
     */
    private val BASE_URL = System.getProperty("dcu.api.baseUrl", "https://api.company.example/app/")

    /**
     * Each timeout bounds one phase rather than the whole call: the read limit applies between
     * arriving bytes, so a large firmware download may take longer than 15 seconds overall, while
     * a stall of 15 seconds fails it with an exception.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    private val gson = GsonBuilder().serializeNulls().create()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()


    /**
     * Each create call builds a proxy that turns annotated interface methods into HTTP requests;
     * the proxies keep no per-call state and reuse the one client, so they can be shared across
     * coroutines.
     */
    val loginApi: LoginApi = retrofit.create(LoginApi::class.java)
    val otpApi: OtpApi = retrofit.create(OtpApi::class.java)
    val firmwareFileVersionApi: FirmwareFileVersionApi = retrofit.create(FirmwareFileVersionApi::class.java)
    val firmwareFileApi: FirmwareFileApi = retrofit.create(FirmwareFileApi::class.java)
    val valveSettingApi: ValveSettingApi = retrofit.create(ValveSettingApi::class.java)
    val dataLoggerLocationApi: DataLoggerLocationApi = retrofit.create(DataLoggerLocationApi::class.java)
    val terminalAddressApi: TerminalAddressApi = retrofit.create(TerminalAddressApi::class.java)
    val dataLoggerUpsertApi: DataLoggerUpsertApi = retrofit.create(DataLoggerUpsertApi::class.java)
    val dataLoggersApi: DataLoggersApi = retrofit.create(DataLoggersApi::class.java)
    val ntpServerApi: NtpServerApi = retrofit.create(NtpServerApi::class.java)
    val dataLoggerInstallDocApi: DataLoggerInstallDocApi = retrofit.create(DataLoggerInstallDocApi::class.java)
    val configureUsersApi: ConfigureUsersApi = retrofit.create(ConfigureUsersApi::class.java)
    val dataLoggerFindApi: DataLoggerFindApi = retrofit.create(DataLoggerFindApi::class.java)
    val waterMeterDigitalUpsertApi: WaterMeterDigitalUpsertApi = retrofit.create(WaterMeterDigitalUpsertApi::class.java)
    var waterMeterMechanicMBusUpsertApi: WaterMeterMechanicMBusUpsertApi = retrofit.create(WaterMeterMechanicMBusUpsertApi::class.java)
    val waterMeterIndexApi: WaterMeterIndexApi = retrofit.create(WaterMeterIndexApi::class.java)
    val waterMeterDeleteApi: WaterMeterDeleteApi = retrofit.create(WaterMeterDeleteApi::class.java)
    val waterMeterFindApi: WaterMeterFindApi = retrofit.create(WaterMeterFindApi::class.java)

}
