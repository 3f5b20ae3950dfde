/*
 * Binds the fragment_search_map layout under a FrameLayout root. inflate builds the tree and bind
 * looks up four required children by ID in order, throwing a NullPointerException that names the
 * first missing one. The binding keeps the root, the itemsPager RecyclerView and the map view in
 * fields.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import ua.drabetor.app.R;

public final class FragmentSearchMapBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView itemsPager;

    public final MapView map;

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

    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the FrameLayout root, not the parent; the parent
        // is only used for layout params and for the manual addView below.
        View root = inflater.inflate(R.layout.fragment_search_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMapBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; after a break it identifies the first absent child
        // among items_pager, map, layout and button, checked in that order.
        int id;
        missingId: {
            id = R.id.items_pager;
            RecyclerView itemsPager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsPager == null) {
                break missingId;
            }

            id = R.id.map;
            // The map is found like any other child; its class comes from the Mapbox Maps SDK, so
            // the cast fails if the layout puts a different view class at this ID.
            MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentSearchMapBinding((FrameLayout) rootView, itemsPager, map, layout,
                    button);
        }
        // The resource name makes the message readable, e.g. when only button is absent the
        // message ends with its package:id/button entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
