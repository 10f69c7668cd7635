package com.zallafen.iptv.feature.live.impl

internal object UnitSupplierC : () -> Unit {
    override fun invoke() {}
}
