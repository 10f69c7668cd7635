/*
 * Stateless two-argument function that builds a string key from a browse entry; the position
 * argument is ignored.
 */
package com.zallafen.iptv.feature.series.impl;

import unnamed.BrowseEntry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchKeyFormatter extends Lambda implements Function2 {
    public static final SearchKeyFormatter INSTANCE = new SearchKeyFormatter(2);

    @Override
    public final Object invoke(Object index, Object item) {
        ((Number) index).intValue();
        BrowseEntry e = (BrowseEntry) item;
        Intrinsics.checkNotNullParameter(e, "e");
        // A null category id falls back to search, so type cat with id 7 gives cat_7, and a null
        // id gives the type followed by _search.
        String str = e.categoryId;
        if (str == null) {
            str = "search";
        }
        return e.type + "_" + str;
    }

    public SearchKeyFormatter(int arity) {
        super(arity);
    }
}
