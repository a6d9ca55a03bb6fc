/*
 * Queries the external images table for id, file path and date taken, newest first. Each row
 * becomes a Photo whose Uri is the table's content Uri with the row id appended.
 */
package com.afollestad.photoaffix.engine.photos;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Reads the media store's images through the app's ContentResolver. */
public class RealPhotoLoader implements PhotoLoader {
  /**
   * The cursor columns are read by position below, so this order (id, path, date) must match the
   * indices 0, 1 and 2 used there.
   */
  private static final String[] PROJECTION = {
    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN
  };

  private final Application app;

  @Inject
  public RealPhotoLoader(Application app) {
    this.app = app;
  }

  @Override
  public List<Photo> queryPhotos() {
    List<Photo> photos = new ArrayList<>();
    try (Cursor cursor = app.getContentResolver().query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
        MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
      // query can return a null cursor, and then the list comes back empty.
      while (cursor != null && cursor.moveToNext()) {
        long id = cursor.getLong(0);
        photos.add(new Photo(id, cursor.getString(1), cursor.getLong(2),
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)));
      }
    }
    return photos;
  }
}
