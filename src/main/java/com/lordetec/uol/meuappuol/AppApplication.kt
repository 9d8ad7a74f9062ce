/*
 * Application class that sets up analytics, crash reporting, dependency injection, remote
 * configuration and push token logging when the process starts. onCreate runs these steps in a
 * fixed order: Firebase and the analytics clients come first, then Koin, which must be running
 * before the injected PreferencesStore and FirebaseRemoteConfig are read. Timber output above INFO
 * goes to Crashlytics through CrashlyticsTree. Remote config and push token results arrive later
 * through Task listeners, which only log them and, on a successful fetch, activate the config.
 */
package com.lordetec.uol.meuappuol

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.di.modules as appModules
import com.lordetec.uol.meuappuol.text.ToastUtils
import androidx.multidex.MultiDexApplication
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

class AppApplication : MultiDexApplication() {
    companion object {
        /** Integer map shared app-wide, starting with the entry -1 to -1. */
        val savedMap: MutableMap<Int, Int> = mutableMapOf(-1 to -1)
        var savedText: String = ""
    }

    private val serviceLazy: Lazy<PreferencesStore> = inject()
    private lateinit var sAnalytics: GoogleAnalytics
    private var tracker: Tracker? = null
    /**
     * Resolved from Koin on first read, so it can only be used after startKoin has run in
     * onCreate.
     */
    private val service get() = serviceLazy.value

    /**
     * Creates the tracker once and then reuses it; the lock stops two threads from each creating
     * one. A call before onCreate has set sAnalytics throws, because that field is lateinit.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            tracker = sAnalytics.newTracker(R.xml.global_tracker_id)
        }
        return tracker
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        initComscore()
        sAnalytics = GoogleAnalytics.getInstance(this)

        startKoin {
            androidContext(this@AppApplication)
            modules(appModules)
        }

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        Timber.plant(CrashlyticsTree())
        // This reads the injected store, so it must stay after startKoin.
        firebaseCrashlytics.setUserId(service.userIdPerson.toString())

        setupRemoteConfig()

        // The token arrives asynchronously, and onPushTokenComplete only logs it or the error.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { onPushTokenComplete(it) }
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }

    private fun initComscore() {
        ComscoreManager.instance.start(this)
    }

    private fun onPushTokenComplete(task: Task<String>) {
        // A failed task that has no exception logs nothing, and in both failure cases the method
        // returns here.
        if (!task.isSuccessful) {
            task.exception?.let {
                ErrorReporter.logError(it)
            }
            return
        }
        ToastUtils.log(
            "onCreate",
            "Push token [${task.result}]"
        )
    }

    private fun setupRemoteConfig() {
        val remoteConfig = inject<FirebaseRemoteConfig>()
        // Fetched values are served from cache for up to 3600 seconds (one hour) before a new
        // fetch reaches the server.
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        // The defaults Task is not awaited; the fetch below starts once the settings Task completes.
        remoteConfig.value.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.value.setConfigSettingsAsync(remoteConfigSettings).addOnCompleteListener { _ ->
            remoteConfig.value.fetch().addOnCompleteListener { onRemoteConfigFetched(remoteConfig, it) }
        }
    }

    private fun onRemoteConfigFetched(
        remoteConfig: Lazy<FirebaseRemoteConfig>,
        task: Task<Void>
    ) {
        // fetch only downloads values, and activate makes them visible to readers; activate is
        // called only on success, and its Task is not awaited.
        val msg = if (task.isSuccessful) {
            remoteConfig.value.activate()
            "Fetch Succeeded"
        } else {
            "Fetch Failed"
        }
        ToastUtils.log("ConfigFirebaseManager", msg)
    }
}
