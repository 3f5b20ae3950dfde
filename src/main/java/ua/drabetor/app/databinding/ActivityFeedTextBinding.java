package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ua.drabetor.app.ui.views.LollipopFixedWebView;

/**
 * feedTextInfo is a LollipopFixedWebView, not a TextView like the field of the same name in
 * ActivityMoreDetailsBinding.
 */
public final class ActivityFeedTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LollipopFixedWebView feedTextInfo;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * toolbarShadow is accepted but not stored. Only the web view and the toolbar binding remain
   * reachable.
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
}
