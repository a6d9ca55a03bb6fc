/*
 * Builds a RealStitchEngine from a DpConverter, a BitmapManipulator and five preference handles
 * for stacking direction, scale priority, vertical spacing, horizontal spacing and background fill
 * color. It takes the same stacking, scale priority and spacing preference types as
 * RealDimensionsEngine_Factory, and adds the manipulator and the fill color. Each get resolves all
 * seven providers once and passes the results in constructor order. create wraps providers, and
 * newRealStitchEngine takes ready values.
 */
package com.afollestad.photoaffix.engine.subengines;

import com.afollestad.photoaffix.engine.bitmaps.BitmapManipulator;
import com.afollestad.photoaffix.utilities.DpConverter;
import com.afollestad.rxkprefs.Pref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealStitchEngine_Factory implements Factory<RealStitchEngine> {
  private final Provider<DpConverter> dpConverterProvider;

  private final Provider<BitmapManipulator> bitmapManipulatorProvider;

  private final Provider<Pref<Boolean>> stackHorizontallyPrefProvider;

  private final Provider<Pref<Boolean>> scalePriorityPrefProvider;

  /**
   * Three Integer preference providers (vertical spacing, horizontal spacing, fill color) have the
   * same type, as do the two Boolean ones, so only parameter position keeps them apart. A swap
   * compiles without any warning.
   */
  private final Provider<Pref<Integer>> spacingVerticalPrefProvider;

  private final Provider<Pref<Integer>> spacingHorizontalPrefProvider;

  /**
   * Holds the fill color as an Integer preference, the only preference this factory takes that the
   * dimensions engine factory does not.
   */
  private final Provider<Pref<Integer>> bgFillColorPrefProvider;

  public RealStitchEngine_Factory(
      Provider<DpConverter> dpConverterProvider,
      Provider<BitmapManipulator> bitmapManipulatorProvider,
      Provider<Pref<Boolean>> stackHorizontallyPrefProvider,
      Provider<Pref<Boolean>> scalePriorityPrefProvider,
      Provider<Pref<Integer>> spacingVerticalPrefProvider,
      Provider<Pref<Integer>> spacingHorizontalPrefProvider,
      Provider<Pref<Integer>> bgFillColorPrefProvider) {
    this.dpConverterProvider = dpConverterProvider;
    this.bitmapManipulatorProvider = bitmapManipulatorProvider;
    this.stackHorizontallyPrefProvider = stackHorizontallyPrefProvider;
    this.scalePriorityPrefProvider = scalePriorityPrefProvider;
    this.spacingVerticalPrefProvider = spacingVerticalPrefProvider;
    this.spacingHorizontalPrefProvider = spacingHorizontalPrefProvider;
    this.bgFillColorPrefProvider = bgFillColorPrefProvider;
  }

  @Override
  public RealStitchEngine get() {
    // Nothing is cached: every get call asks each provider again and builds a new engine.
    return new RealStitchEngine(
        dpConverterProvider.get(),
        bitmapManipulatorProvider.get(),
        stackHorizontallyPrefProvider.get(),
        scalePriorityPrefProvider.get(),
        spacingVerticalPrefProvider.get(),
        spacingHorizontalPrefProvider.get(),
        bgFillColorPrefProvider.get());
  }

  public static RealStitchEngine_Factory create(
      Provider<DpConverter> dpConverterProvider,
      Provider<BitmapManipulator> bitmapManipulatorProvider,
      Provider<Pref<Boolean>> stackHorizontallyPrefProvider,
      Provider<Pref<Boolean>> scalePriorityPrefProvider,
      Provider<Pref<Integer>> spacingVerticalPrefProvider,
      Provider<Pref<Integer>> spacingHorizontalPrefProvider,
      Provider<Pref<Integer>> bgFillColorPrefProvider) {
    return new RealStitchEngine_Factory(dpConverterProvider, bitmapManipulatorProvider, stackHorizontallyPrefProvider, scalePriorityPrefProvider, spacingVerticalPrefProvider, spacingHorizontalPrefProvider, bgFillColorPrefProvider);
  }

  /**
   * For callers that already hold all seven values.
   */
  public static RealStitchEngine newRealStitchEngine(DpConverter dpConverter, BitmapManipulator bitmapManipulator, Pref<Boolean> stackHorizontallyPref, Pref<Boolean> scalePriorityPref, Pref<Integer> spacingVerticalPref, Pref<Integer> spacingHorizontalPref, Pref<Integer> bgFillColorPref) {
    return new RealStitchEngine(dpConverter, bitmapManipulator, stackHorizontallyPref, scalePriorityPref, spacingVerticalPref, spacingHorizontalPref, bgFillColorPref);
  }
}
