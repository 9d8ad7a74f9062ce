package com.lordetec.uol.meuappuol.testing

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.di.providers.HttpClientFactory
import com.lordetec.uol.meuappuol.di.providers.LoggingInterceptorFactory
import backend.Backend
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.storage.PreferencesStore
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

/** Answers the activity's permission prompt, if one is open, as a user who allows it. */
fun allowPermissions(activity: android.app.Activity) {
    val request = shadowOf(activity).lastRequestedPermission ?: return
    if (request.requestedPermissions.all { activity.checkSelfPermission(it) == PERMISSION_GRANTED }) return
    shadowOf(activity).nextStartedActivity // the prompt, answered here
    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PERMISSION_GRANTED })
}

/** Runs the block with the app's requests logged (OkHttp at BASIC); the block's argument reads the log so far. */
fun <T> withRequestLog(block: (log: () -> String) -> T): T {
    val out = java.io.ByteArrayOutputStream()
    val handler = java.util.logging.StreamHandler(out, java.util.logging.SimpleFormatter())
    val logger = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").apply { addHandler(handler) }
    org.koin.core.context.GlobalContext.get().get<okhttp3.logging.HttpLoggingInterceptor>().level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC
    try {
        return block { handler.flush(); out.toString() }
    } finally {
        logger.removeHandler(handler)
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

/**
 * On a device Retrofit delivers enqueue() callbacks on the main thread: it picks its Android
 * platform when java.vm.name is "Dalvik". Under the JVM it picks the plain one, once per sandbox,
 * and the callbacks land on OkHttp's thread, where a screen may not touch its views. Screen tests
 * call onDevice() before and restore() after.
 */
object RetrofitPlatform {
    private var jvmPlatform: Any? = null

    private fun replace(set: (Any?) -> Any?) {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            val field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM")
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            val base = unsafe.staticFieldBase(field)
            val offset = unsafe.staticFieldOffset(field)
            unsafe.putObject(base, offset, set(unsafe.getObject(base, offset)))
        } finally { System.setProperty("java.vm.name", vm) }
    }

    fun onDevice() = replace { current ->
        jvmPlatform = current
        val android = Class.forName("retrofit2.Platform\$Android")
        if (android.isInstance(current)) current else android.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    }

    fun restore() = replace { jvmPlatform }
}

/** The seeded user's session as the sign-in leaves it (API token, OAuth tokens, e-mail, name). */
fun signIn(login: String): PreferencesStore {
    val user = Backend.users().first { it.get("login").asString == login }
    return PreferencesStore(RuntimeEnvironment.getApplication()).apply {
        apiBearerToken = "Bearer api-token"
        oauthToken = user.get("oauthToken").asString
        oauthBearerToken = "Bearer " + user.get("oauthToken").asString
        userEmail = user.get("email").asString
        userName = user.get("name").asString
    }
}
