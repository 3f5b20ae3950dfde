/*
 * Three layouts share this binding type's two fields, with $r8$classId recording which constructor
 * ran. Id 0 is view_pokupon_contact, with a LinearLayout root and a TextView label. Id 1 stores
 * AppCompatTextView views in both fields, and id 2 stores a LinearLayout root and a RecyclerView.
 * Only view_pokupon_contact has inflate and bind here, and getRoot casts rootView according to the
 * id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ViewPokuponContactBinding implements ViewBinding {
  // Selects which layout this shared binding class represents.
  public final int $r8$classId;

  public final Object rootView;

  /**
   * Holds a TextView for ids 0 and 1 but a RecyclerView for id 2, so cast it only after checking
   * $r8$classId.
   */
  public final Object supportCenterLabel;

  public ViewPokuponContactBinding(AppCompatTextView rootView,
      AppCompatTextView supportCenterLabel) {
    $r8$classId = 1;
    this.rootView = rootView;
    this.supportCenterLabel = supportCenterLabel;
  }

  @Override
  public View getRoot() {
    // Ids 0 and 2 return the LinearLayout root through getRoot_2.
    switch ($r8$classId) {
      case 0:
        return getRoot_2();
      case 1:
        return (AppCompatTextView) rootView;
      default:
        return getRoot_2();
    }
  }

  public ViewPokuponContactBinding(LinearLayout rootView,
      TextView supportCenterLabel) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.supportCenterLabel = supportCenterLabel;
  }

  /**
   * Both branches cast to LinearLayout, which holds for ids 0 and 2 and would throw
   * ClassCastException for id 1.
   */
  public LinearLayout getRoot_2() {
    switch ($r8$classId) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public ViewPokuponContactBinding(LinearLayout rootView,
      RecyclerView supportCenterLabel) {
    $r8$classId = 2;
    this.rootView = rootView;
    this.supportCenterLabel = supportCenterLabel;
  }

  /**
   * Inflates and binds view_pokupon_contact, giving id 0.
   */
  @NonNull
  public static ViewPokuponContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPokuponContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_pokupon_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds view_pokupon_contact: id 0.
   */
  @NonNull
  public static ViewPokuponContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // support_center_label is the only required child; if it is absent the exception names it.
      id = R.id.support_center_label;
      TextView supportCenterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportCenterLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the cast in getRoot_2 for id 0.
      return new ViewPokuponContactBinding((LinearLayout) rootView, supportCenterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
