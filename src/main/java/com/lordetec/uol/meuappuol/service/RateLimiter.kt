/*
 * Counts permits up to a limit read once from remote config at construction, and never resets. A
 * limit of 0 means unlimited. With a limit of 3, the first three calls succeed and the fourth
 * fails.
 */
package com.lordetec.uol.meuappuol.service

class RateLimiter(remoteConfigService: RemoteConfigService) {
    private val limit: Long
    private var count: Int = 0

    init {
        limit = remoteConfigService.ratePixProcessConsultLimit
    }

    fun tryAcquire(): Boolean {
        var result = true

        if (limit == 0L || count < limit) {
            count++
        } else {
            result = false
        }

        return result
    }

    fun getCount() = count
}
