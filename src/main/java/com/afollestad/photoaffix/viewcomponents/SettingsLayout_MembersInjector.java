/*
 * Fills five preference fields of an existing SettingsLayout: two Boolean prefs and three Integer
 * prefs. injectMembers draws one value from each provider and hands it to the matching static
 * inject method, which assigns the field directly. The static methods can also be called on their
 * own, as a component does when it already holds the values. These assignments reach into the
 * layout's fields from this class, so those fields cannot be private, and injecting the same
 * layout again simply overwrites the earlier values.
 */
package com.afollestad.photoaffix.viewcomponents;

import com.afollestad.rxkprefs.Pref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLayout_MembersInjector implements MembersInjector<SettingsLayout> {
  private final Provider<Pref<Boolean>> stackHorizontallyPrefProvider;

  private final Provider<Pref<Boolean>> scalePriorityPrefProvider;

  private final Provider<Pref<Integer>> bgFillColorPrefProvider;

  private final Provider<Pref<Integer>> verticalSpacingPrefProvider;

  private final Provider<Pref<Integer>> horizontalSpacingPrefProvider;

  /**
   * Only stores the providers; nothing is read from them until injectMembers runs, so a provider
   * may be backed by a lazily created or cached value.
   */
  public SettingsLayout_MembersInjector(
      Provider<Pref<Boolean>> stackHorizontallyPrefProvider,
      Provider<Pref<Boolean>> scalePriorityPrefProvider,
      Provider<Pref<Integer>> bgFillColorPrefProvider,
      Provider<Pref<Integer>> verticalSpacingPrefProvider,
      Provider<Pref<Integer>> horizontalSpacingPrefProvider) {
    this.stackHorizontallyPrefProvider = stackHorizontallyPrefProvider;
    this.scalePriorityPrefProvider = scalePriorityPrefProvider;
    this.bgFillColorPrefProvider = bgFillColorPrefProvider;
    this.verticalSpacingPrefProvider = verticalSpacingPrefProvider;
    this.horizontalSpacingPrefProvider = horizontalSpacingPrefProvider;
  }

  public static MembersInjector<SettingsLayout> create(
      Provider<Pref<Boolean>> stackHorizontallyPrefProvider,
      Provider<Pref<Boolean>> scalePriorityPrefProvider,
      Provider<Pref<Integer>> bgFillColorPrefProvider,
      Provider<Pref<Integer>> verticalSpacingPrefProvider,
      Provider<Pref<Integer>> horizontalSpacingPrefProvider) {
    return new SettingsLayout_MembersInjector(
        stackHorizontallyPrefProvider,
        scalePriorityPrefProvider,
        bgFillColorPrefProvider,
        verticalSpacingPrefProvider,
        horizontalSpacingPrefProvider);
  }

  /**
   * Calls get once on each provider per injection, in the order stack-horizontally,
   * scale-priority, background fill color, vertical spacing, horizontal spacing; whether two
   * layouts share a Pref depends only on what the providers return.
   */
  @Override
  public void injectMembers(SettingsLayout instance) {
    injectStackHorizontallyPref(instance, stackHorizontallyPrefProvider.get());
    injectScalePriorityPref(instance, scalePriorityPrefProvider.get());
    injectBgFillColorPref(instance, bgFillColorPrefProvider.get());
    injectVerticalSpacingPref(instance, verticalSpacingPrefProvider.get());
    injectHorizontalSpacingPref(instance, horizontalSpacingPrefProvider.get());
  }

  /**
   * No null check is made here: passing null leaves the field null.
   */
  public static void injectStackHorizontallyPref(SettingsLayout instance,
      Pref<Boolean> stackHorizontallyPref) {
    instance.stackHorizontallyPref = stackHorizontallyPref;
  }

  public static void injectScalePriorityPref(SettingsLayout instance,
      Pref<Boolean> scalePriorityPref) {
    instance.scalePriorityPref = scalePriorityPref;
  }

  public static void injectBgFillColorPref(SettingsLayout instance,
      Pref<Integer> bgFillColorPref) {
    instance.bgFillColorPref = bgFillColorPref;
  }

  public static void injectVerticalSpacingPref(SettingsLayout instance,
      Pref<Integer> verticalSpacingPref) {
    instance.verticalSpacingPref = verticalSpacingPref;
  }

  public static void injectHorizontalSpacingPref(SettingsLayout instance,
      Pref<Integer> horizontalSpacingPref) {
    instance.horizontalSpacingPref = horizontalSpacingPref;
  }
}
