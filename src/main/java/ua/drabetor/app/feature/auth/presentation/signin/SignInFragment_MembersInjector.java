/*
 * Sets the prefs field of an already created SignInFragment. injectMembers fetches a Prefs from
 * the stored provider on every call and hands it to the static injectPrefs.
 */
package ua.drabetor.app.feature.auth.presentation.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.drabetor.app.utils.Prefs;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<Prefs> prefsProvider;

  public SignInFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<Prefs> prefsProvider) {
    return new SignInFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SignInFragment instance, Prefs prefs) {
    // Writes the field directly, so prefs cannot be private; a null value is stored as is.
    instance.prefs = prefs;
  }
}
