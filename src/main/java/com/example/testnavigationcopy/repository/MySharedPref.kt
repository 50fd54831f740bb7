/*
 * Reads and writes a phone number, a token, an api key, a release-log flag and a set of user phone
 * numbers in one private SharedPreferences file. Every call reopens the file from the Context it
 * is given. Every setter saves asynchronously with apply().
 */
package com.example.testnavigationcopy.repository

import android.content.Context
import android.content.SharedPreferences

object MySharedPref {

    private const val SHARED_PREF_FILE_NAME = "mySharePref"
    private const val PHONE_NUMBER_KEY = "phone_number"
    private const val TOKEN_KEY = "token"
    private const val API_KEY = "apikey"
    private const val RELEASE_LOG = "releaseLog"
    private const val USER_PHONE_NUMBER = "userPhoneNumber"
    /**
     * Every accessor comes through here, so all keys live in the same MODE_PRIVATE file.
     */
    private fun initPref(context: Context): SharedPreferences {

        return context.getSharedPreferences(
            SHARED_PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun setPhoneNumberValue(context: Context,credential: String){
        val pref = initPref(context)
        pref.edit().putString(PHONE_NUMBER_KEY,credential).apply()
    }
    fun getPhoneNumberValue(context: Context):String{
        val pref = initPref(context)
        // A key that was never set returns the empty-string default, so these getters never return
        // null.
        return pref.getString(PHONE_NUMBER_KEY,"")!!
    }

    fun setToken(context: Context,token: String){
        val pref = initPref(context)
        pref.edit().putString(TOKEN_KEY,token).apply()
    }
    fun getToken(context: Context):String{
        val pref = initPref(context)
        return pref.getString(TOKEN_KEY,"")!!
    }

    fun setApiKey(context: Context,apiKey: String){
        val pref = initPref(context)
        pref.edit().putString(API_KEY,apiKey).apply()
    }
    fun getApiKey(context: Context):String{
        val pref = initPref(context)
        return pref.getString(API_KEY,"")!!
    }

    fun setReleaseLog(context: Context,status:Boolean){
        val pref = initPref(context)
        pref.edit().putBoolean(RELEASE_LOG,status).apply()
    }
    fun getReleaseLog(context: Context):Boolean{
        val pref = initPref(context)
        // Reads false until setReleaseLog has stored a value.
        return pref.getBoolean(RELEASE_LOG, false)
    }

    // Save a new phone number to the set
    fun saveUserPhoneNumbers(context: Context, phoneNumber: String) {
        val pref = initPref(context)
        // The set from getStringSet must not be changed in place, so it is copied before the add.
        // Adding a number that is already saved leaves the set unchanged.
        val phoneNumbers = pref.getStringSet(USER_PHONE_NUMBER, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        phoneNumbers.add(phoneNumber)
        pref.edit().putStringSet(USER_PHONE_NUMBER, phoneNumbers).apply()
    }

    // Retrieve the set of phone numbers
    fun getUserPhoneNumbers(context: Context):Set<String> {
        val pref = initPref(context)
        // Gives back an empty set when no number has been saved.
        return pref.getStringSet(USER_PHONE_NUMBER, setOf<String>()) ?: setOf<String>()
    }
}
