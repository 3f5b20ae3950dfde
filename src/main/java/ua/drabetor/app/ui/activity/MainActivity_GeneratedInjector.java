/*
 * Injection hook: Hilt_MainActivity's listener casts the activity component to this type.
 */
package ua.drabetor.app.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
