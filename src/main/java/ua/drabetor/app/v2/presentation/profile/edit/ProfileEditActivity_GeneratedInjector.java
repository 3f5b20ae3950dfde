/*
 * Declares the single method a Hilt component uses to inject ProfileEditActivity.
 */
package ua.drabetor.app.v2.presentation.profile.edit;

public interface ProfileEditActivity_GeneratedInjector {
  void injectProfileEditActivity(ProfileEditActivity profileEditActivity);
}
