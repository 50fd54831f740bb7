package com.example.testnavigationcopy.viewmodel

/**
 * File-private, so it does not clash with the TAG in UniversalViewModel.kt.
 */
private const val TAG = "UniversalViewModel"
