/*
 * Registers the app's dependency graph with Koin: a shared OkHttpClient, the HTTP API clients,
 * scheduling utilities, Firebase Remote Config and several helpers. Each single entry is created
 * on its first lookup and then reused. Each factory entry builds a fresh RemoteConfigService,
 * RateLimiter or main-thread Handler on every lookup. The OkHttpClient depends on the
 * HttpLoggingInterceptor singleton, which Koin resolves by type through get().
 */
package com.lordetec.uol.meuappuol.di

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordetec.uol.meuappuol.data.remote.remotesetup.AuthInterceptor
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ChangePaymentApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ContactUsApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.EmailProfessionalApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.data.remote.remotesetup.VirtuolStoreApi
import com.lordetec.uol.meuappuol.di.providers.HttpClientFactory
import com.lordetec.uol.meuappuol.di.providers.LoggingInterceptorFactory
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module

/**
 * Exposed as a receiver lambda so the caller applies it to a Koin Module; every registration
 * happens in defineSingletons.
 */
val AppModule: Module.() -> Unit = {
    defineSingletons()
}

private fun Module.defineSingletons() {
    single<AuthInterceptor> {
        AuthInterceptor()
    }

    single<SchedulerProvider> {
        AppUtilsProvider(it)
    }

    single<HttpLoggingInterceptor> {
        LoggingInterceptorFactory.createLoggingInterceptor()
    }

    single<OkHttpClient> {
        HttpClientFactory.createHttpClient(get())
    }

    // Each API provider is constructed with the resolving scope and then invoked with the
    // definition parameters passed to the lookup.
    single<UserDataHttpApi> {
        UserDataHttpApiProvider(this)(it)
    }

    single<ChangePaymentApi> {
        ChangePaymentApiProvider(this)(it)
    }

    single<EmailProfessionalApi> {
        EmailProfessionalApiProvider(this)(it)
    }

    single<ClubServiceApi> {
        ClubServiceApiProvider(this)(it)
    }

    single<ContactUsApi> {
        ContactUsApiProvider(this)(it)
    }

    single<VirtuolStoreApi> {
        VirtuolStoreApiProvider(this)(it)
    }

    single<FirebaseRemoteConfig> {
        FirebaseRemoteConfig.getInstance()
    }

    factory<RemoteConfigService> {
        RemoteConfigServiceProvider(this)(it)
    }

    factory<RateLimiter> {
        ConfigRepositoryProvider(this)(it)
    }

    factory<Handler> {
        Handler(Looper.getMainLooper())
    }

}
