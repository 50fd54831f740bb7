/*
 * Links a role_id to a user_id; Role embeds one, both default -1.
 */
package com.example.testnavigationcopy.model.api.login

data class Pivot(
    var role_id: Int = -1,
    var user_id: Int = -1
)
