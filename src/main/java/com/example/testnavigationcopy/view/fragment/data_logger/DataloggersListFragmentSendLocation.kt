package com.example.testnavigationcopy.view.fragment.data_logger

import com.example.testnavigationcopy.model.api.data_logger.DataLoggerLocationModel
import com.example.testnavigationcopy.model.api.response_model.SuccessResponseEmptyModel
import com.example.testnavigationcopy.remote.retrofit.RetrofitService
import com.example.testnavigationcopy.repository.SharedInfo
import retrofit2.Response

/**
 * This function is used to send a data logger location to the server
 *
 * A request of type DataLoggerLocationModel is required for call the sendDataLoggerLocation method of Api
 * @param token Token of current user which is used for Api request
 * @param apiKey It is used for API request
 * @param dataLoggerLocationModel a DataLoggerLocationModel object which save the location detail
 * @return return the response which is a SuccessResponseEmptyModel object.
 * */
internal suspend fun sendDataLoggerLocationToSever(
    token: String, apiKey: String,
    dataLoggerLocationModel: DataLoggerLocationModel
): Response<SuccessResponseEmptyModel> = RetrofitService.dataLoggerLocationApi.sendDataLoggerLocation(
    token, apiKey, SharedInfo.dataloggerInfo.serial, dataLoggerLocationModel
)

internal fun sendDataLoggerLocationRequest(token: String, apiKey: String, model: DataLoggerLocationModel) = suspend { sendDataLoggerLocationToSever(token, apiKey, model) }
