/*
 * Binds the views of the fragment_main_page layout to typed final fields. A caller gets an
 * instance from inflate, which inflates the layout and hands its root to bind, or from bind
 * directly on a root that is already inflated. bind looks up each required id in a fixed order
 * inside a labeled block and wraps four included layouts in ViewCityItemBinding or
 * ViewLoginFieldBinding objects. It then passes all of them to the constructor. If any lookup
 * returns null, control leaves the block and a NullPointerException naming that id is thrown, so
 * any instance that is returned was built only from views that were found.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.PopularCategoryView;
import ua.drabetor.app.ui.views.game.GameCardDefault;

/**
 * Every field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the one view tree it was bound to; binding a new tree means calling inflate or bind again.
 */
public final class FragmentMainPageBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to CoordinatorLayout in bind's return statement; a
   * layout whose top view is another class fails there with ClassCastException rather than with
   * the missing-id error.
   */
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

  /**
   * Typed ViewPager2, not RecyclerView, even though it shares the rv prefix with the three lists
   * that follow.
   */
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
   * Holds a nested binding rather than a View; bind builds it with ViewCityItemBinding.bind$5 from
   * the view found under R.id.top_deals_header.
   */
  @NonNull
  public final ViewCityItemBinding topDealsHeader;

  /**
   * Also a nested binding, of type ViewLoginFieldBinding, built with bind$3 from the view under
   * R.id.turn_on_location_banner; viewTurnOnNotification uses the same type but is built with
   * bind$4.
   */
  @NonNull
  public final ViewLoginFieldBinding turnOnLocationBanner;

  @NonNull
  public final TextView txtSearch;

  /**
   * Same type as topDealsHeader, but bind builds it with bind$6 instead of bind$5, so the two are
   * not interchangeable when editing bind.
   */
  @NonNull
  public final ViewCityItemBinding viewPromocodeFirst;

  @NonNull
  public final ViewLoginFieldBinding viewTurnOnNotification;

  /**
   * Parameters follow bind's lookup order. Several share a type (four FrameLayouts, three
   * RecyclerViews, two ViewCityItemBinding, two ViewLoginFieldBinding), so a swapped argument in
   * bind's return call would still compile and would put the wrong view in a field.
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
   * Returns the CoordinatorLayout given to the constructor; every other field was found below this
   * view by bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflated root has no container to resolve its
   * layout_ attributes against until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout params, then adds the
   * root when attachToParent is true; parent must be non-null in that case, or addView is called
   * on null and throws NullPointerException. Missing ids surface here too, because the result
   * comes from bind.
   */
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    // Adding by hand keeps root as the layout's own top view; inflating with attachToRoot true
    // would instead return parent, which bind could not cast to CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids from banner_error through view_turn_on_notification in the order written; the
   * first null ends the block. Example: if only R.id.btn_up is absent, the three banner lookups
   * succeed, id is left at R.id.btn_up, and the exception names btn_up rather than any later id.
   */
  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last attempted id when a break
    // skips past the return.
    int id;
    // Every break targets this label and the success path returns from inside it, so reaching the
    // code after the block can only mean a lookup came back null.
    missingId: {
      id = R.id.banner_error;
      // The cast applies to whatever view carries this id; a view of another class under the same
      // id throws ClassCastException, not the missing-id exception.
      LinearLayout bannerError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerError == null) {
        break missingId;
      }

      id = R.id.banner_error_animation;
      LottieAnimationView bannerErrorAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (bannerErrorAnimation == null) {
        break missingId;
      }

      id = R.id.banner_error_text;
      TextView bannerErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerErrorText == null) {
        break missingId;
      }

      id = R.id.btn_up;
      FloatingActionButton btnUp = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.deal_credit_status;
      FrameLayout dealCreditStatus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealCreditStatus == null) {
        break missingId;
      }

      id = R.id.game_card;
      GameCardDefault gameCard = (GameCardDefault) ViewBindings.findChildViewById(rootView, id);
      if (gameCard == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_search_bg;
      ImageView imgSearchBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBg == null) {
        break missingId;
      }

      id = R.id.last_viewed_title;
      TextView lastViewedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastViewedTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.popular_category_view;
      PopularCategoryView popularCategoryView = (PopularCategoryView) ViewBindings.findChildViewById(rootView, id);
      if (popularCategoryView == null) {
        break missingId;
      }

      id = R.id.skeleton_deal;
      FrameLayout skeletonDeal = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonDeal == null) {
        break missingId;
      }

      id = R.id.skeleton_deal_category;
      FrameLayout skeletonDealCategory = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonDealCategory == null) {
        break missingId;
      }

      id = R.id.skeleton_deal_in_shop;
      FrameLayout skeletonDealInShop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonDealInShop == null) {
        break missingId;
      }

      id = R.id.skeleton_last_views;
      FrameLayout skeletonLastViews = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonLastViews == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_banners;
      ViewPager2 rvBanners = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rvBanners == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_latest_viewed_deals;
      RecyclerView rvLatestViewedDeals = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLatestViewedDeals == null) {
        break missingId;
      }

      id = R.id.rv_top_deals;
      RecyclerView rvTopDeals = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopDeals == null) {
        break missingId;
      }

      id = R.id.scr_main_page;
      NestedScrollView scrMainPage = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrMainPage == null) {
        break missingId;
      }

      id = R.id.top_deals_header;
      // Looked up as a plain View; the null check has to come before bind$5 so the nested binding
      // is never built from an absent view.
      View topDealsHeader = ViewBindings.findChildViewById(rootView, id);
      if (topDealsHeader == null) {
        break missingId;
      }
      // Built right after its own null check; moving this call above the check would hand a
      // possible null to bind$5.
      ViewCityItemBinding binding_topDealsHeader = ViewCityItemBinding.bind$5(topDealsHeader);

      id = R.id.turn_on_location_banner;
      View turnOnLocationBanner = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocationBanner == null) {
        break missingId;
      }
      // The two ViewLoginFieldBinding values come from different methods, bind$3 here and bind$4
      // for view_turn_on_notification; keep each method paired with its id.
      ViewLoginFieldBinding binding_turnOnLocationBanner = ViewLoginFieldBinding.bind$3(turnOnLocationBanner);

      id = R.id.txt_search;
      TextView txtSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.view_promocode_first;
      View viewPromocodeFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewPromocodeFirst == null) {
        break missingId;
      }
      // Uses bind$6, unlike topDealsHeader's bind$5, although both produce ViewCityItemBinding.
      ViewCityItemBinding binding_viewPromocodeFirst = ViewCityItemBinding.bind$6(viewPromocodeFirst);

      id = R.id.view_turn_on_notification;
      View viewTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewTurnOnNotification == null) {
        break missingId;
      }
      ViewLoginFieldBinding binding_viewTurnOnNotification = ViewLoginFieldBinding.bind$4(viewTurnOnNotification);

      // Reached only when all lookups succeeded; the four included layouts are passed as their
      // nested bindings, not as raw Views.
      return new FragmentMainPageBinding((CoordinatorLayout) rootView, bannerError,
          bannerErrorAnimation, bannerErrorText, btnUp, dealCreditStatus, gameCard, imgSearch,
          imgSearchBg, lastViewedTitle, progress, popularCategoryView, skeletonDeal,
          skeletonDealCategory, skeletonDealInShop, skeletonLastViews, rlSearch, rvBanners,
          rvCategories, rvLatestViewedDeals, rvTopDeals, scrMainPage, binding_topDealsHeader,
          binding_turnOnLocationBanner, txtSearch, binding_viewPromocodeFirst,
          binding_viewTurnOnNotification);
    }
    // Runs only after a break; id is the first absent resource, and getResourceName gives its
    // package:type/entry form, for example ua.drabetor.app:id/btn_up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
