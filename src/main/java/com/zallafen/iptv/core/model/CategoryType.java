package com.zallafen.iptv.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Tipo de categoría: en vivo, VOD o series.
 */
public enum CategoryType {
   LIVE,
   VOD,
   SERIES;

   /** Lista inmutable con todas las constantes del enum. */
   private static final EnumEntries<CategoryType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   /**
    * Returns the same shared list on every call, in declaration order: LIVE, VOD, SERIES.
    */
   public static EnumEntries<CategoryType> getEntries() {
      return $ENTRIES;
   }
}
