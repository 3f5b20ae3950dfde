/*
 * Binds the quick tour layout, rooted in a ConstraintLayout, and exposes a close image, a finish
 * MaterialButton, a TabLayout and a ViewPager2 as fields. Both inflate overloads end in bind,
 * which looks up those four children in order and builds the binding, or throws a
 * NullPointerException naming the first absent id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ua.drabetor.app.R;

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

  @NonNull
  public static ActivityQuickTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so layout parameters come from parent when it is
    // non-null; addView then attaches the root only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickTourBinding bind(@NonNull View rootView) {
    int id;
    // id always records the current lookup; with close and finish present and indicators absent,
    // the block exits with id equal to R.id.indicators, and its resource name goes into the
    // exception text.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.indicators;
      TabLayout indicators = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.quick_tour;
      ViewPager2 quickTour = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (quickTour == null) {
        break missingId;
      }

      // Each cast before this point must match the layout's view type for its id, and the root
      // must be a ConstraintLayout, or a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityQuickTourBinding((ConstraintLayout) rootView, close, finish, indicators,
          quickTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
