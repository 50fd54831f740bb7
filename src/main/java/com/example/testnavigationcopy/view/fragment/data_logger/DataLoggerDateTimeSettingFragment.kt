package com.example.testnavigationcopy.view.fragment.data_logger

private const val TAG = "DataLoggerDateTimeSettingFragment"
/**
 * File-private labels for the get/set operations and the two UI fill modes.
 */
private const val GET_DATE_TIME_SETTING = "getDateTimeSetting"
private const val SET_DATE_TIME_SETTING = "setDateTimeSetting"
private const val SET_UI_FIELD_BY_DEFAULT_MODE = "setUiFieldByDefault"
private const val SET_UI_FIELD_BY_DATA_LOGGER_MODE = "setUiFieldByDataLogger"
