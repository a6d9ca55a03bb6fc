package com.afollestad.photoaffix.engine;

import java.io.File;

/** The saved file, or the error that stopped the join. */
public final class AffixResult {
  public final File file;
  public final Exception error;

  /**
   * Only this package makes results. RealAffixEngine sets exactly one of the two.
   */
  AffixResult(File file, Exception error) {
    this.file = file;
    this.error = error;
  }
}
