/*
 * Passes the first series to the callback only when none is selected; an empty list causes no
 * call.
 */
package com.zallafen.iptv.feature.series.impl

import com.zallafen.iptv.core.model.Series

private suspend fun CallbackWithFirstSeriesEffect(
    selectedSeries: Series?,
    series: List<Series>,
    callback: (Series) -> Unit,
) {
    if (selectedSeries == null && series.isNotEmpty()) {
        callback(series.first())
    }
}
