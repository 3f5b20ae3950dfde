package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The pager and the tabs are exposed together so callers can link them. topShadow is accepted in
 * the constructor but not stored.
 */
public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager pagerCoupons;

  @NonNull
  public final TabLayout tabStatuses;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Arguments arrive in layout order, with topShadow between the pager and the tabs, so positional
   * callers must keep that order.
   */
  public ActivityCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pagerCoupons, @NonNull View topShadow, @NonNull TabLayout tabStatuses,
      @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.pagerCoupons = pagerCoupons;
    this.tabStatuses = tabStatuses;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
