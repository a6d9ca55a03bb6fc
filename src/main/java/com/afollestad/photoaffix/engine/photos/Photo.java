package com.afollestad.photoaffix.engine.photos;

import android.net.Uri;

/** One picture of the device's media library. */
public final class Photo {
  public final long id;
  public final String path;
  public final long dateTaken;
  public final Uri uri;

  public Photo(long id, String path, long dateTaken, Uri uri) {
    this.id = id;
    this.path = path;
    this.dateTaken = dateTaken;
    this.uri = uri;
  }

  /** The same picture, even when the media store is read again. */
  @Override
  public boolean equals(Object other) {
    // Equality is by media store id only, so a Photo read in a later query matches the selected
    // one. hashCode follows the same id.
    return other instanceof Photo && ((Photo) other).id == id;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(id);
  }
}
