package ua.drabetor.app.model.filter

import ua.drabetor.app.model.deal.SubwayStation

/**
 * A station offered by the filter screen, with the number of deals found near it.
 */
class SubwayFilter(
    id: Long = 0,
    title: String = "",
    line: String = "",
    var count: Int = 0
) : SubwayStation(id, title, line)
