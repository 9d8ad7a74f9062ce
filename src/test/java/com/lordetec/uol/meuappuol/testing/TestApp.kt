package com.lordetec.uol.meuappuol.testing

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.di.providers.HttpClientFactory
import com.lordetec.uol.meuappuol.di.providers.LoggingInterceptorFactory
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Runs the main looper until the condition holds (work posted from other threads included). */
fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

fun <T> Task<T>.await(): T = also { task -> awaitMain { task.isComplete } }.result

/** Remote config with the app's defaults (res/xml/remote_config_defaults.xml), as the app sets them. */
object TestRemoteConfig {
    fun get(): RemoteConfigService {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults).await()
        return RemoteConfigService(FirebaseRemoteConfig.getInstance())
    }
}

/** The app's APIs, built as its providers build them, on the api_url setting (the backend replacement). */
object BackendApis {
    fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(TestRemoteConfig.get().apiUrl)
        .client(HttpClientFactory.createHttpClient(LoggingInterceptorFactory.createLoggingInterceptor()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()
        .create(api)
}

/** Runs background work and its results on the calling thread. */
object TestSchedulers : SchedulerProvider {
    override val ioScheduler = Schedulers.trampoline()
    override val mainScheduler = Schedulers.trampoline()
}
