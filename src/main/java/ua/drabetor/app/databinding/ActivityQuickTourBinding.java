package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the quick tour screen; every view passed in is kept as a field.
 */
public final class ActivityQuickTourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton finish;

  @NonNull
  public final TabLayout indicators;

  @NonNull
  public final ViewPager2 quickTour;

  /**
   * The tab layout sits beside the pager, so any connection between the two has to be made by the
   * caller.
   */
  public ActivityQuickTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull MaterialButton finish,
      @NonNull TabLayout indicators, @NonNull ViewPager2 quickTour) {
    this.rootView = rootView;
    this.close = close;
    this.finish = finish;
    this.indicators = indicators;
    this.quickTour = quickTour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
