/*
 * Binds the layout_checkout_settings_deal_info_section layout: a ConstraintLayout root with an
 * image, a Lottie progress view and title and subtitle texts exposed as fields. bind requires five
 * child IDs, including a Barrier that is checked but not kept, and throws naming the first one
 * missing. inflate creates the tree detached, optionally adds it to the parent, and then binds it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class LayoutCheckoutSettingsDealInfoSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * barrier is accepted so that bind can insist it exists, but no field keeps it. Reaching it
   * later needs a findViewById on the root.
   */
  public LayoutCheckoutSettingsDealInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView image,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root that was passed into the constructor.
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSettingsDealInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSettingsDealInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached so that the layout root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.layout_checkout_settings_deal_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSettingsDealInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier lookup comes first, so a layout without it fails here before any displayed
      // view is checked.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The progress view is a LottieAnimationView. This only locates it, and playing the
      // animation is left to callers.
      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new LayoutCheckoutSettingsDealInfoSectionBinding((ConstraintLayout) rootView, barrier,
          image, progress, subtitle, title);
    }
    // Converts the integer ID left by the failed lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
