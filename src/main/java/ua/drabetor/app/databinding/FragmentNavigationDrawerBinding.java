/*
 * Binds the fragment_navigation_drawer layout, whose root is a LinearLayout, to a
 * LottieAnimationView and a RecyclerView. inflate hands the inflated root to bind, which requires
 * both ids and throws a NullPointerException naming the first one it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

/**
 * Both fields are final and non-null once construction succeeds, since bind constructs only after
 * both lookups pass.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView drawerProgress;

  @NonNull
  public final RecyclerView navigationView;

  public FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView drawerProgress, @NonNull RecyclerView navigationView) {
    this.rootView = rootView;
    this.drawerProgress = drawerProgress;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    // drawer_progress is checked before navigation_view, so if both are absent the exception names
    // drawer_progress.
    missingId: {
      id = R.id.drawer_progress;
      LottieAnimationView drawerProgress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (drawerProgress == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      RecyclerView navigationView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout with a different top view throws
      // ClassCastException at this point.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, drawerProgress,
          navigationView);
    }
    // Only reached through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
