/*
 * Holds the current Stalker portal host, device MAC, cached auth and last working endpoint in
 * memory as one shared singleton. isActive checks only host and MAC, invalidateAuth drops the auth
 * data but keeps the portal identity, and clear resets everything.
 */
package com.zallafen.iptv.core.network.stalker;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.text.StringsKt;

/**
 * Estado de sesión Stalker en memoria.
 */
@Singleton
public final class StalkerSession {

   @Inject
   public StalkerSession() {}

   /**
    * The fields are volatile, so a write on one thread is seen by readers on other threads, but
    * updates to several fields are not atomic together.
    */
   private volatile String portalHost;
   private volatile String deviceMac;
   private volatile StalkerAuth cachedAuth;
   private volatile String lastSuccessfulEndpoint;

   public final String getPortalHost() {
      return this.portalHost;
   }

   public final void setPortalHost(String portalHost) {
      this.portalHost = portalHost;
   }

   public final String getDeviceMac() {
      return this.deviceMac;
   }

   public final void setDeviceMac(String deviceMac) {
      this.deviceMac = deviceMac;
   }

   public final String getLastSuccessfulEndpoint() {
      return this.lastSuccessfulEndpoint;
   }

   public final void setLastSuccessfulEndpoint(String lastSuccessfulEndpoint) {
      this.lastSuccessfulEndpoint = lastSuccessfulEndpoint;
   }

   public final StalkerAuth getCachedAuth() {
      return this.cachedAuth;
   }

   public final void setCachedAuth(StalkerAuth stalkerAuth) {
      this.cachedAuth = stalkerAuth;
   }

   public final boolean isActive() {
      String portalHost = this.portalHost;
      // A blank host such as "  " counts as missing and makes the session inactive; cachedAuth is
      // not checked at all.
      if (portalHost == null || StringsKt.isBlank(portalHost)) {
         return false;
      }
      String deviceMac = this.deviceMac;
      if (deviceMac == null || StringsKt.isBlank(deviceMac)) {
         return false;
      }
      return true;
   }

   public final void invalidateAuth() {
      this.cachedAuth = null;
      this.lastSuccessfulEndpoint = null;
   }

   public final void clear() {
      this.portalHost = null;
      this.deviceMac = null;
      invalidateAuth();
   }
}
