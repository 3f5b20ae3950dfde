/*
 * Gives typed access to the profile edit layout, rooted in a ConstraintLayout. Both inflate
 * overloads end in bind, which requires four children: a FragmentContainerView, a Lottie progress
 * view, an included toolbar and a plain overlay view. bind wraps the toolbar in
 * ToolbarDefaultBinding and keeps only the progress view and the toolbar binding as fields. A
 * missing id throws a NullPointerException with that id's resource name.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

public final class ActivityProfileEdit2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * fragmentContainer and overlay are taken so bind can insist they exist, but they are not
   * stored; code needing them must find them through getRoot().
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

  @NonNull
  public static ActivityProfileEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; when it is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEdit2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // overlay is checked only after the toolbar has been found and ToolbarDefaultBinding.bind
      // has run, so if both the toolbar and the overlay are missing, the error names
      // toolbar_actionbar.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ActivityProfileEdit2Binding((ConstraintLayout) rootView, fragmentContainer,
          progress, binding_toolbarActionbar, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
