/*
 * Holds a numeric id and title, defaulting to -1 and empty text.
 */
package com.example.testnavigationcopy.model.api.login

data class Province(
    var id: Int = -1,
    var title: String = ""
)
