/*
 * Binds the view_categories_chips layout, a LinearLayout root containing one required RecyclerView
 * exposed as rvChips. inflate builds the tree detached, attaches it on request and then calls
 * bind. bind throws a NullPointerException naming rv_chips when the list cannot be found.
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

import ua.drabetor.app.R;

public final class ViewCategoriesChipsBinding implements ViewBinding {
  /**
   * The root view of this binding. For convenience, binding classes implement
   * {@link ViewBinding}
   * , but the root is always LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChips;

  /**
   * Stores the root and the list as given. bind has already rejected a missing list before calling
   * this.
   */
  public ViewCategoriesChipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChips) {
    this.rootView = rootView;
    this.rvChips = rvChips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoriesChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_categories_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoriesChipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. rv_chips is the resource name, and the field is rvChips.
      id = R.id.rv_chips;
      RecyclerView rvChips = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChips == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The RecyclerView is returned without an adapter, so
      // callers must set one.
      return new ViewCategoriesChipsBinding((LinearLayout) rootView, rvChips);
    }
    // Names the missing view by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
