package com.lordetec.uol.meuappuol.ui.logged.contactus

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Mail
import g.a.j_2
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Both calls return the raw Retrofit response wrapped in j_2.
 */
interface ContactUsService {
    fun sendMail(mail: Mail): j_2<Response<JsonObject>>
    fun sendFiles(files: List<MultipartBody.Part>): j_2<Response<JsonObject>>
}
