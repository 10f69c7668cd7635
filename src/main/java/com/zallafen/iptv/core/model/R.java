package com.zallafen.iptv.core.model;

public final class R {
   private R() {
   }
}
