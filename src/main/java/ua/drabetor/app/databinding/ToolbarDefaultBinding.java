package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root view is the Toolbar itself, with no other views bound.
 */
public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  public ToolbarDefaultBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
