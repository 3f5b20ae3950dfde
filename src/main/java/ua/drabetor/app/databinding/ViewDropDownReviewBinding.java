/*
 * Two layouts share this binding type, told apart by $r8$classId. Id 0 stores a LinearLayout root
 * with a Button, a LottieAnimationView, a RecyclerView and a TextView. Id 1 keeps its FrameLayout
 * root in btnReviewSend and a LinearLayout in rootView. getRoot returns rootView for id 0 and
 * casts btnReviewSend to FrameLayout for any other id.
 */
package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewDropDownReviewBinding implements ViewBinding {
  // Selects which layout this shared binding class represents.
  public final int $r8$classId;

  public final Object btnReviewSend;

  public final LinearLayout rootView;

  public final Object progress;

  public final TextView txtMoreReviews;

  public final Object reviewContainer;

  /**
   * Here reviewContainer receives a TextView, whereas id 0 stores a RecyclerView, so check
   * $r8$classId before casting it.
   */
  public ViewDropDownReviewBinding(FrameLayout btnReviewSend, LinearLayout rootView,
      View progress, TextView txtMoreReviews, TextView reviewContainer) {
    $r8$classId = 1;
    this.btnReviewSend = btnReviewSend;
    this.rootView = rootView;
    this.progress = progress;
    this.txtMoreReviews = txtMoreReviews;
    this.reviewContainer = reviewContainer;
  }

  @Override
  public View getRoot() {
    switch ($r8$classId) {
      case 0:
        return rootView;
      default:
        return (FrameLayout) btnReviewSend;
    }
  }

  public ViewDropDownReviewBinding(LinearLayout rootView, Button btnReviewSend,
      LottieAnimationView progress, RecyclerView reviewContainer, TextView txtMoreReviews) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.btnReviewSend = btnReviewSend;
    this.progress = progress;
    this.reviewContainer = reviewContainer;
    this.txtMoreReviews = txtMoreReviews;
  }
}
