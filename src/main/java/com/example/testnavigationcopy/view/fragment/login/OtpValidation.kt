/*
 * Serializable value pairing an optional credential with a required code.
 */
package com.example.testnavigationcopy.view.fragment.login

import kotlinx.serialization.Serializable

/**
 * Decoding fails if code is absent, since it has no default.
 */
@Serializable
data class OtpValidation(val credential: String?, val code:String)
