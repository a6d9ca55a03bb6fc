/*
 * Once inflated, the panel injects its Prefs, sets each switch from its stored value and wires the
 * controls. The two switches write their Pref as they change. The spacing label opens
 * ImageSpacingDialog, and the fill-colour row opens a list whose pick indexes FILL_COLORS. After
 * each write, showSettings redraws the switch texts, spacing label and colour swatch from the
 * Prefs; the spacing dialog calls it too after OK.
 */
package com.afollestad.photoaffix.viewcomponents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.photoaffix.dialogs.ImageSpacingDialog;
import com.afollestad.rxkprefs.Pref;
import com.dorsaren.panoramax.App;
import com.dorsaren.panoramax.R;

import javax.inject.Inject;

/** The settings panel: each change is written to its Pref at once. */
public class SettingsLayout extends LinearLayout {
  /** In the order of R.array.fill_color_names. */
  private static final int[] FILL_COLORS = {
    Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.BLUE
  };

  @Inject Pref<Boolean> stackHorizontallyPref;
  @Inject Pref<Boolean> scalePriorityPref;
  @Inject Pref<Integer> bgFillColorPref;
  @Inject Pref<Integer> verticalSpacingPref;
  @Inject Pref<Integer> horizontalSpacingPref;

  private Switch stackHorizontallySwitch;
  private Switch scalePrioritySwitch;
  private TextView imageSpacingLabel;
  private TextView bgFillColorSwatch;

  public SettingsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Injection must come before any Pref is read below, and the child views can only be found
    // here because they exist once inflation has finished.
    App.component(getContext()).inject(this);
    stackHorizontallySwitch = findViewById(R.id.stack_horizontally_switch);
    scalePrioritySwitch = findViewById(R.id.scale_priority_switch);
    imageSpacingLabel = findViewById(R.id.image_spacing_label);
    bgFillColorSwatch = findViewById(R.id.bg_fill_color_swatch);

    // The checked state is set before the listener is attached, so restoring it doesn't write the
    // Pref back or redraw.
    stackHorizontallySwitch.setChecked(stackHorizontallyPref.get());
    stackHorizontallySwitch.setOnCheckedChangeListener((view, checked) -> {
      stackHorizontallyPref.set(checked);
      showSettings();
    });
    scalePrioritySwitch.setChecked(scalePriorityPref.get());
    scalePrioritySwitch.setOnCheckedChangeListener((view, checked) -> {
      scalePriorityPref.set(checked);
      showSettings();
    });
    // getContext() must be an Activity, whose fragment manager shows the dialog under this tag.
    imageSpacingLabel.setOnClickListener(view -> new ImageSpacingDialog()
        .show(((Activity) getContext()).getFragmentManager(), "image_spacing"));
    findViewById(R.id.bg_fill_color_row).setOnClickListener(view ->
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.bg_fill_color)
            .setItems(R.array.fill_color_names, (dialog, which) -> {
              // which is the tapped row's index in R.array.fill_color_names, so both lists must
              // keep the same length and order.
              bgFillColorPref.set(FILL_COLORS[which]);
              showSettings();
            })
            .show());
    // Shows the stored values once at start, since the listeners only fire on later changes.
    showSettings();
  }

  /** Shows the values that the Prefs hold now. */
  public void showSettings() {
    stackHorizontallySwitch.setText(
        stackHorizontallyPref.get() ? R.string.stack_horizontally : R.string.stack_vertically);
    scalePrioritySwitch.setText(scalePriorityPref.get() ? R.string.scale_up : R.string.scale_down);
    imageSpacingLabel.setText(getContext().getString(
        R.string.image_spacing, horizontalSpacingPref.get(), verticalSpacingPref.get()));
    int fillColor = bgFillColorPref.get();
    // A transparent colour leaves the swatch blank, so the "none" text stands in for it.
    bgFillColorSwatch.setBackgroundColor(fillColor);
    bgFillColorSwatch.setText(
        fillColor == Color.TRANSPARENT ? getContext().getString(R.string.none) : "");
  }
}
