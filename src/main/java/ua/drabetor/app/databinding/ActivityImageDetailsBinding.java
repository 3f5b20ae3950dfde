package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Two RecyclerViews are held: rvImages and rvImagesPreview.
 */
public final class ActivityImageDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvImagesPreview;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Every argument is stored. No view is dropped here.
   */
  public ActivityImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvImagesPreview,
      @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.rvImagesPreview = rvImagesPreview;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
