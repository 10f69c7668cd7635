package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;
import java.util.Set;

import unnamed.dn0;
import unnamed.k33;
import unnamed.m22;
import unnamed.ml;
import unnamed.qz0;
import unnamed.rq;
import unnamed.tm;
import unnamed.wc;
import unnamed.xe3;
import unnamed.xg2;
import unnamed.zd2;

/**
 * Suspending callback of five arguments: a pair, a set, a nullable Integer, a boolean and the
 * continuation. It returns an auto-start event or null.
 */
@rq(c = "com.zallafen.iptv.feature.live.impl.LiveViewModel$autoStartFirstChannel$outcome$2", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoStartOutcome extends k33 implements dn0 {
    public final List<String> $categoryIds;
    public final zd2<String> $channelFilterRef;
    public m22 L$0;
    public Set L$1;
    public Integer L$2;
    public boolean Z$0;

    public AutoStartOutcome(List<String> list, zd2<String> objectRef, ml<? super AutoStartOutcome> continuation) {
        super(5, (ml) continuation);
        this.$categoryIds = list;
        this.$channelFilterRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        m22 pair = (m22) obj;
        Set set = (Set) obj2;
        Integer num = (Integer) obj3;
        boolean bool = (Boolean) obj4;
        ml continuation = (ml) obj5;
        // Each call works on a fresh copy, so overlapping calls never share the L$ and Z$ fields.
        AutoStartOutcome autoStartOutcome = new AutoStartOutcome(this.$categoryIds, this.$channelFilterRef, continuation);
        autoStartOutcome.L$0 = pair;
        autoStartOutcome.L$1 = set;
        autoStartOutcome.L$2 = num;
        autoStartOutcome.Z$0 = bool;
        return autoStartOutcome.invokeSuspend(xe3.ulov);
    }

    // Maps the combined state to an auto-start event, or null when none applies.
    @Override
    public final Object invokeSuspend(Object obj) {
        tm coroutineSuspended = tm.COROUTINE_SUSPENDED;
        xg2.vdb(obj);
        m22 pair = this.L$0;
        Set set = this.L$1;
        Integer num = this.L$2;
        boolean z = this.Z$0;
        // The pair's first value is treated as the category id and its second as that category's
        // stream list.
        String str = (String) pair.dwc;
        List list = (List) pair.ptrflnk;
        // A non-null Integer takes priority over every other input and always yields Stop.
        if (num != null) {
            return LiveViewModel.ZapEvent.Stop.INSTANCE;
        }
        // Only a non-null category listed in categoryIds can start anything. Any other category
        // yields no event.
        if (str != null && this.$categoryIds.contains(str)) {
            if (!list.isEmpty()) {
                // A non-empty list always plays its first stream, ahead of the favorite and
                // download checks.
                return new LiveViewModel.ZapEvent.Play(((LiveStream) wc.pilzkdeo(list)).getId());
            }
            zd2<String> objectRef = this.$channelFilterRef;
            // The filter is read through the shared reference at evaluation time. When both this
            // and the next condition hold, FavoriteStart wins.
            if (qz0.ulov(str, objectRef.dwc) && set.contains(str)) {
                return LiveViewModel.ZapEvent.FavoriteStart.INSTANCE;
            }
            if (qz0.ulov(str, objectRef.dwc) && z) {
                return LiveViewModel.ZapEvent.EmptyAfterDownload.INSTANCE;
            }
            // An empty list with no matching rule produces no event.
            return null;
        }
        return null;
    }
}
