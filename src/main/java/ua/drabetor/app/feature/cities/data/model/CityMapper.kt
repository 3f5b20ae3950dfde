/*
 * Converts between the nullable wire city and the non-null domain City in both directions.
 */
package ua.drabetor.app.feature.cities.data.model

import ua.drabetor.app.common.Mapper
import ua.drabetor.app.common.orDefault
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.cities.domain.model.City

class CityMapper : Mapper<CityDTO, City> {

    /**
     * Each null is replaced field by field, so one missing value does not reject the whole city.
     */
    override fun mapToDestination(source: CityDTO): City = City(
        id = source.id.orInvalidId(),
        sid = source.sid.orEmpty(),
        title = source.title.orEmpty(),
        latitude = source.latitude.orDefault(),
        longitude = source.longitude.orDefault()
    )

    /**
     * The reverse direction copies every field as is and never produces nulls.
     */
    override fun mapToSource(destination: City): CityDTO = CityDTO(
        destination.id,
        destination.sid,
        destination.title,
        destination.latitude,
        destination.longitude
    )
}
