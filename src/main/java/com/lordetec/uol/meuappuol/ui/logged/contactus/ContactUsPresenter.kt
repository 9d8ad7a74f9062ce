/*
 * Drives the contact form. start fills the three pickers from fixed lists. submitForm checks the
 * picked options and the message before building a Mail and sending it, and uploadFiles posts
 * attachments and hands the returned map back to the view. Network calls run on the io scheduler,
 * results arrive on the main scheduler, and every subscription goes into one CompositeDisposable
 * that clearSubscriptions empties. attachView must come before start or any other call that
 * touches the view.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lordetec.uol.meuappuol.data.contactus.Mail
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import retrofit2.Response
import java.text.Normalizer
import java.util.regex.Pattern

class ContactUsPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val service: ContactUsService
) : BasePresenter<Any> {

    /**
     * Set only through attachView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ContactUsView

    private val disposables = CompositeDisposable()

    override fun attachView(view: Any) {
        // The cast throws ClassCastException when the object passed in is not a ContactUsView.
        this.view = view as ContactUsView
    }

    override fun start() {
        view.showContactOptions(buildOptions())
    }

    fun clearSubscriptions() {
        // clear disposes every pending request but keeps the container usable, so later uploads
        // and submissions are still tracked.
        disposables.clear()
    }

    /**
     * Send request to send files to ContactUs
     */
    fun uploadFiles(files: MutableList<MultipartBody.Part>) {
        // doOnSubscribe sits below subscribeOn, so the loader is shown on the caller's thread at
        // subscription. doFinally sits after observeOn, so the loader is hidden on the main
        // scheduler after success, error or disposal.
        disposables.add(service.sendFiles(files)
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { view.showUploadLoading() }
            .observeOn(schedulerProvider.mainScheduler)
            .doFinally { view.hideUploadLoading() }
            .subscribe(
                { handleUploadResponse(it) },
                { handleUploadError(it) }
            )
        )
    }

    /**
     * Send request
     *
     * @param mail This value contains the information required to fill
     * [com.lordetec.uol.meuappuol.data.contactus.Mail]
     */
    private fun sendRequest(mail: Mail) {
        disposables.add(service.sendMail(mail)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { handleSubmitResponse(it) },
                { handleSubmitError(it) }
            )
        )
    }

    /**
     * Validate and submit the related-params
     *
     * @param reason The contact reason, String value
     * @param product The product described in a spinner from the XML, String value
     * @param subject The contact subject, String value
     * @param message The message sent by the user, String value
     * @param attachments The attachments sent with the message
     */
    fun submitForm(
        reason: String,
        product: String,
        subject: String,
        message: String,
        attachments: Map<String, Any>
    ) {
        // Checks run in the order reason, subject, product, message, and only the first failing
        // one is reported. The default option is the first entry of each list from buildOptions.
        when {
            reason == CONTACT_DEFAULT_OPTION -> view.showMessage("Informe o motivo do contato.")
            subject == CONTACT_DEFAULT_OPTION -> view.showMessage("Informe o assunto.")
            product == CONTACT_DEFAULT_OPTION -> view.showMessage("Informe o produto.")
            // The message needs at least 21 characters; one of exactly 20 falls through to the
            // else branch.
            message.isNotEmpty() && message.length > 20 -> {
                // Built from the raw product before accents are stripped, e.g. product "Ação
                // Rápida", reason "Suporte" and subject "Sugestão" give "Ação
                // Rápida/Suporte/Sugestão".
                val subjectIdentifier = "$product/$reason/$subject"

                // NFD splits each accented letter into a base letter plus combining marks, and the
                // pattern then removes those marks. From here on, product names the cleaned value,
                // e.g. "Ação Rápida" becomes "Acao_Rapida".
                val normalizedProduct = Normalizer.normalize(product, Normalizer.Form.NFD)
                val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")

                val product = pattern.matcher(normalizedProduct)
                    .replaceAll("")
                    .replace(" ", "_")

                // Only the first characters go into UserData, e.g. "Sugestão" gives "S" and
                // "Cobrança" gives "C". An empty subject or reason makes first() throw
                // NoSuchElementException.
                val subjectFirstLetter = subject.first().toString()
                val reasonFirstLetter = reason.first().toString()
                val userData = Mail.UserData(reasonFirstLetter, subjectFirstLetter, product, "0")
                val mail = Mail("", "", "", subjectIdentifier, message, userData, attachments)

                sendRequest(mail)
            }
            else -> {
                view.showMessage("Fale um pouco mais.")
            }
        }
    }

    private fun handleSubmitError(e: Throwable) {
        view.showSendFailure()
    }

    private fun handleUploadError(error: Throwable) {
        view.showAttachError()
    }

    private fun handleUploadResponse(result: Response<JsonObject>) {
        if (result.isSuccessful) {
            // Gson reads the JSON body into a string-keyed map, and JSON numbers in such a map
            // come out as Double.
            val json: MutableMap<String, Any> = Gson().fromJson(
                result.body(),
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
            view.showAttachments(json)
        } else {
            view.showAttachError()
        }
    }

    private fun handleSubmitResponse(result: Response<JsonObject>) {
        if (result.isSuccessful) {
            view.showSendSuccess()
        } else {
            view.showSendFailure()
        }
    }

    /**
     * Returns reasons, subjects and products in that Triple order. Each list starts with
     * CONTACT_DEFAULT_OPTION, so submitForm can tell when a picker was left untouched.
     */
    private fun buildOptions(): Triple<List<String>, List<String>, List<String>> {
        val contactReasons = listOf(
            CONTACT_DEFAULT_OPTION,
            "Cobrança",
            "Denúncia",
            "Produto",
            "Suporte"
        )

        val contactSubject = listOf(
            CONTACT_DEFAULT_OPTION,
            "Informação",
            "Sugestão",
            "Reclamação"
        )

        val products = listOf(
            CONTACT_DEFAULT_OPTION,
            "Conteudo",
            "UOL Economia+",
            "UOL Mail",
            "UOL Play",
            "UOL Med",
            "Bate-Papo UOL",
            "UOL Ads",
            "Clube UOL",
            "UOL Segurança Digital",
            "UOL Assistência Técnica",
            "UOL Leia+",
            "UOL Resolve",
            "UOL Loja de Jogos",
            "UOL Esporte Clube",
            "UOL Dieta",
            "Uol Wi-Fi",
            "UOL Host",
            "UOL Meu Negócio",
            "UOL Sexo",
            "Outros"
        )

        return Triple(contactReasons, contactSubject, products)
    }

    companion object {
        /**
         * Placeholder entry meaning nothing was picked; submitForm compares each selection against
         * it.
         */
        const val CONTACT_DEFAULT_OPTION = "Selecione"
    }
}
