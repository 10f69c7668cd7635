/*
 * Dagger factory that builds StalkerAuthEngine from providers of the session, the Stalker API
 * service and Gson. The static create method makes the factory from the three providers, and get
 * resolves each provider and passes the values to newInstance.
 */
package com.zallafen.iptv.core.network.stalker;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StalkerAuthEngine_Factory implements dagger.internal.Factory<StalkerAuthEngine> {
  private final javax.inject.Provider<StalkerSession> sessionProvider;

  private final javax.inject.Provider<StalkerApiService> apiProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public StalkerAuthEngine_Factory(javax.inject.Provider<StalkerSession> sessionProvider,
      javax.inject.Provider<StalkerApiService> apiProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each get() asks every provider anew and constructs a new engine; this class keeps no instance,
   * so the singleton scope named in the annotation is not enforced here.
   */
  @Override
  public StalkerAuthEngine get() {
    return newInstance(sessionProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static StalkerAuthEngine_Factory create(
      javax.inject.Provider<StalkerSession> sessionProvider,
      javax.inject.Provider<StalkerApiService> apiProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new StalkerAuthEngine_Factory(sessionProvider, apiProvider, gsonProvider);
  }

  public static StalkerAuthEngine newInstance(StalkerSession session, StalkerApiService api,
      Gson gson) {
    return new StalkerAuthEngine(session, api, gson);
  }
}
