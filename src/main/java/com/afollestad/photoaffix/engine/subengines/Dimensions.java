package com.afollestad.photoaffix.engine.subengines;

import android.util.Size;

import java.util.List;

/** The size of each photo in the output, in order, and the size of the output. */
public final class Dimensions {
  /**
   * Pixel sizes, one per photo, in the order the photos were given.
   */
  public final List<Size> photos;
  public final Size output;

  public Dimensions(List<Size> photos, Size output) {
    this.photos = photos;
    this.output = output;
  }
}
