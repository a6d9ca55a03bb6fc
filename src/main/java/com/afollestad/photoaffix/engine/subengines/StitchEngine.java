package com.afollestad.photoaffix.engine.subengines;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

/** Draws the photos into one bitmap, laid out as the {@link Dimensions} say. */
public interface StitchEngine {
  /**
   * The caller owns the returned bitmap and frees it.
   */
  Bitmap stitch(List<Uri> photos, Dimensions dimensions) throws IOException;
}
