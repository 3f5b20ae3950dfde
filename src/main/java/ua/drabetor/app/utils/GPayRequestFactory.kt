package ua.drabetor.app.utils

import ua.drabetor.app.core_utm_handler.UTMHolder

/**
 * Google Pay order helper of the checkout: holds the UTM labels that go with a Google Pay order.
 */
class GPayRequestFactory(val utmHolder: UTMHolder)
