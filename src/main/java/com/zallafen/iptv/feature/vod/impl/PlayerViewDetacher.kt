/*
 * Returns a lambda that unbinds the player from the given PlayerView.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.media3.ui.PlayerView

@Suppress("FunctionName")
internal fun PlayerViewDetacher(): (PlayerView) -> Unit = { v -> v.player = null }
