/*
 * Binds the review list layout, rooted in a LinearLayout with a send button, a reviews
 * RecyclerView, an androidx Toolbar and two text views. Both inflate overloads end in bind, which
 * checks the five children in order and keeps all but the header text as fields. The first missing
 * id is named in a NullPointerException.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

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
   * The header text is accepted so that bind demands it, but it is not kept; the other five
   * references become fields.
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

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters; when attachToParent is true it
    // must also be non-null for addView.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    int id;
    // The break exits with id set to the failing lookup; if btn_review_send exists and rv_reviews
    // does not, the exception names rv_reviews and no later id is checked.
    missingId: {
      id = R.id.btn_review_send;
      Button btnReviewSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReviewSend == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Here the toolbar id is cast straight to an androidx Toolbar and stored as that view,
      // unlike the layouts in this package where the same id is wrapped by ToolbarDefaultBinding.
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.txt_review_count;
      TextView txtReviewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      id = R.id.txt_review_header;
      TextView txtReviewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReviewHeader == null) {
        break missingId;
      }

      return new ActivityReviewListBinding((LinearLayout) rootView, btnReviewSend, rvReviews,
          toolbarActionbar, txtReviewCount, txtReviewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
