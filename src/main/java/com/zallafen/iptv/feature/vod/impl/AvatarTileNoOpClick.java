/*
 * Shared no-op Function0 used as the click callback in AvatarGridItem's tile modifier. Invoking it
 * only returns Unit, so clicking a tile triggers no action.
 */
package com.zallafen.iptv.feature.vod.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Click handler of an avatar tile that does nothing. */
public final class AvatarTileNoOpClick extends Lambda implements Function0 {
    public static final AvatarTileNoOpClick INSTANCE = new AvatarTileNoOpClick(0);

    public AvatarTileNoOpClick(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
