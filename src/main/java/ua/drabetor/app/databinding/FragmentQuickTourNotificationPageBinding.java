package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the notification step of the quick tour. Only the permission button is kept;
 * notificationPermissionImage is a MaterialTextView despite its name.
 */
public final class FragmentQuickTourNotificationPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notificationPermission;

  public FragmentQuickTourNotificationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView notificationPermissionImage,
      @NonNull MaterialButton notificationPermission, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.notificationPermission = notificationPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
