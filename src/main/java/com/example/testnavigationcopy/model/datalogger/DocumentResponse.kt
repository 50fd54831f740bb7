/*
 * Wraps the installation document under the JSON key installation_document.
 */
package com.example.testnavigationcopy.model.datalogger

import com.google.gson.annotations.SerializedName

/**
 * The field is nullable but starts as an empty InstallationDocument rather than null.
 */
data class DocumentResponse(
    @SerializedName("installation_document")
    var installationDocument:InstallationDocument? = InstallationDocument()
)
