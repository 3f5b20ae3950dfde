package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * btnInvite is a RelativeLayout, not a Button, so any click handling goes on the container.
 */
public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnInvite;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView friendPurchaseReward;

  @NonNull
  public final TextView inviteFriendReward;

  @NonNull
  public final TextView invitesCount;

  @NonNull
  public final TextView makePurchaseCount;

  @NonNull
  public final TextView registeredCount;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Of thirteen arguments, coinCaption, friends, imgFriendPurchaseProgress and
   * personalRegistrationProgressLayout are not stored. Only the counts, the rewards, the invite
   * button and the toolbar remain reachable.
   */
  public ActivityInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnInvite, @NonNull TextView coinCaption,
      @NonNull TextView coinCount, @NonNull TextView friendPurchaseReward,
      @NonNull ImageView friends, @NonNull ImageView imgFriendPurchaseProgress,
      @NonNull TextView inviteFriendReward, @NonNull TextView invitesCount,
      @NonNull TextView makePurchaseCount,
      @NonNull FrameLayout personalRegistrationProgressLayout,
      @NonNull TextView registeredCount, @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.coinCount = coinCount;
    this.friendPurchaseReward = friendPurchaseReward;
    this.inviteFriendReward = inviteFriendReward;
    this.invitesCount = invitesCount;
    this.makePurchaseCount = makePurchaseCount;
    this.registeredCount = registeredCount;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
