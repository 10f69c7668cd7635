package com.zallafen.iptv.feature.series.impl

/** The click of a cast member's photo (unnamed/LabelItemLambda.java): it opens nothing. */
object CastLambdas {
    @JvmField
    val onCastClick: () -> Unit = {}
}
