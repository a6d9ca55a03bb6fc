/*
 * Supplies the coroutine context that AppProvideModule returns for I/O work. Each get asks the
 * module again, with no caching here. A null from the module throws NullPointerException carrying
 * the message shown instead of being handed to callers.
 */
package com.dorsaren.panoramax.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class AppProvideModule_ProvideIoDispatcherFactory implements Factory<CoroutineContext> {
  private final AppProvideModule module;

  public AppProvideModule_ProvideIoDispatcherFactory(AppProvideModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return proxyProvideIoDispatcher(module);
  }

  public static AppProvideModule_ProvideIoDispatcherFactory create(AppProvideModule module) {
    return new AppProvideModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineContext proxyProvideIoDispatcher(AppProvideModule instance) {
    return Preconditions.checkNotNull(instance.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
