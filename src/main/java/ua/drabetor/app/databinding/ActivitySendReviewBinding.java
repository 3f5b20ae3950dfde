/*
 * Binds the send review layout, rooted in a LinearLayout. The layout has an add photo button, an
 * address Spinner with its dropdown image, a ConstraintLayout with id btn_send_review, two
 * TextInputLayouts, a photos RecyclerView, a RatingBar, a rating title, a NestedScrollView, a
 * selector container and an included toolbar. Both inflate overloads end in bind, which checks
 * twelve child ids in order, wraps the toolbar in ToolbarDefaultBinding and keeps nine of them as
 * fields. The dropdown image, the rating title and the scroll view must exist but are not stored.
 * A missing id throws a NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.drabetor.app.R;

public final class ActivitySendReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final Spinner addressSelector;

  /**
   * btnSendReview is typed as ConstraintLayout, not Button, matching the type bind casts the
   * btn_send_review view to.
   */
  @NonNull
  public final ConstraintLayout btnSendReview;

  /**
   * edtName and edtReview are TextInputLayout wrappers; the typed text lives in the edit text they
   * contain, reachable through getEditText, which returns null if the layout has none.
   */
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
   * Thirteen references arrive, the root and twelve children, and ten are stored; the call in bind
   * matches this order, so both change together.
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

  @NonNull
  public static ActivitySendReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters while attaching stays with addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before testing; if rating is missing, the first seven ids have
    // passed, id stays at R.id.rating, and the exception names rating even when root or the
    // toolbar is also absent.
    missingId: {
      id = R.id.add_photo;
      MaterialButton addPhoto = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.address_selector;
      Spinner addressSelector = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (addressSelector == null) {
        break missingId;
      }

      id = R.id.address_selector_dropdown;
      AppCompatImageView addressSelectorDropdown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorDropdown == null) {
        break missingId;
      }

      id = R.id.btn_send_review;
      ConstraintLayout btnSendReview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSendReview == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputLayout edtName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_review;
      TextInputLayout edtReview = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (edtReview == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so R.id.root must belong to a
      // descendant NestedScrollView, not to the LinearLayout returned by getRoot().
      id = R.id.root;
      NestedScrollView root = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.selector_container;
      ConstraintLayout selectorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind runs last, only after the eleven other children are found, so
      // an error from it appears only when the rest of the layout is complete.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      return new ActivitySendReviewBinding((LinearLayout) rootView, addPhoto, addressSelector,
          addressSelectorDropdown, btnSendReview, edtName, edtReview, photos, rating, ratingTitle,
          root, selectorContainer, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
