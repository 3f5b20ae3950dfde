package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a purchase-method row: a header with an icon and title, a card list with a
 * count, and edit and add-card controls.
 */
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
   * All arguments are annotated non-null. The constructor only stores them and performs no lookup
   * or check.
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
    // Always the LinearLayout passed to the constructor.
    return rootView;
  }

}
