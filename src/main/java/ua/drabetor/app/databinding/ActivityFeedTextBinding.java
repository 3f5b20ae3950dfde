/*
 * Binds the text screen R.layout.activity_feed_text, whose main content is a LollipopFixedWebView
 * under feed_text_info. bind requires that web view, an included toolbar wrapped with
 * ToolbarDefaultBinding.bind, and a toolbar shadow. The shadow is dropped after the check, leaving
 * the LinearLayout root, the web view and the toolbar binding as fields.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.LollipopFixedWebView;

public final class ActivityFeedTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the custom web view class. The layout must declare it or a subclass under
   * feed_text_info, since bind casts to this type.
   */
  @NonNull
  public final LollipopFixedWebView feedTextInfo;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * toolbarShadow is accepted but not stored. Only bind's lookup makes it required.
   */
  public ActivityFeedTextBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView feedTextInfo, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.feedTextInfo = feedTextInfo;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.activity_feed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run web view, toolbar, shadow, and a break leaves id on the first one not found.
    missingId: {
      id = R.id.feed_text_info;
      LollipopFixedWebView feedTextInfo = (LollipopFixedWebView) ViewBindings.findChildViewById(rootView, id);
      if (feedTextInfo == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFeedTextBinding((LinearLayout) rootView, feedTextInfo,
          binding_toolbarActionbar, toolbarShadow);
    }
    // The resource name of the missing id becomes the message, for example one ending in
    // :id/toolbarShadow when only the shadow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
