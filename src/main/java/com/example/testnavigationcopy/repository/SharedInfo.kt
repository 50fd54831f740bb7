/*
 * Keeps one process-wide set of mutable model instances that any code can read or replace. Each
 * property starts as a default-constructed object, so reading one before assignment returns an
 * empty model rather than null.
 */
package com.example.testnavigationcopy.repository

import com.example.testnavigationcopy.model.api.login.OtpResponseModel

object SharedInfo {
    var valveInfoModel: ValveInfoModel = ValveInfoModel()
    var dataloggerInfo: DataloggerInfo = DataloggerInfo()
    var dataloggerApiObject: DataloggerApiObject = DataloggerApiObject()
    var dataloggerListApi = DataLoggersAListApi()

    var waterMeterInfo: WaterMeterInfo = WaterMeterInfo()
    var metersListDetail: MetersListDetail = MetersListDetail()
    var apiResponse: ApiResponse = ApiResponse()
    var otpResponse: OtpResponseModel = OtpResponseModel()
    /**
     * Response and request packets begin as two separate instances, so filling one does not change
     * the other unless they are later assigned the same object.
     */
    var responseInformationPacket: InformationPacket = InformationPacket()
    var requestInformationPacket: InformationPacket = InformationPacket()
    var setDateTimeDataLogger: SetDateTimeDataLogger = SetDateTimeDataLogger()
    var getDataLoggerData: GetDataLoggerData = GetDataLoggerData()
}
