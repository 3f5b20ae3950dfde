/*
 * Binds the checkout layout R.layout.activity_checkout. bind requires a FragmentContainerView
 * under navigation_graph_container and a PokuponToolbar under toolbar. The resulting object
 * exposes the LinearLayoutCompat root and the toolbar. The container must exist but is not kept as
 * a field.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;
import ua.drabetor.app.design.PokuponToolbar;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PokuponToolbar toolbar;

  /**
   * navigationGraphContainer is accepted and not stored. Code that needs it has to find it from
   * getRoot.
   */
  public ActivityCheckoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView navigationGraphContainer, @NonNull PokuponToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching waits for attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is container first, then toolbar. If both are missing, the error names
    // navigation_graph_container.
    missingId: {
      id = R.id.navigation_graph_container;
      FragmentContainerView navigationGraphContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navigationGraphContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast requires this id to name a PokuponToolbar or a subclass. A different view type
      // fails with ClassCastException, not the missing-view message.
      PokuponToolbar toolbar = (PokuponToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityCheckoutBinding((LinearLayoutCompat) rootView, navigationGraphContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
