/*
 * Binds the item_subway layout, a LinearLayout root holding a single required CheckBox. inflate
 * produces the unattached tree, adds it to the parent on request and delegates to bind, which
 * throws a NullPointerException naming chb_subway if the checkbox cannot be found.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ItemSubwayBinding implements ViewBinding {
  /**
   * The root view of this binding. For convenience, binding classes implement
   * {@link ViewBinding}
   * , but the root is always LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chbSubway;

  /**
   * Both arguments are stored as given. bind is the usual caller and has already checked that the
   * checkbox is non-null.
   */
  public ItemSubwayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbSubway) {
    this.rootView = rootView;
    this.chbSubway = chbSubway;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subway, parent, false);
    // Adding the view by hand keeps the inflated root as the value passed to bind. A null parent
    // with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. Its lookup decides between returning a binding and throwing.
      id = R.id.chb_subway;
      CheckBox chbSubway = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chbSubway == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException for any other root class.
      return new ItemSubwayBinding((LinearLayout) rootView, chbSubway);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
