// Stand-in for an unserved library (DiscreteSeekBar, org.adw.library:discreteseekbar): only what the app uses.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view keeping the range and value the app sets; as in the library, a changed value is
 * reported to the listener (fromUser false when set from code).
 */
public class DiscreteSeekBar extends View {
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int min = 0, max = 100, value = 0;
    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) max = min;
        if (value < min || value > max) setProgress(value);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        if (min > max) min = max;
        if (value < min || value > max) setProgress(value);
    }

    public int getProgress() {
        return value;
    }

    /**
     * No touch is handled, so the tracking-touch callbacks never run and fromUser is always false,
     * while the library calls them as the user drags.
     */
    public void setProgress(int progress) {
        int v = Math.max(min, Math.min(max, progress));
        if (v != value) {
            value = v;
            if (listener != null) listener.onProgressChanged(this, v, false);
        }
    }
}
