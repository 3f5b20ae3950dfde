/*
 * Binds the coupon list screen R.layout.activity_coupon_list. bind requires a ViewPager, a top
 * shadow view, a TabLayout and an included toolbar, in that order, and wraps the toolbar with
 * ToolbarDefaultBinding.bind. The binding exposes the pager, the tabs, the toolbar binding and the
 * RelativeLayout root from getRoot. The shadow is checked but not kept, and nothing here connects
 * the tabs to the pager.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.drabetor.app.R;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager pagerCoupons;

  @NonNull
  public final TabLayout tabStatuses;

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * topShadow sits between pagerCoupons and tabStatuses to follow bind's lookup order, and it is
   * not stored.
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

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. attachToParent then decides whether it is
    // added, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. For example, a missing
    // tab_statuses is reported only after pager_coupons and top_shadow were found.
    missingId: {
      id = R.id.pager_coupons;
      ViewPager pagerCoupons = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerCoupons == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tab_statuses;
      TabLayout tabStatuses = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabStatuses == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view is found, and this is the final step before
      // construction.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCouponListBinding((RelativeLayout) rootView, pagerCoupons, topShadow,
          tabStatuses, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
