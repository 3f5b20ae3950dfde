/*
 * Injection hook: Hilt_CouponActivity's listener casts the activity component to this type.
 */
package ua.drabetor.app.ui.activity;

public interface CouponActivity_GeneratedInjector {
  void injectCouponActivity(CouponActivity couponActivity);
}
