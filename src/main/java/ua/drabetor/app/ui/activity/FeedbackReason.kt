package ua.drabetor.app.ui.activity

/**
 * Feedback categories in the order of FeedbackActivity.CATEGORY_NAMES (label_feedback_category_0,
 * _1, _2, _4); value is the category id sent with the form.
 */
enum class FeedbackReason(val value: String) {
    DEAL_QUESTION("0"),
    PAYMENT_PROBLEM("1"),
    APP_PROBLEM("2"),
    OTHER("4")
}
