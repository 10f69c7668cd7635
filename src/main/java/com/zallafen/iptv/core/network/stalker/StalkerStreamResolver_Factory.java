/*
 * Dagger factory that builds StalkerStreamResolver from providers of the session, the Stalker API
 * service and the auth engine; create wraps the providers, and get resolves them and passes the
 * values to newInstance.
 */
package com.zallafen.iptv.core.network.stalker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StalkerStreamResolver_Factory implements Factory<StalkerStreamResolver> {
  private final Provider<StalkerSession> sessionProvider;

  private final Provider<StalkerApiService> apiProvider;

  private final Provider<StalkerAuthEngine> authEngineProvider;

  public StalkerStreamResolver_Factory(Provider<StalkerSession> sessionProvider,
      Provider<StalkerApiService> apiProvider, Provider<StalkerAuthEngine> authEngineProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.authEngineProvider = authEngineProvider;
  }

  @Override
  public StalkerStreamResolver get() {
    // The providers are read on every call, so each get() builds a fresh resolver from whatever
    // instances they return; this class does no caching.
    return newInstance(sessionProvider.get(), apiProvider.get(), authEngineProvider.get());
  }

  public static StalkerStreamResolver_Factory create(Provider<StalkerSession> sessionProvider,
      Provider<StalkerApiService> apiProvider, Provider<StalkerAuthEngine> authEngineProvider) {
    return new StalkerStreamResolver_Factory(sessionProvider, apiProvider, authEngineProvider);
  }

  /**
   * Lets callers build the resolver directly from ready instances without going through providers.
   */
  public static StalkerStreamResolver newInstance(StalkerSession session, StalkerApiService api,
      StalkerAuthEngine authEngine) {
    return new StalkerStreamResolver(session, api, authEngine);
  }
}
