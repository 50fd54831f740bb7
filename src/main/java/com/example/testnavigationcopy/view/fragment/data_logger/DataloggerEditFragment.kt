package com.example.testnavigationcopy.view.fragment.data_logger

/**
 * Private to this file, so the extension files below write the same tag as a literal.
 */
private const val TAG = "DataloggerEditFragment"
