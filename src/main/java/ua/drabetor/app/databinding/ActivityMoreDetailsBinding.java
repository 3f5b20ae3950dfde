/*
 * Binds R.layout.activity_more_details. The buy block under container_buy is assembled in place
 * into an ItemNavLevelBinding from five views found inside it. bind then requires a feed text
 * view, a top shadow, an included toolbar wrapped with ToolbarDefaultBinding.bind, and a toolbar
 * shadow. The buy block binding, the text view and the toolbar binding are kept as fields around
 * the RelativeLayout root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityMoreDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An ItemNavLevelBinding built field by field in bind, with the container_buy view cast to
   * LinearLayout as its first argument.
   */
  @NonNull
  public final ItemNavLevelBinding containerBuy;

  @NonNull
  public final TextView feedTextInfo;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * shadowTop2 and toolbarShadow are accepted but not stored, so only bind's lookups make them
   * required.
   */
  public ActivityMoreDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemNavLevelBinding containerBuy, @NonNull TextView feedTextInfo,
      @NonNull View shadowTop2, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.containerBuy = containerBuy;
    this.feedTextInfo = feedTextInfo;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching requires attachToParent true
    // and a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_buy;
      View containerBuy = ViewBindings.findChildViewById(rootView, id);
      if (containerBuy == null) {
        break missingId;
      }

      // Searches now start from containerBuy, so buttonBuy and the next four ids must be
      // descendants of that block. The same ids elsewhere in the layout do not count.
      id = R.id.buttonBuy;
      Button buttonBuy = (Button) ViewBindings.findChildViewById(containerBuy, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.expanded;
      ImageView expanded = (ImageView) ViewBindings.findChildViewById(containerBuy, id);
      if (expanded == null) {
        break missingId;
      }

      id = R.id.textOldPrice;
      TextView textOldPrice = (TextView) ViewBindings.findChildViewById(containerBuy, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = (TextView) ViewBindings.findChildViewById(containerBuy, id);
      if (textPrice == null) {
        break missingId;
      }

      // The view under image is cast to TextView, so the layout must declare a TextView or a
      // subclass for that id.
      id = R.id.image;
      TextView image = (TextView) ViewBindings.findChildViewById(containerBuy, id);
      if (image == null) {
        break missingId;
      }
      // containerBuy is cast to LinearLayout only here, after its children are found. A different
      // container type fails with ClassCastException instead of the missing-view message.
      ItemNavLevelBinding binding_containerBuy = new ItemNavLevelBinding(
          (LinearLayout) containerBuy, buttonBuy, expanded, textOldPrice, textPrice, image);

      // Lookups return to rootView for the remaining ids.
      id = R.id.feed_text_info;
      TextView feedTextInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedTextInfo == null) {
        break missingId;
      }

      id = R.id.shadow_top2;
      View shadowTop2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMoreDetailsBinding((RelativeLayout) rootView, binding_containerBuy,
          feedTextInfo, shadowTop2, binding_toolbarActionbar, toolbarShadow);
    }
    // A missing child of the buy block is named the same way as a top-level id, for example a
    // message ending in :id/textPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
