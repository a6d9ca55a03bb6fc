/*
 * Builds a RealDimensionsEngine from a DpConverter and four preference handles: two Boolean ones
 * for horizontal stacking and scale priority, and two Integer ones for vertical and horizontal
 * spacing. Each get resolves all five providers and hands the results to the constructor. create
 * wraps providers, and newRealDimensionsEngine takes ready values.
 */
package com.afollestad.photoaffix.engine.subengines;

import com.afollestad.photoaffix.utilities.DpConverter;
import com.afollestad.rxkprefs.Pref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDimensionsEngine_Factory implements Factory<RealDimensionsEngine> {
  private final Provider<DpConverter> dpConverterProvider;

  /**
   * The two Boolean preference providers share one type, as do the two Integer ones, so only their
   * position in the constructor tells them apart. Swapping two of them would still compile but
   * would feed the wrong setting.
   */
  private final Provider<Pref<Boolean>> stackHorizontallyPrefProvider;

  private final Provider<Pref<Boolean>> scalePriorityPrefProvider;

  private final Provider<Pref<Integer>> spacingVerticalPrefProvider;

  private final Provider<Pref<Integer>> spacingHorizontalPrefProvider;

  public RealDimensionsEngine_Factory(
      Provider<DpConverter> dpConverterProvider,
      Provider<Pref<Boolean>> stackHorizontallyPrefProvider,
      Provider<Pref<Boolean>> scalePriorityPrefProvider,
      Provider<Pref<Integer>> spacingVerticalPrefProvider,
      Provider<Pref<Integer>> spacingHorizontalPrefProvider) {
    this.dpConverterProvider = dpConverterProvider;
    this.stackHorizontallyPrefProvider = stackHorizontallyPrefProvider;
    this.scalePriorityPrefProvider = scalePriorityPrefProvider;
    this.spacingVerticalPrefProvider = spacingVerticalPrefProvider;
    this.spacingHorizontalPrefProvider = spacingHorizontalPrefProvider;
  }

  @Override
  public RealDimensionsEngine get() {
    // Arguments go in the same order as the constructor parameters: converter, stacking, scale
    // priority, vertical spacing, horizontal spacing.
    return new RealDimensionsEngine(
        dpConverterProvider.get(),
        stackHorizontallyPrefProvider.get(),
        scalePriorityPrefProvider.get(),
        spacingVerticalPrefProvider.get(),
        spacingHorizontalPrefProvider.get());
  }

  public static RealDimensionsEngine_Factory create(
      Provider<DpConverter> dpConverterProvider,
      Provider<Pref<Boolean>> stackHorizontallyPrefProvider,
      Provider<Pref<Boolean>> scalePriorityPrefProvider,
      Provider<Pref<Integer>> spacingVerticalPrefProvider,
      Provider<Pref<Integer>> spacingHorizontalPrefProvider) {
    return new RealDimensionsEngine_Factory(dpConverterProvider, stackHorizontallyPrefProvider, scalePriorityPrefProvider, spacingVerticalPrefProvider, spacingHorizontalPrefProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the five values.
   */
  public static RealDimensionsEngine newRealDimensionsEngine(DpConverter dpConverter, Pref<Boolean> stackHorizontallyPref, Pref<Boolean> scalePriorityPref, Pref<Integer> spacingVerticalPref, Pref<Integer> spacingHorizontalPref) {
    return new RealDimensionsEngine(dpConverter, stackHorizontallyPref, scalePriorityPref, spacingVerticalPref, spacingHorizontalPref);
  }
}
