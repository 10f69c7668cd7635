/*
 * Suspends the caller until a readiness flow reports true.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ReadyStateAwaiter(private val flow: Flow<Boolean>) {

    suspend fun await(): Boolean {
        // Returns at the first true value; if the flow completes without one, first throws
        // NoSuchElementException.
        return flow.first { it }
    }
}
