/*
 * Key function for search result items. It ignores the index and joins the result's id and source
 * with an underscore.
 */
package com.zallafen.iptv.feature.vod.impl;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.SearchResult;
import unnamed.StringConcatHelper;

/** Builds the list key of a search result from its id and source. */
public final class SearchResultKey extends LambdaBase implements Function2 {
    public static final SearchResultKey INSTANCE = new SearchResultKey(2);

    public SearchResultKey(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object index, Object item) {
        SearchResult e = (SearchResult) item;
        Intrinsics.checkNotNullParameter(e, "e");
        String str = e.source;
        // A null source becomes the literal search. For example, a result with id 42 and no source
        // gets the key 42_search.
        if (str == null) {
            str = "search";
        }
        return StringConcatHelper.appendAll(new StringBuilder(), e.id, "_", str);
    }
}
