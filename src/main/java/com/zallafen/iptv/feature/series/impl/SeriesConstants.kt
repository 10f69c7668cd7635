package com.zallafen.iptv.feature.series.impl

/** Index constants of the series screens; the first row of a list is 0. */
object SeriesConstants {
    const val baseIndex: Int = 0
}
