package com.afollestad.photoaffix.prefs;

public final class R {
  private R() {
    // No instances.
  }
}
