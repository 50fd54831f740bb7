package com.example.testnavigationcopy.viewmodel.data_logger

/**
 * File-private, so it does not clash with DataLoggerFindViewModel's TAG.
 */
private const val TAG = "DataLoggerInstallDocViewModel"
