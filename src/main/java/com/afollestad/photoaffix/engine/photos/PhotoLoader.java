package com.afollestad.photoaffix.engine.photos;

import java.util.List;

/** Lists the device's photos, newest first. */
public interface PhotoLoader {
  /**
   * An empty list when the query finds nothing.
   */
  List<Photo> queryPhotos();
}
