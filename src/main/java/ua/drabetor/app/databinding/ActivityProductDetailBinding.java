/*
 * Binds the deal detail screen R.layout.activity_product_detail. bind looks up each required
 * descendant in a fixed order: custom deal header and options views, a company details block, a
 * photo ViewPager2 with a ScrollingPagerIndicator, several DropDownDescriptionView sections, a
 * review section, recommendations, an error group, a loader and an end-time row. The toolbar here
 * is a plain AppCompat Toolbar, not a nested binding. Four found views (divider, loader, imgClock,
 * containerEndTime) must exist but are not kept, and the rest become fields around the
 * ConstraintLayout root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.CouponCompanyDetails;
import ua.drabetor.app.ui.views.DropDownDescriptionView;
import ua.drabetor.app.ui.views.DropDownRecommendationsView;
import ua.drabetor.app.ui.views.DropDownReviewView;
import ua.drabetor.app.ui.views.deal.DealHeaderView;
import ua.drabetor.app.ui.views.deal.DealOptionsView;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout, not a Button. The id btn_buy must name a ConstraintLayout in the layout,
   * or bind's cast fails.
   */
  @NonNull
  public final ConstraintLayout btnBuy;

  /**
   * Custom view type. bind casts the view under company_details to it, so the layout must declare
   * this class or a subclass.
   */
  @NonNull
  public final CouponCompanyDetails companyDetails;

  @NonNull
  public final DealHeaderView dealHeaderView;

  @NonNull
  public final DealOptionsView dealOptionsView;

  /**
   * Six fields share the DropDownDescriptionView type, and only the id each was found by tells
   * them apart. bind passes them in the fixed order the constructor expects.
   */
  @NonNull
  public final DropDownDescriptionView dropDownCostIncluded;

  @NonNull
  public final DropDownDescriptionView dropDownCouponAdditionalCharges;

  @NonNull
  public final DropDownDescriptionView dropDownDescriptionView;

  @NonNull
  public final DropDownDescriptionView dropDownFeatureView;

  /**
   * A separate custom type from the description sections, so the view under drop_down_review_view
   * must be a DropDownReviewView.
   */
  @NonNull
  public final DropDownReviewView dropDownReviewView;

  @NonNull
  public final DropDownDescriptionView dropDownServiceDescriptionView;

  @NonNull
  public final DropDownDescriptionView dropDownTerms;

  /**
   * ConstraintLayout Group, looked up like any view. bind requires it even though a Group is a
   * helper and not drawn content.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageView icFavorite;

  /**
   * Indicator from the scrollingpagerindicator library. This binding only holds it and does not
   * attach it to pagerPhotos.
   */
  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  /**
   * ViewPager2 for photos. Its adapter and the link to pagerIndicator are not set up by the
   * binding.
   */
  @NonNull
  public final ViewPager2 pagerPhotos;

  @NonNull
  public final DropDownRecommendationsView recommendationsView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Found and stored as a Toolbar directly. No nested binding wraps toolbar_actionbar on this
   * screen.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * The container_end_time row and the img_clock image around it are required by bind but not
   * stored, so only this text is reachable through the binding.
   */
  @NonNull
  public final TextView txtEndTime;

  /**
   * divider, loader, imgClock and containerEndTime are accepted and dropped. The parameter order,
   * including the six DropDownDescriptionView entries in a row, must match the call at the end of
   * bind, or sections are swapped without a compile error.
   */
  public ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBuy, @NonNull CouponCompanyDetails companyDetails,
      @NonNull DealHeaderView dealHeaderView, @NonNull DealOptionsView dealOptionsView,
      @NonNull View divider, @NonNull DropDownDescriptionView dropDownCostIncluded,
      @NonNull DropDownDescriptionView dropDownCouponAdditionalCharges,
      @NonNull DropDownDescriptionView dropDownDescriptionView,
      @NonNull DropDownDescriptionView dropDownFeatureView,
      @NonNull DropDownReviewView dropDownReviewView,
      @NonNull DropDownDescriptionView dropDownServiceDescriptionView,
      @NonNull DropDownDescriptionView dropDownTerms, @NonNull LottieAnimationView loader,
      @NonNull Group errorGroup, @NonNull TextView errorText,
      @NonNull AppCompatImageView icFavorite, @NonNull AppCompatImageView imgClock,
      @NonNull LinearLayout containerEndTime,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull ViewPager2 pagerPhotos,
      @NonNull DropDownRecommendationsView recommendationsView, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView txtEndTime) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.companyDetails = companyDetails;
    this.dealHeaderView = dealHeaderView;
    this.dealOptionsView = dealOptionsView;
    this.dropDownCostIncluded = dropDownCostIncluded;
    this.dropDownCouponAdditionalCharges = dropDownCouponAdditionalCharges;
    this.dropDownDescriptionView = dropDownDescriptionView;
    this.dropDownFeatureView = dropDownFeatureView;
    this.dropDownReviewView = dropDownReviewView;
    this.dropDownServiceDescriptionView = dropDownServiceDescriptionView;
    this.dropDownTerms = dropDownTerms;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.icFavorite = icFavorite;
    this.pagerIndicator = pagerIndicator;
    this.pagerPhotos = pagerPhotos;
    this.recommendationsView = recommendationsView;
    this.scrollView = scrollView;
    this.toolbarActionbar = toolbarActionbar;
    this.txtEndTime = txtEndTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. With attachToParent true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. The first null ends the block, and id names that view in
    // the error.
    missingId: {
      id = R.id.btn_buy;
      ConstraintLayout btnBuy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.company_details;
      CouponCompanyDetails companyDetails = (CouponCompanyDetails) ViewBindings.findChildViewById(rootView, id);
      if (companyDetails == null) {
        break missingId;
      }

      id = R.id.deal_header_view;
      DealHeaderView dealHeaderView = (DealHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (dealHeaderView == null) {
        break missingId;
      }

      id = R.id.deal_options_view;
      DealOptionsView dealOptionsView = (DealOptionsView) ViewBindings.findChildViewById(rootView, id);
      if (dealOptionsView == null) {
        break missingId;
      }

      // divider is a plain View lookup. It is not stored, but its absence still fails bind.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Each DropDownDescriptionView cast requires the layout to declare that class or a subclass
      // under the given id. Otherwise ClassCastException is thrown instead of the missing-view
      // message.
      id = R.id.drop_down_cost_included;
      DropDownDescriptionView dropDownCostIncluded = (DropDownDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownCostIncluded == null) {
        break missingId;
      }

      id = R.id.drop_down_coupon_additional_charges;
      DropDownDescriptionView dropDownCouponAdditionalCharges = (DropDownDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownCouponAdditionalCharges == null) {
        break missingId;
      }

      id = R.id.drop_down_description_view;
      DropDownDescriptionView dropDownDescriptionView = (DropDownDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownDescriptionView == null) {
        break missingId;
      }

      id = R.id.drop_down_feature_view;
      DropDownDescriptionView dropDownFeatureView = (DropDownDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownFeatureView == null) {
        break missingId;
      }

      id = R.id.drop_down_review_view;
      DropDownReviewView dropDownReviewView = (DropDownReviewView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownReviewView == null) {
        break missingId;
      }

      id = R.id.drop_down_service_description_view;
      DropDownDescriptionView dropDownServiceDescriptionView = (DropDownDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownServiceDescriptionView == null) {
        break missingId;
      }

      id = R.id.drop_down_terms;
      DropDownDescriptionView dropDownTerms = (DropDownDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownTerms == null) {
        break missingId;
      }

      // loader is checked between drop_down_terms and error_group but not stored. A missing loader
      // is reported before any error-state view is searched.
      id = R.id.loader;
      LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ic_favorite;
      AppCompatImageView icFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      // img_clock and the container_end_time row that follows are required only for presence.
      id = R.id.img_clock;
      AppCompatImageView imgClock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.container_end_time;
      LinearLayout containerEndTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEndTime == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The cast needs the library's ScrollingPagerIndicator class, or a subclass, under
      // pager_indicator.
      ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager_photos;
      ViewPager2 pagerPhotos = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerPhotos == null) {
        break missingId;
      }

      id = R.id.recommendations_view;
      DropDownRecommendationsView recommendationsView = (DropDownRecommendationsView) ViewBindings.findChildViewById(rootView, id);
      if (recommendationsView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, btnBuy, companyDetails,
          dealHeaderView, dealOptionsView, divider, dropDownCostIncluded,
          dropDownCouponAdditionalCharges, dropDownDescriptionView, dropDownFeatureView,
          dropDownReviewView, dropDownServiceDescriptionView, dropDownTerms, loader, errorGroup,
          errorText, icFavorite, imgClock, containerEndTime, pagerIndicator, pagerPhotos,
          recommendationsView, scrollView, toolbarActionbar, txtEndTime);
    }
    // Example: if txt_end_time is the only missing id, all earlier lookups pass, id equals
    // R.id.txt_end_time, and the thrown message names txt_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
