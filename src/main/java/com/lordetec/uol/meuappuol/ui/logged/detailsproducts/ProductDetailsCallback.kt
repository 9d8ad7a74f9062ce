/*
 * Retrofit callback for the product URL request that routes each outcome to the presenter. A
 * transport failure goes to onUrlFailure, a non-2xx response goes to onUrlRequestError with its
 * status code, and a 2xx response goes to onUrlReceived.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.DigitalSecurity
import com.lordetec.uol.meuappuol.text.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsCallback(private val presenter: DetailsProductPresenter) : Callback<List<DigitalSecurity>> {

    override fun onFailure(call: Call<List<DigitalSecurity>>, t: Throwable) {
        presenter.onUrlFailure(t)
    }

    override fun onResponse(
        call: Call<List<DigitalSecurity>>,
        response: Response<List<DigitalSecurity>>
    ) {
        if (response.isSuccessful) {
            // Only the first element's url is used. A null body, an empty list or a null url
            // gives null.
            var url = response.body()?.firstOrNull()?.body?.url
            ToastUtils.log(DetailsProductIteractor::class.java.simpleName, "Url $url")
            // A successful response with no url still reaches onUrlReceived, which then receives
            // null.
            presenter.onUrlReceived(url)
        } else {
            presenter.onUrlRequestError(response.code())
        }
    }
}
