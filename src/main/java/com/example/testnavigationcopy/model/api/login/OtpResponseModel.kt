/*
 * Wraps a Data payload with an integer error field that defaults to -1.
 */
package com.example.testnavigationcopy.model.api.login

data class OtpResponseModel(
    var data: Data = Data(),
    var error: Int = -1
)
