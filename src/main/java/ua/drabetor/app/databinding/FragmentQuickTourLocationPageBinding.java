package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the location step of the quick tour. Only the permission button is stored; header,
 * image and skip text are dropped.
 */
public final class FragmentQuickTourLocationPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton locationPermission;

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
}
