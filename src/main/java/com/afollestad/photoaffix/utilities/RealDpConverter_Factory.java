/*
 * Builds RealDpConverter instances from an Application supplied by a provider. Each get call reads
 * the provider and constructs a new converter, with no caching of its own.
 */
package com.afollestad.photoaffix.utilities;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDpConverter_Factory implements Factory<RealDpConverter> {
  private final Provider<Application> appProvider;

  public RealDpConverter_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RealDpConverter get() {
    return newRealDpConverter(appProvider.get());
  }

  public static RealDpConverter_Factory create(Provider<Application> appProvider) {
    return new RealDpConverter_Factory(appProvider);
  }

  public static RealDpConverter newRealDpConverter(Application app) {
    return new RealDpConverter(app);
  }
}
