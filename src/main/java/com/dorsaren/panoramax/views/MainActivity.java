/*
 * Shows the media store's photos in a grid and lets the user toggle a selection; with two or more
 * chosen, the AffixEngine joins them in tap order. Loading, importing and joining run on the
 * single-task io executor. Every result comes back through onUi, which drops it if the activity is
 * destroyed. The photos and selection lists are changed only on the main thread. A reload keeps
 * only selected photos still present, matched by id, and can select a newly imported file by its
 * path. After a join or import the file is media-scanned before the grid reloads, so the new
 * picture shows up in the query.
 */
package com.dorsaren.panoramax.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.afollestad.photoaffix.engine.AffixEngine;
import com.afollestad.photoaffix.engine.AffixResult;
import com.afollestad.photoaffix.engine.photos.Photo;
import com.afollestad.photoaffix.utilities.MediaScanner;
import com.dorsaren.panoramax.App;
import com.dorsaren.panoramax.R;
import com.dorsaren.panoramax.presenters.MainPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** The device's photos in a grid; the selected ones are joined into one image. */
public class MainActivity extends Activity {
  /**
   * Request codes that tell the permission result and the picker result apart.
   */
  private static final int REQUEST_PERMISSION = 1;
  private static final int REQUEST_PICK = 2;

  @Inject MainPresenter presenter;
  @Inject AffixEngine affixEngine;
  @Inject MediaScanner mediaScanner;

