/*
 * Predicate that returns true on every call. One shared instance serves as the enabled check for
 * every channel row.
 */
package com.zallafen.iptv.feature.live.impl;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveStreamItemAlwaysEnabled extends Lambda implements Function0 {

    public static final LiveStreamItemAlwaysEnabled INSTANCE = new LiveStreamItemAlwaysEnabled(0);

    public LiveStreamItemAlwaysEnabled(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
