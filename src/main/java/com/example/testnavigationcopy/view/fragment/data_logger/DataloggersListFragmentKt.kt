package com.example.testnavigationcopy.view.fragment.data_logger

/** Tag used for log messages. */
private const val TAG: String = "DataloggersListFragment"
