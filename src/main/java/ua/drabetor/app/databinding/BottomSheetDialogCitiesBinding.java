/*
 * Binds the cities bottom sheet layout, rooted in a LinearLayout with a cities RecyclerView and a
 * title text. Both inflate overloads end in bind, which requires both children, keeps only the
 * RecyclerView as a field, and throws a NullPointerException naming the first missing id.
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

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class BottomSheetDialogCitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cities;

  /**
   * title is accepted so bind can insist on it, but only cities is stored.
   */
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

  @NonNull
  public static BottomSheetDialogCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because the root is attached with
    // addView afterwards instead of by the inflater.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCitiesBinding bind(@NonNull View rootView) {
    int id;
    // If cities is missing, the break happens at once with id at R.id.cities, and title is never
    // looked up.
    missingId: {
      id = R.id.cities;
      RecyclerView cities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetDialogCitiesBinding((LinearLayout) rootView, cities, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
