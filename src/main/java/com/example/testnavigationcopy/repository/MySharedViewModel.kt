/*
 * Keeps one String in a ViewModel and exposes it only as read-only LiveData, so that setSharedData
 * is the one way to change it.
 */
package com.example.testnavigationcopy.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MySharedViewModel : ViewModel() {


    private val _sharedData = MutableLiveData<String>()

    val sharedData: LiveData<String> get() = _sharedData

    fun setSharedData(data: String) {
        _sharedData.value = data
    }
}
