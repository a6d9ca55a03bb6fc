/*
 * Allocates the output at the size the Dimensions give and paints the fill colour unless it is
 * transparent. It then decodes each photo in turn and draws it scaled into its slot, moving an
 * offset on by the slot's length plus the spacing. The direction and spacing Prefs read here are
 * the same ones the dimensions step used, so the slots line up only when both calls see the same
 * values. Photos are decoded one at a time and recycled after drawing, so at most one full-size
 * photo is held besides the output.
 */
package com.afollestad.photoaffix.engine.subengines;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Size;

import com.afollestad.photoaffix.engine.bitmaps.BitmapManipulator;
import com.afollestad.photoaffix.utilities.DpConverter;
import com.afollestad.rxkprefs.Pref;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/** Draws left to right (or top to bottom) with the spacing between, over the fill colour. */
public class RealStitchEngine implements StitchEngine {
  private final DpConverter dpConverter;
  private final BitmapManipulator bitmapManipulator;
  private final Pref<Boolean> stackHorizontallyPref;
  private final Pref<Integer> spacingVerticalPref;
  private final Pref<Integer> spacingHorizontalPref;
  private final Pref<Integer> bgFillColorPref;

  @Inject
  public RealStitchEngine(
      DpConverter dpConverter,
      BitmapManipulator bitmapManipulator,
      Pref<Boolean> stackHorizontallyPref,
      Pref<Boolean> scalePriorityPref,
      Pref<Integer> spacingVerticalPref,
      Pref<Integer> spacingHorizontalPref,
      Pref<Integer> bgFillColorPref) {
    this.dpConverter = dpConverter;
    this.bitmapManipulator = bitmapManipulator;
    this.stackHorizontallyPref = stackHorizontallyPref;
    this.spacingVerticalPref = spacingVerticalPref;
    this.spacingHorizontalPref = spacingHorizontalPref;
    this.bgFillColorPref = bgFillColorPref;
  }

  @Override
  public Bitmap stitch(List<Uri> photos, Dimensions dimensions) throws IOException {
    Bitmap output = bitmapManipulator.createEmptyBitmap(
        dimensions.output.getWidth(), dimensions.output.getHeight());
    Canvas canvas = new Canvas(output);
    int fillColor = bgFillColorPref.get();
    // The blank ARGB_8888 output starts transparent, so a transparent fill needs no drawing.
    if (fillColor != Color.TRANSPARENT) {
      canvas.drawColor(fillColor);
    }
    boolean horizontal = stackHorizontallyPref.get();
    int spacing = dpConverter.toPx(
        horizontal ? spacingHorizontalPref.get() : spacingVerticalPref.get());
    // FILTER_BITMAP_FLAG smooths the scaling when a photo is drawn at a size different from its
    // own.
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    int offset = 0;
    try {
      for (int i = 0; i < photos.size(); i++) {
        // dimensions.photos must have one entry per Uri, in the same order, since index i pairs
        // them.
        Size size = dimensions.photos.get(i);
        int left = horizontal ? offset : 0;
        int top = horizontal ? 0 : offset;
        Bitmap photo = bitmapManipulator.decodePhoto(photos.get(i));
        // A null source rect draws the whole photo, stretched into the slot's rect.
        canvas.drawBitmap(photo, null,
            new Rect(left, top, left + size.getWidth(), top + size.getHeight()), paint);
        photo.recycle();
        // Example: horizontal slots 2000 and 1200 wide with 16 px spacing put the second photo's
        // left edge at 2016.
        offset += (horizontal ? size.getWidth() : size.getHeight()) + spacing;
      }
    } catch (IOException e) {
      // On a decode failure the partly drawn output is freed before rethrowing, since the caller
      // gets no bitmap to recycle.
      output.recycle();
      throw e;
    }
    return output;
  }
}
