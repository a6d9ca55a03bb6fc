// Stand-in for the device's media store (the `media` authority), which Robolectric doesn't have:
// it lists the image files under the device's external storage and answers the media scanner's
// scan_file call. Only the start and the tests register it.
package com.dorsaren.panoramax.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
  private static final String[] COLUMNS = {
    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN
  };

  /** Ids by path, given the first time a file is seen, so that they stay the same. */
  private final Map<String, Long> ids = new HashMap<>();

  @Override
  public boolean onCreate() {
    return true;
  }

  /**
   * The selection and its arguments are ignored here, so every image comes back, unlike the
   * platform media store, which filters rows with them.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    List<Object[]> rows = new ArrayList<>();
    for (File file : images()) {
      rows.add(new Object[] {id(file), file.getAbsolutePath(), file.lastModified()});
    }
    if (sortOrder != null) {
      String[] order = sortOrder.trim().split("\\s+");
      int column = Arrays.asList(COLUMNS).indexOf(order[0]);
      Comparator<Object[]> comparator = Comparator.comparing(row -> (Comparable) row[column]);
      boolean descending = order.length > 1 && order[1].equalsIgnoreCase("DESC");
      rows.sort(descending ? comparator.reversed() : comparator);
    }
    String[] columns = projection == null ? COLUMNS : projection;
    MatrixCursor cursor = new MatrixCursor(columns);
    for (Object[] row : rows) {
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        values[i] = row[Arrays.asList(COLUMNS).indexOf(columns[i])];
      }
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    File file = new File(arg);
    if (!"scan_file".equals(method) || !images().contains(file)) {
      return null;
    }
    Bundle result = new Bundle();
    result.putParcelable(Intent.EXTRA_STREAM,
        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(file)));
    return result;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    long id = ContentUris.parseId(uri);
    for (File file : images()) {
      if (id(file) == id) {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
      }
    }
    throw new FileNotFoundException("No picture " + uri);
  }

  private synchronized long id(File file) {
    return ids.computeIfAbsent(file.getAbsolutePath(), path -> (long) ids.size() + 1);
  }

  private static List<File> images() {
    List<File> images = new ArrayList<>();
    // The folder that holds Pictures, DCIM and the like: Robolectric puts it apart from
    // getExternalStorageDirectory().
    collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .getParentFile(), images);
    images.sort(null);
    return images;
  }

  private static void collect(File folder, List<File> images) {
    File[] files = folder.listFiles();
    for (File file : files == null ? new File[0] : files) {
      if (file.isDirectory()) {
        collect(file, images);
      } else if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
        images.add(file);
      }
    }
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  /**
   * No row is added and null is returned in this stub, whereas the platform media store inserts an
   * entry and returns its content URI.
   */
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  /**
   * Nothing is deleted and 0 is returned here, unlike the platform store, which removes the
   * matching rows.
   */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
