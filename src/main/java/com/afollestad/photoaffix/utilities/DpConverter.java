package com.afollestad.photoaffix.utilities;

/** Turns density-independent pixels into the display's pixels. */
public interface DpConverter {
  /**
   * Rounds to the nearest pixel.
   */
  int toPx(int dp);
}
