/*
 * Gives typed access to the product option layout, rooted in a LinearLayout, and keeps all five of
 * its required children as fields: the buy button, the options RecyclerView, the toolbar and two
 * text views. inflate is the only factory. It inflates without a parent, finds each child by id in
 * order and builds the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityProductOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RecyclerView listOptions;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView txtOptionsCount;

  @NonNull
  public final TextView txtReviewHeader;

  public ActivityProductOptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull RecyclerView listOptions, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView txtOptionsCount, @NonNull TextView txtReviewHeader) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.listOptions = listOptions;
    this.toolbarActionbar = toolbarActionbar;
    this.txtOptionsCount = txtOptionsCount;
    this.txtReviewHeader = txtReviewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller attaches getRoot()
    // itself.
    View rootView = inflater.inflate(R.layout.activity_product_option, null, false);
    int id;
    // Every check stores its id first; with btn_buy present but listOptions absent, the break
    // leaves id at R.id.listOptions and the thrown message ends with that resource's full name.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.listOptions;
      RecyclerView listOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.txt_options_count;
      TextView txtOptionsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOptionsCount == null) {
        break missingId;
      }

      id = R.id.txt_review_header;
      TextView txtReviewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReviewHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityProductOptionBinding((LinearLayout) rootView, btnBuy, listOptions,
          toolbarActionbar, txtOptionsCount, txtReviewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
