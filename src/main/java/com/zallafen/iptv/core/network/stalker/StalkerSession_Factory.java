/*
 * Dagger factory for StalkerSession, which has no dependencies, so one shared factory object
 * serves all requests while newInstance still creates a new session on each call.
 */
package com.zallafen.iptv.core.network.stalker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StalkerSession_Factory implements Factory<StalkerSession> {
  @Override
  public StalkerSession get() {
    return newInstance();
  }

  public static StalkerSession_Factory create() {
    return InstanceHolder.instance();
  }

  public static StalkerSession newInstance() {
    return new StalkerSession();
  }

  /**
   * The JVM initializes INSTANCE on the first instance() call, which gives lazy, thread-safe
   * creation without locks.
   */
  public static final class InstanceHolder {
    private static final StalkerSession_Factory INSTANCE = new StalkerSession_Factory();

    public static StalkerSession_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
