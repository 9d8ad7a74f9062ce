package com.lordetec.uol.meuappuol.ui.logged.contactus

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Mail
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Both calls return the raw Retrofit response wrapped in an Observable.
 */
interface ContactUsService {
    fun sendMail(mail: Mail): Observable<Response<JsonObject>>
    fun sendFiles(files: List<MultipartBody.Part>): Observable<Response<JsonObject>>
}
