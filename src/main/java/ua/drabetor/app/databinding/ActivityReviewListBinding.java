package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the review list screen, keeping the send button, the list, the toolbar and the count
 * text.
 */
public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnReviewSend;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView txtReviewCount;

  /**
   * The review header text is a required argument but is not stored as a field.
   */
  public ActivityReviewListBinding(@NonNull LinearLayout rootView, @NonNull Button btnReviewSend,
      @NonNull RecyclerView rvReviews, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView txtReviewCount, @NonNull TextView txtReviewHeader) {
    this.rootView = rootView;
    this.btnReviewSend = btnReviewSend;
    this.rvReviews = rvReviews;
    this.toolbarActionbar = toolbarActionbar;
    this.txtReviewCount = txtReviewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
