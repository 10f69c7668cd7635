/*
 * Wraps a one-argument String callback and a fixed String into a zero-argument function. Each
 * invoke call passes that same stored argument to the callback and returns Unit.
 */
package com.zallafen.iptv.feature.series.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StringCallbackAction extends Lambda implements Function0 {
    public final String argument;
    public final Function1<String, Unit> callback;

    public StringCallbackAction(String argument, Function1 callback) {
        super(0);
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
