/*
 * Describes a role by id, parent_id, titles and description, string timestamps and an embedded
 * Pivot, all defaulted.
 */
package com.example.testnavigationcopy.model.api.login

data class Role(
    var created_at: String = "",
    var description: String = "",
    var id: Int = -1,
    var parent_id: Int = -1,
    var persian_title: String = "",
    var pivot: Pivot = Pivot(),
    var title: String = "",
    var updated_at: String = ""
)
