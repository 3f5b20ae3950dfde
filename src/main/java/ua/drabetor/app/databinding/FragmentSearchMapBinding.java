package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;

public final class FragmentSearchMapBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView itemsPager;

    public final MapView map;

    /**
     * The layout and button arguments are accepted but not stored.
     */
    public FragmentSearchMapBinding(FrameLayout rootView, RecyclerView itemsPager, MapView map, FrameLayout layout,
            Button button) {
        this.rootView = rootView;
        this.itemsPager = itemsPager;
        this.map = map;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
