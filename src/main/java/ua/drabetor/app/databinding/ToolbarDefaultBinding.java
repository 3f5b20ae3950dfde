/*
 * Wraps the toolbar_default layout, whose root is itself the Toolbar. bind only checks for null
 * and casts, with no child lookups. inflate builds the tree detached, attaches it on request and
 * then binds it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  public ToolbarDefaultBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the Toolbar itself and not the
    // parent.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // The binding keeps only the root, so a null root is rejected at once with a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be an androidx Toolbar. A framework Toolbar or any other class throws
    // ClassCastException here.
    return new ToolbarDefaultBinding((Toolbar) rootView);
  }
}
