/*
 * Binds the view_chips_item layout in one of two shapes, recorded in classId. 0 is a LinearLayout
 * root holding a Button and is the shape bind returns. 1 is a ConstraintLayout root holding a
 * FragmentContainerView. Both root and btnChips are declared as Object, so getRoot casts the root
 * by classId, and callers reading btnChips must do the same. bind requires the single btn_chips
 * child and throws naming it if absent.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ViewChipsItemBinding implements ViewBinding {
  /**
   * 0 is set by the LinearLayout constructor and 1 by the ConstraintLayout constructor. getRoot
   * branches on it.
   */
  public final int classId;

  public final Object rootView;

  /**
   * A Button when classId is 0 and a FragmentContainerView when it is 1. Casting it to Button
   * without checking classId can throw ClassCastException.
   */
  public final Object btnChips;

  public ViewChipsItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnChips) {
    this.classId = 0;
    this.rootView = rootView;
    this.btnChips = btnChips;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A binding from bind has classId 0 and returns the LinearLayout. Any other value takes the
    // ConstraintLayout cast.
    switch (this.classId) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Builds the classId 1 shape. bind never calls it, so it is reached only by direct construction.
   */
  public ViewChipsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView btnChips) {
    this.classId = 1;
    this.rootView = rootView;
    this.btnChips = btnChips;
  }

  /**
   * Inflates and binds view_chips_item, giving classId 0.
   */
  @NonNull
  public static ViewChipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_chips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds view_chips_item: classId 0.
   */
  @NonNull
  public static ViewChipsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_chips;
      // Cast to Button. A FragmentContainerView at this ID would throw ClassCastException here,
      // because bind only builds the classId 0 shape.
      Button btnChips = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, which selects the first constructor and so classId 0.
      return new ViewChipsItemBinding((LinearLayout) rootView, btnChips);
    }
    // Turns the failing ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
