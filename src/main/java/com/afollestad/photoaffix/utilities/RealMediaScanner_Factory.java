/*
 * Builds RealMediaScanner instances from a provider of the Application; get reads the provider and
 * constructs a new scanner on each call, and create is an alternative to the constructor for
 * obtaining the factory.
 */
package com.afollestad.photoaffix.utilities;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMediaScanner_Factory implements Factory<RealMediaScanner> {
  private final Provider<Application> appProvider;

  public RealMediaScanner_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RealMediaScanner get() {
    return newRealMediaScanner(appProvider.get());
  }

  public static RealMediaScanner_Factory create(Provider<Application> appProvider) {
    return new RealMediaScanner_Factory(appProvider);
  }

  public static RealMediaScanner newRealMediaScanner(Application app) {
    return new RealMediaScanner(app);
  }
}
