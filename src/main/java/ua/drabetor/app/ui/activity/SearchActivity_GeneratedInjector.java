/*
 * Injection hook: Hilt_SearchActivity's listener casts the activity component to this type.
 */
package ua.drabetor.app.ui.activity;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
