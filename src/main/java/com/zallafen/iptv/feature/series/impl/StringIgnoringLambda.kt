/*
 * Takes a string and ignores it, for unused text callbacks.
 */
package com.zallafen.iptv.feature.series.impl

object StringIgnoringLambda : Function1<String, Unit> {
    override fun invoke(text: String) {}
}
