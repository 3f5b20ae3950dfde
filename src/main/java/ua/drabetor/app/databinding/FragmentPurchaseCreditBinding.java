package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the credit purchase option: a list and a message text inside a LinearLayout root.
 */
public final class FragmentPurchaseCreditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView message;

  public FragmentPurchaseCreditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.list = list;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
