package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the send review screen, keeping the inputs, photo list, rating, selector container
 * and toolbar.
 */
public final class ActivitySendReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final Spinner addressSelector;

  @NonNull
  public final ConstraintLayout btnSendReview;

  @NonNull
  public final TextInputLayout edtName;

  @NonNull
  public final TextInputLayout edtReview;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ConstraintLayout selectorContainer;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * The dropdown icon, rating title and the NestedScrollView named root are not stored; the
   * layout's root element is the LinearLayout rootView, not that scroll view.
   */
  public ActivitySendReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addPhoto, @NonNull Spinner addressSelector,
      @NonNull AppCompatImageView addressSelectorDropdown,
      @NonNull ConstraintLayout btnSendReview, @NonNull TextInputLayout edtName,
      @NonNull TextInputLayout edtReview, @NonNull RecyclerView photos, @NonNull RatingBar rating,
      @NonNull TextView ratingTitle, @NonNull NestedScrollView root,
      @NonNull ConstraintLayout selectorContainer, @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addressSelector = addressSelector;
    this.btnSendReview = btnSendReview;
    this.edtName = edtName;
    this.edtReview = edtReview;
    this.photos = photos;
    this.rating = rating;
    this.selectorContainer = selectorContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
