/*
 * A shared (List<Any?>) -> Unit callback that ignores the list it receives.
 */
package com.zallafen.iptv.feature.series.impl

private object NoOpListLambda : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) = Unit
}
