/*
 * Declares the single method a Hilt component uses to inject ProfileEditFragment.
 */
package ua.drabetor.app.v2.presentation.profile.edit;

public interface ProfileEditFragment_GeneratedInjector {
  void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
