package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Id 1 has an AppCompatTextView as root. Ids 0 and 2 have a LinearLayout root, and
 * supportCenterLabel holds a TextView or a RecyclerView.
 */
public final class ViewPokuponContactBinding implements ViewBinding {
  // Selects which layout this shared binding class represents.
  public final int $r8$classId;

  public final Object rootView;

  public final Object supportCenterLabel;

  public ViewPokuponContactBinding(AppCompatTextView rootView,
      AppCompatTextView supportCenterLabel) {
    $r8$classId = 1;
    this.rootView = rootView;
    this.supportCenterLabel = supportCenterLabel;
  }

  /**
   * Id 2 has no case of its own and falls to default, which uses the LinearLayout cast.
   */
  @Override
  public View getRoot() {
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
   * This casts to LinearLayout every time, so calling it with id 1 throws ClassCastException.
   */
  public LinearLayout getRoot_2() {
    switch ($r8$classId) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Here supportCenterLabel holds a RecyclerView and not a label.
   */
  public ViewPokuponContactBinding(LinearLayout rootView,
      RecyclerView supportCenterLabel) {
    $r8$classId = 2;
    this.rootView = rootView;
    this.supportCenterLabel = supportCenterLabel;
  }
}
