/*
 * Declares a tag constant that, being private, is visible only within this file.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

private const val TAG = "RegisterDataLoggerDocumentFragment"
