/*
 * Binds the search layout, rooted in a ConstraintLayout that holds an app bar, a search input with
 * its icons, category tabs, a keyword RecyclerView, FrameLayouts with list, map, location and
 * search list ids, three Lottie views and several message texts. Both inflate overloads end in
 * bind, which checks twenty-two child ids in a fixed order and passes them to the constructor.
 * Seventeen become public fields; the app bar, the controls layout, the location text, the search
 * icon and the search list container must exist but are not stored. The first missing id throws a
 * NullPointerException with its resource name.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ua.drabetor.app.R;

/**
 * Fields are final and set only by the constructor, so one instance always refers to the single
 * view tree it was bound to.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView errorAnimation;

  /**
   * fakeFocus is typed as a plain View and found without a cast, so any widget type under
   * fake_focus satisfies bind.
   */
  @NonNull
  public final View fakeFocus;

  @NonNull
  public final RecyclerView keywordRecycler;

  /**
   * listFragmentContainer, locationPanel and mapFragmentContainer are cast to FrameLayout in bind,
   * so the layout must use that class or a subclass for those ids.
   */
  @NonNull
  public final FrameLayout listFragmentContainer;

  @NonNull
  public final FrameLayout locationPanel;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  /**
   * progress, searchAnimation and errorAnimation are three separate LottieAnimationView fields
   * with distinct ids; bind checks them in the order error_animation, progress, search_animation.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final LottieAnimationView searchAnimation;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchInputBack;

  @NonNull
  public final Button searchListButton;

  @NonNull
  public final TextView searchListMessage;

  @NonNull
  public final LinearLayout searchResultPanel;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final TextView titleCity;

  /**
   * Twenty-three references arrive and eighteen are stored, the root plus seventeen children; bind
   * passes arguments in exactly this order, so a new view must be inserted at the matching
   * position in both places.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout controls, @NonNull TextView emptyText,
      @NonNull LottieAnimationView errorAnimation, @NonNull View fakeFocus,
      @NonNull RecyclerView keywordRecycler, @NonNull FrameLayout listFragmentContainer,
      @NonNull FrameLayout locationPanel, @NonNull TextView locationText,
      @NonNull FrameLayout mapFragmentContainer, @NonNull LottieAnimationView progress,
      @NonNull LottieAnimationView searchAnimation, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput,
      @NonNull ImageView searchInputBack, @NonNull FrameLayout searchListContainer,
      @NonNull Button searchListButton, @NonNull TextView searchListMessage,
      @NonNull LinearLayout searchResultPanel, @NonNull TabLayout tabCategories,
      @NonNull TextView titleCity) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorAnimation = errorAnimation;
    this.fakeFocus = fakeFocus;
    this.keywordRecycler = keywordRecycler;
    this.listFragmentContainer = listFragmentContainer;
    this.locationPanel = locationPanel;
    this.mapFragmentContainer = mapFragmentContainer;
    this.progress = progress;
    this.searchAnimation = searchAnimation;
    this.searchClear = searchClear;
    this.searchInput = searchInput;
    this.searchInputBack = searchInputBack;
    this.searchListButton = searchListButton;
    this.searchListMessage = searchListMessage;
    this.searchResultPanel = searchResultPanel;
    this.tabCategories = tabCategories;
    this.titleCity = titleCity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters but false for attaching, and addView below attaches
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from app_bar down to title_city, each first storing its id. If only search_icon
    // and title_city are missing, the first thirteen checks pass, the fourteenth breaks at
    // search_icon, and the exception names search_icon while title_city is never looked up.
    missingId: {
      id = R.id.app_bar;
      // AppBarLayout and TabLayout come from the Material Components library; the casts require
      // those classes or subclasses under app_bar and tab_categories.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_animation;
      LottieAnimationView errorAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.fake_focus;
      View fakeFocus = ViewBindings.findChildViewById(rootView, id);
      if (fakeFocus == null) {
        break missingId;
      }

      id = R.id.keyword_recycler;
      RecyclerView keywordRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRecycler == null) {
        break missingId;
      }

      id = R.id.list_fragment_container;
      FrameLayout listFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listFragmentContainer == null) {
        break missingId;
      }

      id = R.id.location_panel;
      FrameLayout locationPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationPanel == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_animation;
      LottieAnimationView searchAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (searchAnimation == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      // search_input is cast to EditText, so a TextInputLayout or other wrapper under that id
      // would throw ClassCastException; the id must sit on the edit text itself.
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_back;
      ImageView searchInputBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchInputBack == null) {
        break missingId;
      }

      // search_list_container is checked before search_list_button and search_list_message, so it
      // is reported first when several of these are missing.
      id = R.id.search_list_container;
      FrameLayout searchListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchListContainer == null) {
        break missingId;
      }

      id = R.id.search_list_button;
      Button searchListButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchListButton == null) {
        break missingId;
      }

      id = R.id.search_list_message;
      TextView searchListMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchListMessage == null) {
        break missingId;
      }

      id = R.id.search_result_panel;
      LinearLayout searchResultPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultPanel == null) {
        break missingId;
      }

      id = R.id.tab_categories;
      TabLayout tabCategories = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      id = R.id.title_city;
      TextView titleCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCity == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ActivitySearchBinding((ConstraintLayout) rootView, appBar, controls, emptyText,
          errorAnimation, fakeFocus, keywordRecycler, listFragmentContainer, locationPanel,
          locationText, mapFragmentContainer, progress, searchAnimation, searchClear, searchIcon,
          searchInput, searchInputBack, searchListContainer, searchListButton, searchListMessage,
          searchResultPanel, tabCategories, titleCity);
    }
    // getResourceName gives the full name of the failing id, of the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
