/*
 * Produces a RealPhotoLoader from the Application provider, asking that provider on each get call.
 * newRealPhotoLoader builds one from an Application already in hand.
 */
package com.afollestad.photoaffix.engine.photos;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPhotoLoader_Factory implements Factory<RealPhotoLoader> {
  private final Provider<Application> appProvider;

  public RealPhotoLoader_Factory(Provider<Application> appProvider) {
    // Holding only the provider puts off getting the Application until get runs.
    this.appProvider = appProvider;
  }

  @Override
  public RealPhotoLoader get() {
    return new RealPhotoLoader(appProvider.get());
  }

  public static RealPhotoLoader_Factory create(Provider<Application> appProvider) {
    return new RealPhotoLoader_Factory(appProvider);
  }

  public static RealPhotoLoader newRealPhotoLoader(Application app) {
    return new RealPhotoLoader(app);
  }
}
