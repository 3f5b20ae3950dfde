/*
 * Binds the fragment_purchase_methods layout, whose root is itself a RecyclerView and is its only
 * view reference. inflate inflates the layout and calls bind, which casts the root without any id
 * lookup.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.R;

public final class FragmentPurchaseMethodsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentPurchaseMethodsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true.
   */
  @NonNull
  public static FragmentPurchaseMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseMethodsBinding bind(@NonNull View rootView) {
    // No id lookup happens, so this never throws the missing-view exception; a root of another
    // class throws ClassCastException instead.
    return new FragmentPurchaseMethodsBinding((RecyclerView) rootView);
  }
}
