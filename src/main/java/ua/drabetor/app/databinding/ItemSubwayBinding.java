package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list row whose only child view is the chbSubway checkbox.
 */
public final class ItemSubwayBinding implements ViewBinding {
  /**
   * The root view of this binding. For convenience, binding classes implement
   * {@link ViewBinding}
   * , but the root is always LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chbSubway;

  /**
   * Both arguments are annotated non-null and are stored as given.
   */
  public ItemSubwayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbSubway) {
    this.rootView = rootView;
    this.chbSubway = chbSubway;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
