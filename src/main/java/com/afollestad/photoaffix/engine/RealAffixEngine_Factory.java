/*
 * Builds a RealAffixEngine from one IoManager, one BitmapManipulator, one DimensionsEngine and one
 * StitchEngine, which it takes from the held providers on each get call and passes to the
 * constructor in that fixed order. The static create method wraps four providers into a factory.
 * newRealAffixEngine skips providers and takes instances the caller already holds.
 */
package com.afollestad.photoaffix.engine;

import com.afollestad.photoaffix.engine.bitmaps.BitmapManipulator;
import com.afollestad.photoaffix.engine.subengines.DimensionsEngine;
import com.afollestad.photoaffix.engine.subengines.StitchEngine;
import com.afollestad.photoaffix.utilities.IoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAffixEngine_Factory implements Factory<RealAffixEngine> {
  private final Provider<IoManager> ioManagerProvider;

  private final Provider<BitmapManipulator> bitmapManipulatorProvider;

  private final Provider<DimensionsEngine> dimensionsEngineProvider;

  private final Provider<StitchEngine> stitchEngineProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public RealAffixEngine_Factory(
      Provider<IoManager> ioManagerProvider,
      Provider<BitmapManipulator> bitmapManipulatorProvider,
      Provider<DimensionsEngine> dimensionsEngineProvider,
      Provider<StitchEngine> stitchEngineProvider) {
    this.ioManagerProvider = ioManagerProvider;
    this.bitmapManipulatorProvider = bitmapManipulatorProvider;
    this.dimensionsEngineProvider = dimensionsEngineProvider;
    this.stitchEngineProvider = stitchEngineProvider;
  }

  @Override
  public RealAffixEngine get() {
    // Each call asks all four providers again, so whether the engine shares its collaborators with
    // other objects depends on how those providers are bound. The argument order must match the
    // RealAffixEngine constructor.
    return new RealAffixEngine(
        ioManagerProvider.get(),
        bitmapManipulatorProvider.get(),
        dimensionsEngineProvider.get(),
        stitchEngineProvider.get());
  }

  public static RealAffixEngine_Factory create(
      Provider<IoManager> ioManagerProvider,
      Provider<BitmapManipulator> bitmapManipulatorProvider,
      Provider<DimensionsEngine> dimensionsEngineProvider,
      Provider<StitchEngine> stitchEngineProvider) {
    return new RealAffixEngine_Factory(ioManagerProvider, bitmapManipulatorProvider, dimensionsEngineProvider, stitchEngineProvider);
  }

  /**
   * Lets callers that already hold the four collaborators build the engine directly.
   */
  public static RealAffixEngine newRealAffixEngine(IoManager ioManager, BitmapManipulator bitmapManipulator, DimensionsEngine dimensionsEngine, StitchEngine stitchEngine) {
    return new RealAffixEngine(ioManager, bitmapManipulator, dimensionsEngine, stitchEngine);
  }
}
