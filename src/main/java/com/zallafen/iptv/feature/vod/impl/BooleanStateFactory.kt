/*
 * Returns a factory lambda; each call creates new Compose state starting false.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionName")
private fun BooleanStateFactory(): () -> MutableState<Boolean> = { mutableStateOf(false) }
