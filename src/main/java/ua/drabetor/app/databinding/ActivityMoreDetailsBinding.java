package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * containerBuy is a nested ItemNavLevelBinding. Reach its views through that binding.
 */
public final class ActivityMoreDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemNavLevelBinding containerBuy;

  @NonNull
  public final TextView feedTextInfo;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * shadowTop2 and toolbarShadow are accepted but not stored.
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
}
