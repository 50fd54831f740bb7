/*
 * Fills an AutoCompleteTextView, found by id in the activity, with a string adapter using the
 * dropdown_item layout; one variant loads the strings from an array resource, the other takes them
 * as given.
 */
package com.example.testnavigationcopy.extension

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.example.testnavigationcopy.R

fun setDropdownMenu(activity: Activity, viewId: Int, stringArray: Int) {
    val chooseArray = activity.resources.getStringArray(stringArray)
    val adapter = ArrayAdapter(activity, R.layout.dropdown_item, chooseArray)
    activity.findViewById<AutoCompleteTextView>(viewId).setAdapter(adapter)
}

fun setDropdownMenu2(activity: Activity, viewId: Int, chooseArray: Array<String>) {
    activity.findViewById<AutoCompleteTextView>(viewId).setAdapter(
        ArrayAdapter(activity, R.layout.dropdown_item, chooseArray)
    )
}
