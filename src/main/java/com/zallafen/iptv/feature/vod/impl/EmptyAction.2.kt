package com.zallafen.iptv.feature.vod.impl

@Suppress("FunctionName")
private fun EmptyAction(): () -> Unit = {}
