/*
 * Binds the layout_checkout_settings_method_section layout: a ConstraintLayout root whose
 * payment-type texts, start and end icons, change text and Lottie progress view are exposed as
 * fields. bind requires eight children in a fixed order. Two of them, payment_type_layout and
 * payment_type_hint, must be present but are not stored. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and then binds it. Any missing ID ends in a
 * NullPointerException naming that ID.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class LayoutCheckoutSettingsMethodSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentTypeEndIcon;

  @NonNull
  public final AppCompatImageView paymentTypeStartIcon;

  @NonNull
  public final MaterialTextView change;

  @NonNull
  public final MaterialTextView paymentTypeSubtitle;

  @NonNull
  public final MaterialTextView paymentTypeTitle;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * paymentTypeLayout and paymentTypeHint are not assigned to fields. Callers who need them must
   * look them up from the root.
   */
  public LayoutCheckoutSettingsMethodSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView change, @NonNull ConstraintLayout paymentTypeLayout,
      @NonNull AppCompatImageView paymentTypeEndIcon,
      @NonNull AppCompatImageView paymentTypeStartIcon,
      @NonNull MaterialTextView paymentTypeSubtitle, @NonNull MaterialTextView paymentTypeTitle,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView paymentTypeHint) {
    this.rootView = rootView;
    this.change = change;
    this.paymentTypeEndIcon = paymentTypeEndIcon;
    this.paymentTypeStartIcon = paymentTypeStartIcon;
    this.paymentTypeSubtitle = paymentTypeSubtitle;
    this.paymentTypeTitle = paymentTypeTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root that bind cast and passed in.
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSettingsMethodSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSettingsMethodSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached so that this root is what gets bound. Attaching happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.layout_checkout_settings_method_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSettingsMethodSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change;
      MaterialTextView change = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // The nested ConstraintLayout is required even though no field exposes it. Deleting it from
      // the XML makes bind throw here.
      id = R.id.payment_type_layout;
      ConstraintLayout paymentTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      // The end icon is looked up before the start icon. With both missing, the error names
      // payment_type_end_icon.
      id = R.id.payment_type_end_icon;
      AppCompatImageView paymentTypeEndIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeEndIcon == null) {
        break missingId;
      }

      id = R.id.payment_type_start_icon;
      AppCompatImageView paymentTypeStartIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeStartIcon == null) {
        break missingId;
      }

      id = R.id.payment_type_subtitle;
      MaterialTextView paymentTypeSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      MaterialTextView paymentTypeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      // This progress view is a LottieAnimationView, found by the shared R.id.progress name. The
      // lookup is scoped to this root, so only a view inside this layout is matched.
      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The hint is the last required child, and a layout missing only this view fails here.
      id = R.id.payment_type_hint;
      MaterialTextView paymentTypeHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which puts change before the layout
      // and icons.
      return new LayoutCheckoutSettingsMethodSectionBinding((ConstraintLayout) rootView, change,
          paymentTypeLayout, paymentTypeEndIcon, paymentTypeStartIcon, paymentTypeSubtitle,
          paymentTypeTitle, progress, paymentTypeHint);
    }
    // Builds a readable name from the ID that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
