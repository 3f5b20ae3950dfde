package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the navigation drawer; keeps a progress animation and the list that renders drawer
 * entries.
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
}
