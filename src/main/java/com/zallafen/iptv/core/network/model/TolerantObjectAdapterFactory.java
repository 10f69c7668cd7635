/*
 * Gson factory that wraps only the three listed network model classes in TolerantObjectAdapter,
 * leaving every other type to Gson's usual adapters.
 */
package com.zallafen.iptv.core.network.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Tolerant object adapter factory; tolerated: [NetworkEpisodeInfo, NetworkSeriesDetails, NetworkTmdbInfo].
 *  */
public final class TolerantObjectAdapterFactory implements TypeAdapterFactory {
   private final Set<Class<? extends Object>> tolerated = SetsKt.setOf(new Class[]{NetworkEpisodeInfo.class, NetworkSeriesDetails.class, NetworkTmdbInfo.class});

   @Override
   public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (!tolerated.contains(type.getRawType())) {
         // Returning null tells Gson to ask the next factory for this type.
         return null;
      }
      // getDelegateAdapter skips this factory, so the wrapped adapter is the regular one and not
      // another tolerant wrapper, which would recurse.
      TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, type);
      TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
      return new TolerantObjectAdapter(delegateAdapter, elementAdapter);
   }
}
