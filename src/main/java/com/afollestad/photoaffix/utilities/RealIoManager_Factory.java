/*
 * Builds RealIoManager instances from two providers, one for the Application and one for an
 * app-name string. Each get call reads both providers and constructs a new manager, so any reuse
 * depends on how the caller wraps this factory.
 */
package com.afollestad.photoaffix.utilities;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealIoManager_Factory implements Factory<RealIoManager> {
  private final Provider<Application> appProvider;

  private final Provider<String> appNameProvider;

  public RealIoManager_Factory(Provider<Application> appProvider, Provider<String> appNameProvider) {
    this.appProvider = appProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public RealIoManager get() {
    return newRealIoManager(appProvider.get(), appNameProvider.get());
  }

  public static RealIoManager_Factory create(Provider<Application> appProvider,
      Provider<String> appNameProvider) {
    return new RealIoManager_Factory(appProvider, appNameProvider);
  }

  /**
   * Static path that constructs the manager from values the caller already holds, without a
   * factory object.
   */
  public static RealIoManager newRealIoManager(Application app, String appName) {
    return new RealIoManager(app, appName);
  }
}
