/*
 * Predicate reporting whether a value is a k91 instance, so null always yields false.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.LifecycleOwner as k91

private object IsInstancePredicate : (Any?) -> Boolean {
    override fun invoke(ownerValue: Any?): Boolean = ownerValue is k91
}
