/*
 * Binds the image details layout R.layout.activity_image_details. It has two RecyclerViews, one
 * under rv_images and one under rv_images_preview, plus an included toolbar wrapped with
 * ToolbarDefaultBinding.bind. bind keeps every view it finds as a field, so there are no
 * check-only views, and getRoot returns the LinearLayout root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityImageDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Both RecyclerView fields share the same type. Only bind's argument order keeps this one tied
   * to rv_images_preview and not rv_images.
   */
  @NonNull
  public final RecyclerView rvImagesPreview;

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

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

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rv_images, rv_images_preview, toolbar, and a break leaves id on the first one
    // missing.
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_images_preview;
      RecyclerView rvImagesPreview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImagesPreview == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityImageDetailsBinding((LinearLayout) rootView, rvImages, rvImagesPreview,
          binding_toolbarActionbar);
    }
    // The readable resource name of the missing id is built into the message, for example one
    // ending in :id/rv_images_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
