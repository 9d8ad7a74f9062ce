package com.lordetec.uol.meuappuol.payment.model

/**
 * As a data class, its toString includes both token values.
 */
data class NotificationToken constructor(
    private val userAccessToken: String,
    private val notificationToken: String
){
    fun getNotificationToken(): String = notificationToken

    fun getUserAccessToken(): String = userAccessToken


}
