package com.example.testnavigationcopy.viewmodel.fragment

/**
 * Private to this file, so other files cannot reference this tag.
 */
private const val TAG = "FirmwareFileViewModel"
