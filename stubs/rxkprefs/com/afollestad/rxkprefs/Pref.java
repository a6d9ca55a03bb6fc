// Stand-in for the rxkprefs library, which no registry here serves: one stored value, read and
// written at once through SharedPreferences.
package com.afollestad.rxkprefs;

import android.content.SharedPreferences;

/** One value of a {@link RxkPrefs} store, with the default it has while unset. */
public final class Pref<T> {
  private final SharedPreferences prefs;
  private final String key;
  private final T defaultValue;

  Pref(SharedPreferences prefs, String key, T defaultValue) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @SuppressWarnings("unchecked")
  public T get() {
    Object value = prefs.getAll().get(key);
    return value == null ? defaultValue : (T) value;
  }

  public void set(T value) {
    SharedPreferences.Editor editor = prefs.edit();
    if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else {
      editor.putInt(key, (Integer) value);
    }
    editor.apply();
  }
}
