/*
 * Binds the layout_checkout_settings_deal_price_section layout: a ConstraintLayout root with
 * amount and price texts and plus and minus icons exposed as fields. bind looks up six child IDs
 * in order, two of which (caption and label) must exist but are not stored. It throws a
 * NullPointerException naming the first missing ID. inflate creates the tree detached, attaches it
 * on request and then calls bind.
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

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class LayoutCheckoutSettingsDealPriceSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final AppCompatImageView minus;

  @NonNull
  public final AppCompatImageView plus;

  @NonNull
  public final MaterialTextView price;

  /**
   * caption and label are taken but not assigned to any field, so they can only be reached through
   * the root view. Removing them from the layout still makes bind throw.
   */
  public LayoutCheckoutSettingsDealPriceSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView caption,
      @NonNull AppCompatImageView minus, @NonNull AppCompatImageView plus,
      @NonNull MaterialTextView price, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.amount = amount;
    this.minus = minus;
    this.plus = plus;
    this.price = price;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Gives back the ConstraintLayout root unchanged.
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSettingsDealPriceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSettingsDealPriceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the layout root is what bind receives. The optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_checkout_settings_deal_price_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSettingsDealPriceSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // caption is checked right after amount. If both are missing, only amount is named in the
      // error.
      id = R.id.caption;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // minus and plus are looked up as AppCompatImageView. No click handling is set here, so the
      // owner wires them up.
      id = R.id.minus;
      AppCompatImageView minus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      AppCompatImageView plus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // label is looked up last. A layout lacking only this view passes the earlier checks and
      // fails at this point.
      id = R.id.label;
      MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and a different class throws
      // ClassCastException.
      return new LayoutCheckoutSettingsDealPriceSectionBinding((ConstraintLayout) rootView, amount,
          caption, minus, plus, price, label);
    }
    // getResourceName turns the stored integer into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
