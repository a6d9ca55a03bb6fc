/*
 * Reads the direction and scale preferences on each call and picks the common side across all
 * photos. It then scales each photo's other side by its own aspect ratio and adds the spacing,
 * converted from dp to pixels, once between each pair of neighbours. The result lists the scaled
 * sizes in input order, which the stitch step relies on when it places each photo by index.
 */
package com.afollestad.photoaffix.engine.subengines;

import android.util.Size;

import com.afollestad.photoaffix.utilities.DpConverter;
import com.afollestad.rxkprefs.Pref;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Side by side, every photo takes one common height (stacked, one common width): the largest
 * photo's when scale priority is on, the smallest's when it is off. The other side keeps each
 * photo's aspect ratio, and the spacing goes between the photos.
 */
public class RealDimensionsEngine implements DimensionsEngine {
  private final DpConverter dpConverter;
  private final Pref<Boolean> stackHorizontallyPref;
  private final Pref<Boolean> scalePriorityPref;
  private final Pref<Integer> spacingVerticalPref;
  private final Pref<Integer> spacingHorizontalPref;

  @Inject
  public RealDimensionsEngine(
      DpConverter dpConverter,
      Pref<Boolean> stackHorizontallyPref,
      Pref<Boolean> scalePriorityPref,
      Pref<Integer> spacingVerticalPref,
      Pref<Integer> spacingHorizontalPref) {
    this.dpConverter = dpConverter;
    this.stackHorizontallyPref = stackHorizontallyPref;
    this.scalePriorityPref = scalePriorityPref;
    this.spacingVerticalPref = spacingVerticalPref;
    this.spacingHorizontalPref = spacingHorizontalPref;
  }

  @Override
  public Dimensions calculateSize(List<Size> photos) {
    boolean horizontal = stackHorizontallyPref.get();
    boolean scaleUp = scalePriorityPref.get();
    // The start values are the identities for max and min, so the first photo always replaces
    // them.
    int common = scaleUp ? 0 : Integer.MAX_VALUE;
    for (Size photo : photos) {
      int side = horizontal ? photo.getHeight() : photo.getWidth();
      common = scaleUp ? Math.max(common, side) : Math.min(common, side);
    }
    int spacing = dpConverter.toPx(
        horizontal ? spacingHorizontalPref.get() : spacingVerticalPref.get());
    // n photos have n - 1 gaps; for example, three photos with 16 px spacing start the length at
    // 32.
    int length = spacing * (photos.size() - 1);
    List<Size> scaled = new ArrayList<>();
    for (Size photo : photos) {
      if (horizontal) {
        // Example: a 4000×3000 photo with a common height of 1500 becomes round(4000 × 1500 /
        // 3000) = 2000 wide. The float cast keeps the fraction until rounding.
        int width = Math.round(photo.getWidth() * (float) common / photo.getHeight());
        scaled.add(new Size(width, common));
        length += width;
      } else {
        int height = Math.round(photo.getHeight() * (float) common / photo.getWidth());
        scaled.add(new Size(common, height));
        length += height;
      }
    }
    // The output's length is the sum of the scaled sides plus the gaps, and its other side is the
    // common one.
    return new Dimensions(scaled, horizontal ? new Size(length, common) : new Size(common, length));
  }
}
