/*
 * Reports connectivity through the legacy activeNetworkInfo check, returning false when the
 * context is null, the service is not a ConnectivityManager, or there is no active network.
 */
package com.lordetec.uol.meuappuol.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Checks whether the device currently has a connected network.
 */
class ConnectivityChecker {

    fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            return networkInfo?.isConnected ?: false
        }
        return false
    }
}
