/*
 * Singleton that starts Comscore analytics once a map of persistent labels has been built. start
 * asks fetchLabels to look up the advertising id on an RxJava computation thread, fill the labels
 * map and pass it to a callback. That callback builds the publisher configuration and starts
 * Analytics. On error the callback still runs with the map as it stands, so Analytics starts in
 * both cases. The subscription is held in labelDisposables.
 */
package com.lordetec.uol.meuappuol

import android.content.Context
import android.util.Log
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap

class ComscoreManager private constructor() {
    companion object {
        val instance = ComscoreManager()
    }

    /**
     * Because of observeOn, both the success path and the error path call callback on a
     * computation thread, not the main thread.
     */
    private fun fetchLabels(context: Context, callback: (HashMap<String, String?>) -> Unit) {
        val labels = HashMap<String, String?>()

        val computationThread: Scheduler = Schedulers.computation()

        labelDisposables.add(
            Observable.fromCallable {
                // getAdvertisingIdInfo blocks and cannot run on the main thread, which is why the
                // computation scheduler is used.
                fetchAdvertisingId(context)
            }.subscribeOn(computationThread)
                .observeOn(computationThread)
                .subscribe({
                    putLabels(context, labels, callback, it)
                }, {
                    onLabelsError(callback, labels, it)
                })
        )
    }

    private fun fetchAdvertisingId(context: Context): String? =
        AdvertisingIdClient.getAdvertisingIdInfo(context).id

    private fun putLabels(
        context: Context,
        labels: HashMap<String, String?>,
        callback: (HashMap<String, String?>) -> Unit,
        advertisingId: String?
    ) {
        labels["cs_fpid"] = AdvertisingIdClient.getAdvertisingIdInfo(context).id
        labels["cs_fpit"] = "o"
        // The cs_fpdm key is present in the map with a null value.
        labels["cs_fpdm"] = null
        labels["cs_fpdt"] = "99"

        callback(labels)
    }

    private fun onLabelsError(
        callback: (HashMap<String, String?>) -> Unit,
        labels: HashMap<String, String?>,
        it: Throwable
    ) {
        Timber.log(
            Log.ERROR,
            "Error to init labels for Comscore " +
                    "message[${it.message}]",
            it
        )
        // The callback still runs, so Analytics is started even when building the labels failed.
        callback(labels)
    }

    /**
     * All disposables
     */
    private val labelDisposables = CompositeDisposable()

    fun start(context: Context) {
        fetchLabels(context) { labels ->
            val publisherConfig = PublisherConfiguration
                .Builder()
                .publisherId("COMSCORE_PUBLISHER_ID")
                .persistentLabels(labels)
                .secureTransmission(true)
                .build()

            // The client is registered before Analytics.start, so the publisher configuration is
            // in place when collection begins.
            Analytics.getConfiguration().addClient(publisherConfig)
            Analytics.start(context)
        }
    }
}
