/*
 * Builds the spacing dialog from a layout with two seek bars, one per direction. bindSeeker ties
 * each bar to a label and a preview bar. The previews use the fill colour, or
 * R.color.spacing_preview when the fill is transparent. The bars start at the stored spacing, and
 * moving them only updates the label and preview. Only the OK button writes both values to their
 * Prefs and asks the activity's SettingsLayout to show them again; Cancel leaves the Prefs as they
 * were.
 */
package com.afollestad.photoaffix.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.photoaffix.viewcomponents.SettingsLayout;
import com.afollestad.rxkprefs.Pref;
import com.dorsaren.panoramax.App;
import com.dorsaren.panoramax.R;

import javax.inject.Inject;

/** Horizontal and vertical spacing, 0 to 100 dp, saved only on OK. */
public class ImageSpacingDialog extends DialogFragment {
  @Inject Pref<Integer> bgFillColorPref;
  @Inject Pref<Integer> verticalSpacingPref;
  @Inject Pref<Integer> horizontalSpacingPref;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Injection has to come first, because the Prefs read just below are filled in by the
    // component.
    App.component(getActivity()).inject(this);
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_image_spacing, null);
    // A transparent preview would not show up in the dialog, so that case swaps in a fixed preview
    // colour.
    int fillColor = bgFillColorPref.get();
    int previewColor =
        fillColor == Color.TRANSPARENT ? getActivity().getColor(R.color.spacing_preview) : fillColor;
    SeekBar horizontal = bindSeeker(view, R.id.horizontal_spacing_seeker,
        R.id.horizontal_spacing_value, R.string.horizontal_spacing, R.id.horizontal_spacing_preview,
        previewColor, true, horizontalSpacingPref.get());
    SeekBar vertical = bindSeeker(view, R.id.vertical_spacing_seeker,
        R.id.vertical_spacing_value, R.string.vertical_spacing, R.id.vertical_spacing_preview,
        previewColor, false, verticalSpacingPref.get());
    return new AlertDialog.Builder(getActivity())
        .setView(view)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // Read when OK is tapped, from the seek bars captured above, so only the final positions
          // are saved.
          horizontalSpacingPref.set(horizontal.getProgress());
          verticalSpacingPref.set(vertical.getProgress());
          ((SettingsLayout) getActivity().findViewById(R.id.settings)).showSettings();
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  /** Shows the seeker's value in its label and as the width (or height) of its preview bar. */
  private SeekBar bindSeeker(View view, int seekerId, int labelId, int labelText, int previewId,
      int previewColor, boolean horizontal, int value) {
    SeekBar seeker = view.findViewById(seekerId);
    TextView label = view.findViewById(labelId);
    View preview = view.findViewById(previewId);
    preview.setBackgroundColor(previewColor);
    SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        label.setText(getString(labelText, progress));
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        // The progress is taken as dp and turned into pixels with the display density; for
        // example, 10 at density 2.5 gives 25 px.
        int px = Math.round(progress * getResources().getDisplayMetrics().density);
        if (horizontal) {
          params.width = px;
        } else {
          params.height = px;
        }
        preview.setLayoutParams(params);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    };
    // setProgress runs before the listener is attached, so the listener is then called by hand
    // once to show the starting value in the label and preview.
    seeker.setProgress(value);
    listener.onProgressChanged(seeker, value, false);
    seeker.setOnSeekBarChangeListener(listener);
    return seeker;
  }
}
