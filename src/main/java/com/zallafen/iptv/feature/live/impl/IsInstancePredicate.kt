/*
 * Predicate reporting whether a value is a LifecycleOwner instance, so null always yields false.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.LifecycleOwner

private object IsInstancePredicate : (Any?) -> Boolean {
    override fun invoke(ownerValue: Any?): Boolean = ownerValue is LifecycleOwner
}
