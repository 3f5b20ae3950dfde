package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the city picker bottom sheet, exposing only the city list; the title is accepted but
 * not stored.
 */
public final class BottomSheetDialogCitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cities;

  public BottomSheetDialogCitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cities, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cities = cities;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
