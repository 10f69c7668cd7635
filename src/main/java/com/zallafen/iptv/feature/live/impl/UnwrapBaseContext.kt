/*
 * Unwraps one layer of a Context, returning a ContextWrapper's base context and null for any other
 * Context.
 */
package com.zallafen.iptv.feature.live.impl

import android.content.Context
import android.content.ContextWrapper

private object UnwrapBaseContext : (Context) -> Context? {
    override fun invoke(context: Context): Context? {
        val wrapper = context as? ContextWrapper
        return wrapper?.baseContext
    }
}
