/*
 * Zero-argument callback that builds a text from the series name and the captured suffix, then
 * hands it to IntentLauncher.launch along with the captured context.
 */
package com.zallafen.iptv.feature.series.impl;

import android.content.Context;

import com.zallafen.iptv.core.model.SeriesInfo;

import unnamed.Function0;
import unnamed.IntentLauncher;
import unnamed.Lambda;
import unnamed.MediaBundleCreator;
import unnamed.Unit;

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
        // MediaBundleCreator.concat receives the name from info's details and a single space, and
        // suffix is appended to its result before toString.
        String text = MediaBundleCreator.concat(info.getDetails().getName(), " ").append(suffix).toString();
        // The third argument is always null here.
        IntentLauncher.launch(context, text, null);
        return Unit.INSTANCE;
    }
}
