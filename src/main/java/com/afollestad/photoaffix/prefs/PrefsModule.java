/*
 * Provides one shared RxkPrefs over the private "settings" SharedPreferences file, plus one
 * singleton Pref per setting, each with its key and default. The defaults are side by side, scale
 * priority on, no spacing in either direction, and a transparent fill.
 */
package com.afollestad.photoaffix.prefs;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.afollestad.rxkprefs.Pref;
import com.afollestad.rxkprefs.RxkPrefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** The settings that the engines and the settings views share, all in one store. */
@Module
public class PrefsModule {
  @Provides
  @Singleton
  RxkPrefs provideRxkPrefs(Application app) {
    // The keys below are stored in this file; a renamed key no longer finds its old value and
    // falls back to its default.
    return new RxkPrefs(app.getSharedPreferences("settings", Context.MODE_PRIVATE));
  }

  @Provides
  @Singleton
  Pref<Boolean> provideStackHorizontallyPref(RxkPrefs prefs) {
    return prefs.bool("stack_horizontally", true);
  }

  @Provides
  @Singleton
  Pref<Boolean> provideScalePriorityPref(RxkPrefs prefs) {
    return prefs.bool("scale_priority", true);
  }

  @Provides
  @Singleton
  Pref<Integer> provideImageSpacingVerticalPref(RxkPrefs prefs) {
    return prefs.integer("image_spacing_vertical", 0);
  }

  @Provides
  @Singleton
  Pref<Integer> provideImageSpacingHorizontalPref(RxkPrefs prefs) {
    return prefs.integer("image_spacing_horizontal", 0);
  }

  @Provides
  @Singleton
  Pref<Integer> provideBgFillColorPref(RxkPrefs prefs) {
    return prefs.integer("bg_fill_color", Color.TRANSPARENT);
  }
}
