/*
 * Binds the fragment_quick_tour_location_page layout, a ConstraintLayout root, and keeps its
 * location_permission button as a field. bind also requires a header text, an image and a skip
 * text, checks the four ids in order, and throws a NullPointerException naming the first that is
 * absent. inflate inflates the layout and delegates to bind.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

/**
 * The single button field is final and set once.
 */
public final class FragmentQuickTourLocationPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton locationPermission;

  /**
   * Takes all four views bind found, in lookup order.
   */
  public FragmentQuickTourLocationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView header, @NonNull MaterialButton locationPermission,
      @NonNull AppCompatImageView locationPermissionImage,
      @NonNull MaterialTextView locationPermissionSkip) {
    this.rootView = rootView;
    this.locationPermission = locationPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickTourLocationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentQuickTourLocationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quick_tour_location_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickTourLocationPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      MaterialTextView header = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.location_permission;
      MaterialButton locationPermission = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (locationPermission == null) {
        break missingId;
      }

      id = R.id.location_permission_image;
      // Cast to AppCompatImageView; a different view class under this id throws ClassCastException
      // here.
      AppCompatImageView locationPermissionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionImage == null) {
        break missingId;
      }

      id = R.id.location_permission_skip;
      MaterialTextView locationPermissionSkip = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionSkip == null) {
        break missingId;
      }

      // The root's ConstraintLayout cast happens at construction, after all lookups succeed.
      return new FragmentQuickTourLocationPageBinding((ConstraintLayout) rootView, header,
          locationPermission, locationPermissionImage, locationPermissionSkip);
    }
    // Reached only by breaking out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
