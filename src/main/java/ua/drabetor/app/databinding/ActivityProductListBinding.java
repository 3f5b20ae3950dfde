/*
 * Gives typed access to the product list layout, whose root must be a RelativeLayout. The static
 * inflate method inflates that layout with no parent, checks five required child ids in a fixed
 * order and hands the views to the constructor. The constructor keeps the root, the coin count
 * container, the toolbar and the coin count text as public fields. A missing id stops the checks
 * and throws a NullPointerException carrying that id's resource name.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlCoinCountContainer;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView tvCoinCount;

  public ActivityProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout productListContainer, @NonNull LinearLayout rlCoinCountContainer,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView tvCoinCount,
      @NonNull ImageView tvCoinLabel) {
    this.rootView = rootView;
    this.rlCoinCountContainer = rlCoinCountContainer;
    this.toolbarActionbar = toolbarActionbar;
    this.tvCoinCount = tvCoinCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached, and its own layout_ attributes are not
    // turned into layout parameters here.
    View rootView = inflater.inflate(R.layout.activity_product_list, null, false);
    int id;
    // id is set before every lookup, so breaking out leaves it on the first id not found; if only
    // the toolbar is absent, the first two checks pass and the message ends with a name of the
    // form package:id/toolbar_actionbar.
    missingId: {
      id = R.id.productListContainer;
      FrameLayout productListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productListContainer == null) {
        break missingId;
      }

      id = R.id.rlCoinCountContainer;
      LinearLayout rlCoinCountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCoinCountContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvCoinLabel;
      ImageView tvCoinLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinLabel == null) {
        break missingId;
      }

      return new ActivityProductListBinding((RelativeLayout) rootView, productListContainer,
          rlCoinCountContainer, toolbarActionbar, tvCoinCount, tvCoinLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
