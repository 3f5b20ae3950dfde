/*
 * Binds the invite screen R.layout.activity_invite_friend. bind requires a RelativeLayout used as
 * the invite control, several TextViews for counts and rewards, two ImageViews, a FrameLayout
 * under personal_registration_progress_layout and an included toolbar. Kept as fields are the
 * invite control, the count and reward texts and the toolbar binding. The coin caption, the two
 * images and the frame layout are checked for presence and then dropped.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, not Button. The view under btn_invite must be a RelativeLayout, or
   * bind's cast fails.
   */
  @NonNull
  public final RelativeLayout btnInvite;

  /**
   * The count and reward fields are plain TextViews. The binding does no formatting or parsing of
   * the numbers they show.
   */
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

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view under toolbar_actionbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * coinCaption, friends, imgFriendPurchaseProgress and personalRegistrationProgressLayout are
   * accepted and not stored. There are seven TextView parameters, so bind's call must keep their
   * order, or count and reward fields are swapped without a compile error.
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

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. Attaching needs attachToParent true and a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the earliest missing view in this
    // order.
    missingId: {
      id = R.id.btn_invite;
      RelativeLayout btnInvite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      // coin_caption is required here, but its reference is dropped by the constructor.
      id = R.id.coin_caption;
      TextView coinCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinCaption == null) {
        break missingId;
      }

      id = R.id.coin_count;
      TextView coinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.friend_purchase_reward;
      TextView friendPurchaseReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendPurchaseReward == null) {
        break missingId;
      }

      // friends and img_friend_purchase_progress are required ImageViews, but their references are
      // discarded once the constructor runs.
      id = R.id.friends;
      ImageView friends = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.img_friend_purchase_progress;
      ImageView imgFriendPurchaseProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFriendPurchaseProgress == null) {
        break missingId;
      }

      id = R.id.invite_friend_reward;
      TextView inviteFriendReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendReward == null) {
        break missingId;
      }

      id = R.id.invites_count;
      TextView invitesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invitesCount == null) {
        break missingId;
      }

      id = R.id.make_purchase_count;
      TextView makePurchaseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makePurchaseCount == null) {
        break missingId;
      }

      // The FrameLayout under personal_registration_progress_layout is also check-only, and its
      // type must match the cast.
      id = R.id.personal_registration_progress_layout;
      FrameLayout personalRegistrationProgressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalRegistrationProgressLayout == null) {
        break missingId;
      }

      id = R.id.registered_count;
      TextView registeredCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registeredCount == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityInviteFriendBinding((RelativeLayout) rootView, btnInvite, coinCaption,
          coinCount, friendPurchaseReward, friends, imgFriendPurchaseProgress, inviteFriendReward,
          invitesCount, makePurchaseCount, personalRegistrationProgressLayout, registeredCount,
          binding_toolbarActionbar);
    }
    // Example: if only registered_count is missing, every earlier lookup succeeds and the message
    // names registered_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
