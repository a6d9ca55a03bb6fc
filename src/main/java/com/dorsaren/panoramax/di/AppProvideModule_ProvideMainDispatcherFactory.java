/*
 * Supplies the coroutine context that AppProvideModule returns for main-thread work. Each get asks
 * the module again, with no caching here. A null from the module throws NullPointerException
 * carrying the message shown instead of being handed to callers.
 */
package com.dorsaren.panoramax.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class AppProvideModule_ProvideMainDispatcherFactory implements Factory<CoroutineContext> {
  private final AppProvideModule module;

  public AppProvideModule_ProvideMainDispatcherFactory(AppProvideModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return proxyProvideMainDispatcher(module);
  }

  public static AppProvideModule_ProvideMainDispatcherFactory create(AppProvideModule module) {
    return new AppProvideModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineContext proxyProvideMainDispatcher(AppProvideModule instance) {
    return Preconditions.checkNotNull(instance.provideMainDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
