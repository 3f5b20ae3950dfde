/*
 * Binds the fragment_quick_tour_notification_page layout, a ConstraintLayout root, and keeps its
 * notification_permission button as a field. bind requires three ids and throws a
 * NullPointerException naming the first one it cannot find. inflate inflates the layout and calls
 * bind.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

/**
 * The one field is final and assigned in the constructor.
 */
public final class FragmentQuickTourNotificationPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notificationPermission;

  /**
   * notificationPermissionImage and title are both MaterialTextView, so their order in bind's
   * return call must be kept.
   */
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

  @NonNull
  public static FragmentQuickTourNotificationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentQuickTourNotificationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quick_tour_notification_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickTourNotificationPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_permission_image;
      // Cast to MaterialTextView, the class the layout must use under
      // R.id.notification_permission_image.
      MaterialTextView notificationPermissionImage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionImage == null) {
        break missingId;
      }

      id = R.id.notification_permission;
      MaterialButton notificationPermission = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermission == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here.
      return new FragmentQuickTourNotificationPageBinding((ConstraintLayout) rootView,
          notificationPermissionImage, notificationPermission, title);
    }
    // id still holds the failing lookup when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
