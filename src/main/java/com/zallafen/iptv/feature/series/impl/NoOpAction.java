/*
 * A shared no-argument callback that does nothing and returns Unit, for places that require an
 * action.
 */
package com.zallafen.iptv.feature.series.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    /**
     * A single instance built with arity 0 is reused everywhere.
     */
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    public NoOpAction(int i) {
        super(i);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
