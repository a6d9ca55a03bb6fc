// Stand-in for the rxkprefs library, which no registry here serves: only the members this app
// calls, backed by one SharedPreferences store so that values persist.
package com.afollestad.rxkprefs;

import android.content.SharedPreferences;

/** Hands out typed preferences that all read and write the same store. */
public final class RxkPrefs {
  private final SharedPreferences prefs;

  public RxkPrefs(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public Pref<Boolean> bool(String key, boolean defaultValue) {
    return new Pref<>(prefs, key, defaultValue);
  }

  public Pref<Integer> integer(String key, int defaultValue) {
    return new Pref<>(prefs, key, defaultValue);
  }
}
