package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the search screen, exposing the input, result panels, animations, tabs and list and
 * map containers.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView errorAnimation;

  /**
   * Kept as a field although it is a plain View, so callers can reach it directly.
   */
  @NonNull
  public final View fakeFocus;

  @NonNull
  public final RecyclerView keywordRecycler;

  @NonNull
  public final FrameLayout listFragmentContainer;

  @NonNull
  public final FrameLayout locationPanel;

  @NonNull
  public final FrameLayout mapFragmentContainer;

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
   * The app bar, controls, location text, search icon and list container are required arguments
   * but are not stored.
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
}
