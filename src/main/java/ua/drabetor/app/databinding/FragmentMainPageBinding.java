package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.drabetor.app.ui.views.PopularCategoryView;
import ua.drabetor.app.ui.views.game.GameCardDefault;

/**
 * Binding for the main page layout; holds the views a fragment reads or updates directly. Several
 * constructor arguments are accepted but not kept as fields, so they cannot be reached through
 * this object.
 */
public final class FragmentMainPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView bannerErrorAnimation;

  @NonNull
  public final TextView bannerErrorText;

  @NonNull
  public final FloatingActionButton btnUp;

  @NonNull
  public final TextView lastViewedTitle;

  @NonNull
  public final PopularCategoryView popularCategoryView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ViewPager2 rvBanners;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvLatestViewedDeals;

  @NonNull
  public final RecyclerView rvTopDeals;

  @NonNull
  public final NestedScrollView scrMainPage;

  /**
   * topDealsHeader and viewPromocodeFirst share the ViewCityItemBinding type, so each exposes its
   * own nested views through that binding rather than as plain views.
   */
  @NonNull
  public final ViewCityItemBinding topDealsHeader;

  /**
   * turnOnLocationBanner and viewTurnOnNotification are both ViewLoginFieldBinding instances;
   * swapping them in a call would still compile.
   */
  @NonNull
  public final ViewLoginFieldBinding turnOnLocationBanner;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final ViewCityItemBinding viewPromocodeFirst;

  @NonNull
  public final ViewLoginFieldBinding viewTurnOnNotification;

  /**
   * Arguments such as bannerError, gameCard, progress, the skeleton frames and the search images
   * are accepted only to fill the signature; none of them is stored, so code needing them must
   * find them through rootView.
   */
  public FragmentMainPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerError, @NonNull LottieAnimationView bannerErrorAnimation,
      @NonNull TextView bannerErrorText, @NonNull FloatingActionButton btnUp,
      @NonNull FrameLayout dealCreditStatus, @NonNull GameCardDefault gameCard,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSearchBg, @NonNull TextView lastViewedTitle,
      @NonNull LottieAnimationView progress, @NonNull PopularCategoryView popularCategoryView,
      @NonNull FrameLayout skeletonDeal, @NonNull FrameLayout skeletonDealCategory,
      @NonNull FrameLayout skeletonDealInShop, @NonNull FrameLayout skeletonLastViews,
      @NonNull RelativeLayout rlSearch, @NonNull ViewPager2 rvBanners,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvLatestViewedDeals,
      @NonNull RecyclerView rvTopDeals, @NonNull NestedScrollView scrMainPage,
      @NonNull ViewCityItemBinding topDealsHeader,
      @NonNull ViewLoginFieldBinding turnOnLocationBanner, @NonNull TextView txtSearch,
      @NonNull ViewCityItemBinding viewPromocodeFirst,
      @NonNull ViewLoginFieldBinding viewTurnOnNotification) {
    this.rootView = rootView;
    this.bannerErrorAnimation = bannerErrorAnimation;
    this.bannerErrorText = bannerErrorText;
    this.btnUp = btnUp;
    this.lastViewedTitle = lastViewedTitle;
    this.popularCategoryView = popularCategoryView;
    this.rlSearch = rlSearch;
    this.rvBanners = rvBanners;
    this.rvCategories = rvCategories;
    this.rvLatestViewedDeals = rvLatestViewedDeals;
    this.rvTopDeals = rvTopDeals;
    this.scrMainPage = scrMainPage;
    this.topDealsHeader = topDealsHeader;
    this.turnOnLocationBanner = turnOnLocationBanner;
    this.txtSearch = txtSearch;
    this.viewPromocodeFirst = viewPromocodeFirst;
    this.viewTurnOnNotification = viewTurnOnNotification;
  }

  /**
   * Returns the CoordinatorLayout passed in, which a fragment hands back as its content view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
