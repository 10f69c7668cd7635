package com.zallafen.iptv.feature.vod.impl

import androidx.media3.ui.PlayerView

@Suppress("FunctionName")
private fun PlayerViewDetacher(): (PlayerView) -> Unit = { v -> v.player = null }
