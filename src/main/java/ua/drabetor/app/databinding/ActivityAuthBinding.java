/*
 * Binds the auth-screen layout R.layout.activity_auth. inflate builds the tree and passes its root
 * to bind, which finds the logo image, the navigation host container, the Lottie progress view and
 * the MaterialToolbar by id, in that order. Only progress and toolbar are kept as fields,
 * alongside the ConstraintLayout root that getRoot returns. The logo and host container are still
 * looked up, so their absence makes bind throw.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import ua.drabetor.app.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * imageLogo and navHostFragment are received but not stored. Only bind's lookups make them
   * required.
   */
  public ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLogo, @NonNull FragmentContainerView navHostFragment,
      @NonNull LottieAnimationView progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the optional parent only supplies layout parameters. With attachToParent true
    // the root is added to it afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the labeled block with id still set to that lookup's
    // id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.image_logo;
      AppCompatImageView imageLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast needs the view under this id to be a MaterialToolbar or a subclass. Another type
      // fails with ClassCastException instead of the missing-view exception.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, imageLogo, navHostFragment,
          progress, toolbar);
    }
    // getResourceName turns the int id into a readable name for the exception. For example, a
    // missing toolbar gives a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
