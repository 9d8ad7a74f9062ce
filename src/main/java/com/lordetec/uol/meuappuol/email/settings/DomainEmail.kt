/*
 * Describes one mailbox read from JSON: its address, sender name, mailbox type, quota in
 * kilobytes, and whether anti-spam and auto-reply are switched on.
 */
package com.lordetec.uol.meuappuol.email.settings

import com.google.gson.annotations.SerializedName

data class DomainEmail(
        @SerializedName("antiSpam")
        val antiSpam: Boolean,
        @SerializedName("autoReply")
        val autoReply: Boolean,
        @SerializedName("email")
        val email: String,
        @SerializedName("fromName")
        val fromName: String,
        @SerializedName("mailBoxType")
        val mailBoxType: String,
        @SerializedName("quotaKB")
        val quotaKB: Int
)
