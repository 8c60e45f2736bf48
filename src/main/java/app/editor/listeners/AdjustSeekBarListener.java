/*
 * Re-applies the adjust screen's temperature on every progress change, whether the user or code
 * moved the bar. The progress value is not passed on, so applyTemperature gets its input only from
 * state the activity holds.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoAdjust;

public class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_PhotoAdjust activity;

    public AdjustSeekBarListener(Activity_PhotoAdjust activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Activity_PhotoAdjust.applyTemperature(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
