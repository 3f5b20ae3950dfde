package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references into one inflated layout so callers skip findViewById. The constructor
 * takes txtAboutServiceTop but keeps no field for it.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confBtn;

  @NonNull
  public final Button privacyBtn;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  @NonNull
  public final TextView txtAboutService;

  public ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull Button confBtn,
      @NonNull Button privacyBtn, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View txtAboutServiceTop, @NonNull TextView txtAboutService) {
    this.rootView = rootView;
    this.confBtn = confBtn;
    this.privacyBtn = privacyBtn;
    this.toolbarActionbar = toolbarActionbar;
    this.txtAboutService = txtAboutService;
  }

  /**
   * Returns the view that was passed in as rootView, unchanged. The host activity passes this view
   * to setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
