package com.afollestad.photoaffix.engine.bitmaps;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.IOException;

/** Reads photos, makes the output bitmap and writes it out. */
public interface BitmapManipulator {
  /** The photo's size, read without decoding its pixels; fails when it isn't a picture. */
  Size getImageSize(Uri uri) throws IOException;

  /**
   * Decodes every pixel. Throws instead of returning null.
   */
  Bitmap decodePhoto(Uri uri) throws IOException;

  Bitmap createEmptyBitmap(int width, int height);

  /**
   * Throws when compression fails. The file may then be partly written.
   */
  void encodePng(Bitmap bitmap, File file) throws IOException;
}
