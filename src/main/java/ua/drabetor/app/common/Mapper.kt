/*
 * Two-way converter between two types; the list variants apply the single mappers to each element
 * and keep the order.
 */
package ua.drabetor.app.common

interface Mapper<SOURCE, DESTINATION> {
	fun mapToDestination(source: SOURCE): DESTINATION

	fun mapToSource(destination: DESTINATION): SOURCE

	fun mapToDestinationList(entity: List<SOURCE>): List<DESTINATION> = entity.map(::mapToDestination)

	fun mapToSourceList(domain: List<DESTINATION>): List<SOURCE> = domain.map(::mapToSource)
}
