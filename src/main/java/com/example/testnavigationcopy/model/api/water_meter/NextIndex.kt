/*
 * Carries the next_index value from JSON, with -1 as its no-argument default.
 */
package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

data  class NextIndex(
        @SerializedName("next_index")
        var indexNumber:Int=-1
)
