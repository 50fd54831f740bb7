/*
 * Declares a file-private log tag; JvmName fixes the generated class name.
 */
@file:JvmName("UpdateFirmwareFragmentKt")

package com.example.testnavigationcopy.view.fragment.update_firmware

private const val TAG = "UpdateFirmwareFragment"
