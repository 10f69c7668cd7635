package com.zallafen.iptv.core.model;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * Tipo de stream: en vivo, VOD o series.
 */
public enum StreamType {
   LIVE,
   VOD,
   SERIES;

   /** Lista inmutable con todas las constantes del enum. */
   private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

   /**
    * Returns the same shared list on every call, in declaration order: LIVE, VOD, SERIES.
    */
   public static EnumEntryList<StreamType> getEntries() {
      return $ENTRIES;
   }
}
