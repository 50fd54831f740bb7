/*
 * Groups an access token, an api key and a nested User, each defaulted.
 */
package com.example.testnavigationcopy.model.api.login

data class Data(
    var access_token: String = "",
    var api_key: String = "",
    var user: User = User()
)
