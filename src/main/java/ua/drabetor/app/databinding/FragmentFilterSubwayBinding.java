package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds every view of one inflated layout; all three arguments are stored.
 */
public final class FragmentFilterSubwayBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final RecyclerView rvSubway;

    /**
     * Arguments map directly to fields in order.
     */
    public FragmentFilterSubwayBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final Button btnApply,
        @NonNull final RecyclerView rvSubway
    ) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.rvSubway = rvSubway;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
