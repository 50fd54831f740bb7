/*
 * Holds one user's profile record, with every field mutable and defaulted so an instance can be
 * built with no arguments; text fields start as empty strings and integer fields as -1.
 */
package com.example.testnavigationcopy.model.api.login

/**
 * The roles list starts with one default Role rather than empty, and city and state start as
 * default City and Province objects; avatar is the only nullable field.
 */
data class User(
    var address: String = "",
    var birthday: String = "",
    var city_id: Int = -1,
    var contact_info: String = "",
    var created_at: String = "",
    var education: String = "",
    var email: String = "",
    var father_name: String = "",
    var first_name: String = "",
    var gender: String = "",
    var id: Int = -1,
    var job: String = "",
    var last_name: String = "",
    var married: Int = -1,
    var mobile: String = "",
    var national_code: String = "",
    var parent_id: Int = -1,
    var avatar:String? = "",
    var roles: List<Role> = listOf(Role()),
    var sheba: String = "",
    var state_id: Int = -1,
    var status:Int = -1,
    var city:City=City(),
    var state:Province=Province()



)
