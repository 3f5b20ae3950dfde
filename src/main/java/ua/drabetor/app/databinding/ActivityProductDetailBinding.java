package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import ua.drabetor.app.ui.views.CouponCompanyDetails;
import ua.drabetor.app.ui.views.DropDownDescriptionView;
import ua.drabetor.app.ui.views.DropDownRecommendationsView;
import ua.drabetor.app.ui.views.DropDownReviewView;
import ua.drabetor.app.ui.views.deal.DealHeaderView;
import ua.drabetor.app.ui.views.deal.DealOptionsView;

/**
 * Binding for the deal detail screen. Six fields share the type DropDownDescriptionView, so only
 * the field name tells them apart.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnBuy is a ConstraintLayout, not a Button, so any click handling goes on the layout.
   */
  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final CouponCompanyDetails companyDetails;

  @NonNull
  public final DealHeaderView dealHeaderView;

  @NonNull
  public final DealOptionsView dealOptionsView;

  @NonNull
  public final DropDownDescriptionView dropDownCostIncluded;

  @NonNull
  public final DropDownDescriptionView dropDownCouponAdditionalCharges;

  @NonNull
  public final DropDownDescriptionView dropDownDescriptionView;

  @NonNull
  public final DropDownDescriptionView dropDownFeatureView;

  @NonNull
  public final DropDownReviewView dropDownReviewView;

  @NonNull
  public final DropDownDescriptionView dropDownServiceDescriptionView;

  @NonNull
  public final DropDownDescriptionView dropDownTerms;

  /**
   * errorGroup is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageView icFavorite;

  /**
   * pagerIndicator and pagerPhotos are exposed together so callers can attach the indicator to the
   * ViewPager2.
   */
  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 pagerPhotos;

  @NonNull
  public final DropDownRecommendationsView recommendationsView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView txtEndTime;

  /**
   * The constructor takes divider, loader, imgClock and containerEndTime but stores none of them.
   * Only txtEndTime is kept from the end time row.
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
    // All assignments go to final fields, so a field added here must also get an argument in the
    // constructor above.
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
}
