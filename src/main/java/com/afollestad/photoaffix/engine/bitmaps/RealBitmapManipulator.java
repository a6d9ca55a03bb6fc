/*
 * Implements the bitmap steps with BitmapFactory over streams opened by the IoManager. Sizes come
 * from a bounds-only decode and drawing uses a full decode. Output bitmaps are blank ARGB_8888,
 * and files are written by PNG compression. A decode that yields no picture is reported as an
 * IOException, so callers handle one kind of failure for unreadable input.
 */
package com.afollestad.photoaffix.engine.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Size;

import com.afollestad.photoaffix.utilities.IoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/** Reads photos through the IoManager, so file: and content: Uris both work. */
public class RealBitmapManipulator implements BitmapManipulator {
  private final IoManager ioManager;

  @Inject
  public RealBitmapManipulator(IoManager ioManager) {
    this.ioManager = ioManager;
  }

  @Override
  public Size getImageSize(Uri uri) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Only outWidth and outHeight are filled in; no pixel memory is allocated for the photo.
    options.inJustDecodeBounds = true;
    try (InputStream in = ioManager.openStream(uri)) {
      BitmapFactory.decodeStream(in, null, options);
    }
    // BitmapFactory leaves the out fields non-positive when it can't read the stream, and that is
    // turned into an error here.
    if (options.outWidth <= 0 || options.outHeight <= 0) {
      throw new IOException("Unable to decode " + uri);
    }
    return new Size(options.outWidth, options.outHeight);
  }

  @Override
  public Bitmap decodePhoto(Uri uri) throws IOException {
    Bitmap bitmap;
    try (InputStream in = ioManager.openStream(uri)) {
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) {
      throw new IOException("Unable to decode " + uri);
    }
    return bitmap;
  }

  @Override
  public Bitmap createEmptyBitmap(int width, int height) {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  @Override
  public void encodePng(Bitmap bitmap, File file) throws IOException {
    try (OutputStream out = new FileOutputStream(file)) {
      // The quality of 100 is ignored for PNG, which is lossless; compress returning false means
      // the file holds no usable image.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        throw new IOException("Unable to write " + file);
      }
    }
  }
}
