package com.zallafen.iptv.core.model;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * Tipo de categoría: en vivo, VOD o series.
 */
public enum CategoryType {
   LIVE,
   VOD,
   SERIES;

   /** Lista inmutable con todas las constantes del enum. */
   private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

   /**
    * Returns the same shared list on every call, in declaration order: LIVE, VOD, SERIES.
    */
   public static EnumEntryList<CategoryType> getEntries() {
      return $ENTRIES;
   }
}
