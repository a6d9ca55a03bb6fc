/*
 * Produces a RealBitmapManipulator from an IoManager provider, calling that provider once per get.
 * create wraps a provider, and newRealBitmapManipulator takes a ready IoManager instead.
 */
package com.afollestad.photoaffix.engine.bitmaps;

import com.afollestad.photoaffix.utilities.IoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBitmapManipulator_Factory implements Factory<RealBitmapManipulator> {
  private final Provider<IoManager> ioManagerProvider;

  public RealBitmapManipulator_Factory(Provider<IoManager> ioManagerProvider) {
    this.ioManagerProvider = ioManagerProvider;
  }

  @Override
  public RealBitmapManipulator get() {
    // The IoManager is fetched here, not when the factory is built.
    return new RealBitmapManipulator(ioManagerProvider.get());
  }

  public static RealBitmapManipulator_Factory create(Provider<IoManager> ioManagerProvider) {
    return new RealBitmapManipulator_Factory(ioManagerProvider);
  }

  public static RealBitmapManipulator newRealBitmapManipulator(IoManager ioManager) {
    return new RealBitmapManipulator(ioManager);
  }
}
