package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow

// Creates the array that holds the latest value of each combined flow.
fun flowArrayFactory(flows: Array<Flow<*>>): () -> Array<Any?> = {
    arrayOfNulls<Any>(flows.size)
}
