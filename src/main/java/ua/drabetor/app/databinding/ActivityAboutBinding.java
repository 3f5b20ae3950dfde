/*
 * Connects the about-screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_about and hands its root to bind. bind looks up each required child by id,
 * wraps the included toolbar in a ToolbarDefaultBinding and returns an instance holding the found
 * views. Callers use getRoot for the view to display and the public fields for the two buttons,
 * the toolbar and the service text. If any required id is absent, bind throws instead of returning
 * a partial binding.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confBtn;

  @NonNull
  public final Button privacyBtn;

  /**
   * Nested binding made by ToolbarDefaultBinding.bind from the view found under toolbar_actionbar,
   * rather than the raw View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  @NonNull
  public final TextView txtAboutService;

  /**
   * txtAboutServiceTop is accepted but not stored. bind still looks it up, so removing it from the
   * layout makes bind throw.
   */
  public ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull Button confBtn,
      @NonNull Button privacyBtn, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View txtAboutServiceTop, @NonNull TextView txtAboutService) {
    this.rootView = rootView;
    this.confBtn = confBtn;
    this.privacyBtn = privacyBtn;
    this.toolbarActionbar = toolbarActionbar;
    this.txtAboutService = txtAboutService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout parameters. Attaching
    // happens in the next step, and attachToParent true needs a non-null parent because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view. Later lookups are skipped.
    missingId: {
      id = R.id.conf_btn;
      Button confBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confBtn == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      Button privacyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.txt_about_service_top;
      View txtAboutServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutServiceTop == null) {
        break missingId;
      }

      id = R.id.txt_about_service;
      TextView txtAboutService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAboutService == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, not the missing-view message.
      return new ActivityAboutBinding((RelativeLayout) rootView, confBtn, privacyBtn,
          binding_toolbarActionbar, txtAboutServiceTop, txtAboutService);
    }
    // Example: if conf_btn is found but privacy_btn is not, id is R.id.privacy_btn and the message
    // ends with a resource name of the form package:id/privacy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
