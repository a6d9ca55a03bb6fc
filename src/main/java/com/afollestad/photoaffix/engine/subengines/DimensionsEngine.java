package com.afollestad.photoaffix.engine.subengines;

import android.util.Size;

import java.util.List;

/** Works out the output's layout from the photos' sizes and the settings. */
public interface DimensionsEngine {
  /**
   * Returns one photo size per input, in the same order.
   */
  Dimensions calculateSize(List<Size> photos);
}
