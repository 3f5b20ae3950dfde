package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a profile edit screen; only the progress animation and the included toolbar are
 * kept.
 */
public final class ActivityProfileEdit2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * The fragment container and the overlay are taken but not stored, so they are not reachable
   * through this binding.
   */
  public ActivityProfileEdit2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LottieAnimationView progress,
      @NonNull ToolbarDefaultBinding toolbarActionbar, @NonNull View overlay) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
