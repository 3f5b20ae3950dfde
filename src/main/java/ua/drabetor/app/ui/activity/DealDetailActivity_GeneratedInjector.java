/*
 * Injection hook: Hilt_DealDetailActivity's listener casts the activity component to this type.
 */
package ua.drabetor.app.ui.activity;

public interface DealDetailActivity_GeneratedInjector {
  void injectDealDetailActivity(DealDetailActivity dealDetailActivity);
}
