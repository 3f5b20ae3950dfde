/*
 * Gives typed access to the child views of the item_product_option layout so callers do not repeat
 * ID lookups. A binding is built in one of two shapes, and classId records which: 0 for a
 * ConstraintLayout root with MaterialTextView children, 1 for a FrameLayout root holding card,
 * linear-layout, image and plain text views. Most fields are declared as Object so that both
 * shapes fit, so callers cast them according to classId. inflate builds the tree unattached, adds
 * it to the parent only on request, then passes it to bind, which resolves every required child
 * and builds the classId 0 shape or throws with the first missing ID.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ItemProductOptionBinding implements ViewBinding {
  /**
   * Chooses the root cast in getRoot. The ConstraintLayout constructor sets 0 and the FrameLayout
   * constructor sets 1. bind only ever produces 0.
   */
  public final int classId;

  /**
   * Stored as Object because the two constructors supply different root classes. getRoot is the
   * typed way to read it.
   */
  public final Object rootView;

  public final Object itemContainer;

  public final Object radioSelected;

  /**
   * Typed as plain View because both constructors pass a View here.
   */
  public final View separator;

  public final Object textBuyCount;

  /**
   * Typed as MaterialTextView because both constructors pass that class here, so it needs no cast
   * in either shape.
   */
  public final MaterialTextView discount;

  public final Object textName;

  public final Object textOldPrice;

  public final Object textPrice;

  public final Object txtGroupTitle;

  /**
   * The classId 0 shape, and the one bind returns. Every argument is stored in the field of the
   * same name.
   */
  public ItemProductOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView discount, @NonNull ConstraintLayout itemContainer,
      @NonNull AppCompatImageView radioSelected, @NonNull View separator,
      @NonNull MaterialTextView textBuyCount, @NonNull MaterialTextView textName,
      @NonNull MaterialTextView textOldPrice, @NonNull MaterialTextView textPrice,
      @NonNull MaterialTextView txtGroupTitle) {
    this.classId = 0;
    this.rootView = rootView;
    this.discount = discount;
    this.itemContainer = itemContainer;
    this.radioSelected = radioSelected;
    this.separator = separator;
    this.textBuyCount = textBuyCount;
    this.textName = textName;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.txtGroupTitle = txtGroupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any value other than 0 falls to the FrameLayout cast. With the two constructors that case is
    // 1. The cast matches the class the chosen constructor accepted, so it does not fail for
    // objects built here.
    switch (this.classId) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * The classId 1 shape. Field names do not follow the view classes here: textName holds an
   * ImageView, radioSelected and txtGroupTitle hold TextViews, and textPrice holds a plain View.
   * Code reading these fields must check classId before casting.
   */
  public ItemProductOptionBinding(@NonNull FrameLayout rootView, @NonNull CardView itemContainer,
      @NonNull View separator, @NonNull LinearLayout textBuyCount,
      @NonNull MaterialTextView discount, @NonNull ImageView textName,
      @NonNull LinearLayout textOldPrice, @NonNull View textPrice,
      @NonNull TextView txtGroupTitle, @NonNull TextView radioSelected) {
    this.classId = 1;
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.separator = separator;
    this.textBuyCount = textBuyCount;
    this.discount = discount;
    this.textName = textName;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.txtGroupTitle = txtGroupTitle;
    this.radioSelected = radioSelected;
  }

  /**
   * Inflates and binds item_product_option, giving classId 0.
   */
  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from XML may be ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself rather
    // than the parent, which bind needs. Attaching is then done by hand. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds item_product_option: classId 0.
   */
  @NonNull
  public static ItemProductOptionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every null lookup breaks out of this block past the return and reaches the throw below.
    // Lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.discount;
      MaterialTextView discount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      AppCompatImageView radioSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = (View) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textBuyCount;
      MaterialTextView textBuyCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBuyCount == null) {
        break missingId;
      }

      id = R.id.textName;
      MaterialTextView textName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textOldPrice;
      MaterialTextView textOldPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      MaterialTextView textPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.txtGroupTitle;
      MaterialTextView txtGroupTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGroupTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another class.
      return new ItemProductOptionBinding((ConstraintLayout) rootView, discount, itemContainer,
          radioSelected, separator, textBuyCount, textName, textOldPrice, textPrice, txtGroupTitle);
    }
    // Converts the numeric ID to its full resource name (package:type/entry), so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
