package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a chips row made of a LinearLayout that holds the rvChips RecyclerView.
 */
public final class ViewCategoriesChipsBinding implements ViewBinding {
  /**
   * The root view of this binding. For convenience, binding classes implement
   * {@link ViewBinding}
   * , but the root is always LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChips;

  /**
   * Both arguments are annotated non-null and are stored as given.
   */
  public ViewCategoriesChipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChips) {
    this.rootView = rootView;
    this.rvChips = rvChips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
