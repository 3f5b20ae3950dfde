package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the RecyclerView itself, so getRoot and rootView return that same list.
 */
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
}
