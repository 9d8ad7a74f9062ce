/*
 * Declares the contract for asking the remote service to create a professional e-mail box and
 * getting back the raw HTTP response as an Observable.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail

import com.lordetec.uol.meuappuol.email.settings.EmailCreate
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

interface CreateBoxEmailInteractor {
    fun createBoxEmail(emailCreate: EmailCreate): Observable<Response<ResponseBody>>
}
