/*
 * Fills in the sender from stored preferences before a contact mail goes out, and passes
 * attachment parts straight to the API. sendMail copies the mail with the stored name and email
 * and sends it with the stored bearer token, while sendFiles adds nothing.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Mail
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ContactUsApi
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response

class ContactUsRepositoryImpl(
    private val appSharedPreferences: PreferencesStore,
    private val contactApi: ContactUsApi
) : ContactUsService {

    override fun sendMail(mail: Mail): Observable<Response<JsonObject>> {
        // The stored name is split on single spaces: "Ana Maria Souza" gives firstName Ana and
        // lastName Souza, dropping middle names, and a one-word name fills both fields.
        val finalMail = mail.copy(
            firstName = this.appSharedPreferences.userName.split(" ").first().toString(),
            lastName = this.appSharedPreferences.userName.split(" ").last().toString(),
            fromAddress = this.appSharedPreferences.userEmail
        )
        Log.d("teste", Gson().toJson(finalMail))
        return this.contactApi.sendMail(
            token = this.appSharedPreferences.apiBearerToken,
            mail = finalMail
        )
    }

    override fun sendFiles(files: List<MultipartBody.Part>): Observable<Response<JsonObject>> {
        return this.contactApi.sendFiles(files)
    }
}
