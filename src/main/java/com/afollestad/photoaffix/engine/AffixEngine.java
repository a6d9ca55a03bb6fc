package com.afollestad.photoaffix.engine;

import android.net.Uri;

import java.util.List;

/** Joins photos, in the given order, into one PNG in the app's folder. */
public interface AffixEngine {
  /**
   * Returns a result holding the saved file or the error.
   */
  AffixResult process(List<Uri> photos);
}
