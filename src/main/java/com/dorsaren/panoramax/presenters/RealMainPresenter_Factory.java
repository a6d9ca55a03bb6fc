/*
 * Builds RealMainPresenter instances for Dagger. The factory keeps an IoManager provider and a
 * PhotoLoader provider, and each get() asks both for a value and passes the two to the presenter
 * constructor.
 */
package com.dorsaren.panoramax.presenters;

import com.afollestad.photoaffix.engine.photos.PhotoLoader;
import com.afollestad.photoaffix.utilities.IoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMainPresenter_Factory implements Factory<RealMainPresenter> {
  private final Provider<IoManager> ioManagerProvider;

  private final Provider<PhotoLoader> photoLoaderProvider;

  public RealMainPresenter_Factory(
      Provider<IoManager> ioManagerProvider, Provider<PhotoLoader> photoLoaderProvider) {
    this.ioManagerProvider = ioManagerProvider;
    this.photoLoaderProvider = photoLoaderProvider;
  }

  @Override
  public RealMainPresenter get() {
    // The providers are asked on every call rather than when the factory is built, so each call
    // constructs a new presenter.
    return new RealMainPresenter(ioManagerProvider.get(), photoLoaderProvider.get());
  }

  /**
   * Equivalent to the constructor: the providers are only stored, and none is called here.
   */
  public static RealMainPresenter_Factory create(
      Provider<IoManager> ioManagerProvider, Provider<PhotoLoader> photoLoaderProvider) {
    return new RealMainPresenter_Factory(ioManagerProvider, photoLoaderProvider);
  }

  /** Proxies {@link RealMainPresenter#RealMainPresenter(IoManager, PhotoLoader)}. */
  public static RealMainPresenter newRealMainPresenter(
      IoManager ioManager, PhotoLoader photoLoader) {
    return new RealMainPresenter(ioManager, photoLoader);
  }
}
