/*
 * Runs a join in three steps. It reads each photo's size through the BitmapManipulator, has the
 * DimensionsEngine lay those sizes out, and has the StitchEngine draw the photos into one bitmap.
 * That bitmap is written as a PNG to a new file from the IoManager. An IOException or
 * RuntimeException is returned inside the AffixResult instead of being thrown, and a file already
 * made is deleted first.
 */
package com.afollestad.photoaffix.engine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import com.afollestad.photoaffix.engine.bitmaps.BitmapManipulator;
import com.afollestad.photoaffix.engine.subengines.DimensionsEngine;
import com.afollestad.photoaffix.engine.subengines.StitchEngine;
import com.afollestad.photoaffix.utilities.IoManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Sizes, stitches, then saves; a failure leaves no file behind. */
public class RealAffixEngine implements AffixEngine {
  private final IoManager ioManager;
  private final BitmapManipulator bitmapManipulator;
  private final DimensionsEngine dimensionsEngine;
  private final StitchEngine stitchEngine;

  @Inject
  public RealAffixEngine(
      IoManager ioManager,
      BitmapManipulator bitmapManipulator,
      DimensionsEngine dimensionsEngine,
      StitchEngine stitchEngine) {
    this.ioManager = ioManager;
    this.bitmapManipulator = bitmapManipulator;
    this.dimensionsEngine = dimensionsEngine;
    this.stitchEngine = stitchEngine;
  }

  @Override
  public AffixResult process(List<Uri> photos) {
    File file = null;
    try {
      List<Size> sizes = new ArrayList<>();
      for (Uri photo : photos) {
        // Sizes are read for all photos before any is decoded, so a Uri that isn't a picture fails
        // before the output bitmap is allocated.
        sizes.add(bitmapManipulator.getImageSize(photo));
      }
      Bitmap output = stitchEngine.stitch(photos, dimensionsEngine.calculateSize(sizes));
      try {
        file = ioManager.makeTempFile(".png");
        bitmapManipulator.encodePng(output, file);
      } finally {
        // The bitmap is recycled whether or not encoding succeeds, since the PNG on disk is what
        // the result points to.
        output.recycle();
      }
      return new AffixResult(file, null);
    } catch (IOException | RuntimeException e) {
      // file is still null when the failure came before makeTempFile, and then there is nothing to
      // delete.
      if (file != null) {
        file.delete();
      }
      return new AffixResult(null, e);
    }
  }
}
