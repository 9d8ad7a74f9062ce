/*
 * Gson request body for an outgoing mail: sender name and address, subject, text, a nested
 * UserData block and attachments. All fields are private, so the Kotlin code outside this class
 * only builds and serializes the object.
 */
package com.lordetec.uol.meuappuol.data.contactus

import com.google.gson.annotations.SerializedName

data class Mail (

    @SerializedName("firstName")
    private val firstName: String,

    @SerializedName("lastName")
    private val lastName: String,

    @SerializedName("fromAddress")
    private val fromAddress: String,

    @SerializedName("subject")
    private val subject: String,

    @SerializedName("text")
    private val text: String,

    @SerializedName("userData")
    private val userData: UserData,

    @SerializedName("attachments")
    private val attachments: Map<String, Any>

) {

    /**
     * Nested object sent under the userData key. Its Kotlin property names differ from its
     * fldn-prefixed JSON keys.
     */
    data class UserData (
        @SerializedName("fldnServiceName")
        private val serviceName: String,

        @SerializedName("fldnServiceCategory")
        private val serviceCategory: String,

        @SerializedName("fldnProduto")
        private val product: String,

        @SerializedName("fldnOrigem")
        private val origin: String
    )
}
