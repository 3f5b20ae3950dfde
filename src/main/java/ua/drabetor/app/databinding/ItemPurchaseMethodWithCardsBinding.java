/*
 * Binds the item_purchase_method_with_cards layout: a LinearLayout root whose header row, card
 * list and add and edit controls are exposed as typed final fields. inflate creates the tree
 * without attaching it, optionally adds it to the given parent, and then calls bind. bind resolves
 * each of the eight child IDs in turn and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ItemPurchaseMethodWithCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addCard;

  @NonNull
  public final MaterialTextView cardsCount;

  @NonNull
  public final Button editDone;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /**
   * The parameter order (addCard, cards, cardsCount, …) differs from the field declaration order.
   * Match arguments by name, as bind does, not by position against the fields.
   */
  public ItemPurchaseMethodWithCardsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addCard, @NonNull RecyclerView cards,
      @NonNull MaterialTextView cardsCount, @NonNull Button editDone,
      @NonNull AppCompatImageView editIcon, @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.cards = cards;
    this.cardsCount = cardsCount;
    this.editDone = editDone;
    this.editIcon = editIcon;
    this.header = header;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root. It is the same object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemPurchaseMethodWithCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseMethodWithCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root and not the parent.
    // Adding to the parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_method_with_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseMethodWithCardsBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.add_card;
      MaterialTextView addCard = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      // The RecyclerView is only located here. No adapter or layout manager is set, so callers
      // must configure it before the list shows anything.
      id = R.id.cards;
      RecyclerView cards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.cards_count;
      MaterialTextView cardsCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardsCount == null) {
        break missingId;
      }

      // Looked up as a plain Button. If the layout declares a subclass the cast still succeeds,
      // and an unrelated view class would throw ClassCastException.
      id = R.id.edit_done;
      Button editDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editDone == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatImageView editIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding is returned.
      return new ItemPurchaseMethodWithCardsBinding((LinearLayout) rootView, addCard, cards,
          cardsCount, editDone, editIcon, header, icon, title);
    }
    // Only reached after a break. The resource name makes the message readable, for example one
    // ending in id/edit_icon when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
