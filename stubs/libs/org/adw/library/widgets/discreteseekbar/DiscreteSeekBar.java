// Stand-in for an unserved library (DiscreteSeekBar, org.adw.library:discreteseekbar): only what the app uses.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view: the app only places it in a layout (FragmentFilterMainBinding). */
public class DiscreteSeekBar extends View {
    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