  /** One task at a time, so that reloads of the grid land in the order they were asked for. */
  private final Executor io = ExecutorsKt.asExecutor(Dispatchers.getIO().limitedParallelism(1));
  /**
   * Holds the rows in the loader's order, newest first, and grid positions index this list.
   */
  private final List<Photo> photos = new ArrayList<>();
  /**
   * Selected photos in the order they were tapped, which is the order the Uris are passed to the
   * join.
   */
  private final List<Photo> selection = new ArrayList<>();
  private final PhotoAdapter adapter = new PhotoAdapter();
  private Button affixButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.component(this).inject(this);
    setContentView(R.layout.activity_main);
    GridView grid = findViewById(R.id.photo_grid);
    grid.setEmptyView(findViewById(R.id.empty_text));
    grid.setAdapter(adapter);
    // The position is looked up in photos, the same list the adapter shows, so the tapped cell and
    // the toggled photo agree.
    grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
    affixButton = findViewById(R.id.affix_button);
    affixButton.setOnClickListener(view -> affix());
    findViewById(R.id.clear_button).setOnClickListener(view -> clearSelection());
    findViewById(R.id.add_button).setOnClickListener(view -> startActivityForResult(
        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
    // Sets the count and disables the button before any photos have loaded.
    updateAffixButton();

    // From Android 13 images are read with READ_MEDIA_IMAGES; older versions ask for read and
    // write external storage.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestStorage(Manifest.permission.READ_MEDIA_IMAGES);
    } else {
      requestStorage(Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
  }

  private void requestStorage(String... permissions) {
    // Only the first permission is checked; when it is granted the grid loads at once, otherwise
    // loading waits for onRequestPermissionsResult.
    if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
      loadPhotos(null);
    } else {
      requestPermissions(permissions, REQUEST_PERMISSION);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    // Only the first result is checked here too, and a denial leaves the grid empty with its empty
    // view showing.
    if (requestCode == REQUEST_PERMISSION && results.length > 0
        && results[0] == PackageManager.PERMISSION_GRANTED) {
      loadPhotos(null);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Ignores other request codes, cancelled picks and results without a Uri.
    if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null
        || data.getData() == null) {
      return;
    }
    Uri picked = data.getData();
    io.execute(() -> {
      try {
        File file = presenter.importPhoto(picked);
        // The scan callback comes on a background thread, so onUi moves the reload to the main
        // thread. The reload waits for the scan so the query sees the new file, and its path then
        // selects it.
        mediaScanner.scan(file, uri -> onUi(() -> loadPhotos(file.getAbsolutePath())));
      } catch (IOException | RuntimeException e) {
        onUi(() -> showError(e));
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Back first clears a selection and only leaves the screen when nothing is selected.
    if (selection.isEmpty()) {
      super.onBackPressed();
    } else {
      clearSelection();
    }
  }

  /** Reloads the grid off the main thread, then selects the photo at selectPath, if any. */
  private void loadPhotos(String selectPath) {
    io.execute(() -> {
      // The query runs on io, while the lists are changed only inside onUi on the main thread,
      // where the adapter reads them.
      List<Photo> loaded = presenter.loadPhotos();
      onUi(() -> {
        photos.clear();
        photos.addAll(loaded);
        // Photo equality is by id, so selected photos survive a reload as long as the store still
        // lists them, and they keep their tap order.
        selection.retainAll(photos);
        for (Photo photo : photos) {
          // selectPath is null for plain reloads, and equals against null is false, so no photo is
          // added to the selection then.
          if (photo.path.equals(selectPath) && !selection.contains(photo)) {
            selection.add(photo);
          }
        }
        adapter.notifyDataSetChanged();
        updateAffixButton();
      });
    });
  }

  private void toggle(Photo photo) {
    // remove returns false when the photo wasn't selected, which makes this one call a toggle.
    if (!selection.remove(photo)) {
      selection.add(photo);
    }
    adapter.notifyDataSetChanged();
    updateAffixButton();
  }

  private void clearSelection() {
    selection.clear();
    adapter.notifyDataSetChanged();
    updateAffixButton();
  }

  private void updateAffixButton() {
    affixButton.setText(getString(R.string.affix_count, selection.size()));
    // A join needs at least two photos.
    affixButton.setEnabled(selection.size() > 1);
  }

  private void affix() {
    // The Uris are copied on the main thread so the background task never reads selection while
    // taps can change it.
    List<Uri> uris = new ArrayList<>();
    for (Photo photo : selection) {
      uris.add(photo.uri);
    }
    // An indeterminate progress dialog that stays up until the join's result arrives on the main
    // thread.
    ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.affixing), true);
    io.execute(() -> {
      AffixResult result = affixEngine.process(uris);
      onUi(() -> {
        progress.dismiss();
        if (result.error != null) {
          // Errors from any stage of the join arrive here as the result's exception, and its
          // message is shown.
          showError(result.error);
          return;
        }
        // Scanning adds the saved file to the media store so the reload lists it. The Uri is null
        // when the scan failed, and then no viewer is opened.
        mediaScanner.scan(result.file, uri -> onUi(() -> {
          clearSelection();
          loadPhotos(null);
          if (uri != null) {
            // The read grant lets the viewing app open the content Uri.
            startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
          }
        }));
      });
    });
  }

  private void showError(Exception error) {
    new AlertDialog.Builder(this)
        .setTitle(R.string.error)
        .setMessage(error.getMessage())
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  /** Runs on the main thread, unless this screen is gone by then. */
  private void onUi(Runnable action) {
    // Callbacks can arrive after the activity is gone, so isDestroyed is checked on the main
    // thread right before the action runs.
    runOnUiThread(() -> {
      if (!isDestroyed()) {
        action.run();
      }
    });
  }

  private class PhotoAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return photos.size();
    }

    @Override
    public Photo getItem(int position) {
      return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
      return photos.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Cells are square with the column width as their side, at least 1. With 0, the halving loop
      // in decodeThumbnail would never stop, since every quotient is at least 0.
      int size = Math.max(1, ((GridView) parent).getColumnWidth());
      ImageView view = (ImageView) convertView;
      if (view == null) {
        view = new ImageView(MainActivity.this);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding forms the frame where the selection colour shows, and cropToPadding keeps
        // the image inside it.
        view.setCropToPadding(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.selection_frame);
        view.setPadding(padding, padding, padding, padding);
      }
      view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
      Photo photo = photos.get(position);
      // A selection change redraws the grid; a view that shows this photo already keeps its image.
      if (!photo.equals(view.getTag())) {
        view.setImageBitmap(decodeThumbnail(photo.path, size));
        view.setTag(photo);
      }
      // The background shows only in the padding frame, which marks the selected photos.
      view.setBackgroundColor(
          selection.contains(photo) ? getColor(R.color.selected_photo) : Color.TRANSPARENT);
      return view;
    }
  }

  /** Decodes the picture at the smallest power-of-two reduction that still covers size. */
  private static Bitmap decodeThumbnail(String path, int size) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // The bounds-only decode fills outWidth and outHeight without pixels; if the file can't be
    // read they stay non-positive and the loop below stops at once.
    BitmapFactory.decodeFile(path, options);
    // Example: a 4000×3000 photo for a 300 px cell doubles while both halved sides stay at least
    // 300, going to 2, 4 and then 8. At 16 the sides would be 250×187, so the sample size stays 8
    // and the bitmap is about 500×375.
    options.inSampleSize = 1;
    while (options.outWidth / (options.inSampleSize * 2) >= size
        && options.outHeight / (options.inSampleSize * 2) >= size) {
      options.inSampleSize *= 2;
    }
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }
}
