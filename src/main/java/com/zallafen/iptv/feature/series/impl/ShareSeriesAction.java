/*
 * Zero-argument callback that builds a text from the series name and the captured suffix, then
 * hands it to IntentLauncher.launch along with the captured context.
 */
package com.zallafen.iptv.feature.series.impl;

import android.content.Context;

import com.zallafen.iptv.core.model.SeriesInfo;

import kotlin.jvm.functions.Function0;
import unnamed.IntentLauncher;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShareSeriesAction extends Lambda implements Function0 {
    public final Context context;
    public final SeriesInfo info;
    public final String suffix;

    public ShareSeriesAction(Context context, SeriesInfo info, String suffix) {
        super(0);
        this.context = context;
        this.info = info;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke() {
        // The name from info's details, a single space, then the suffix.
        String text = info.getDetails().getName() + " " + suffix;
        // The third argument is always null here.
        IntentLauncher.launch(context, text, null);
        return Unit.INSTANCE;
    }
}
