/*
 * Callback that takes a list of cities and shows the city choice dialog on the profile screen.
 * Picking a city saves it in prefs, updates the menu's city title, reports an analytics event and
 * reloads news for the current provider.
 */
package ua.drabetor.app.ui.activity

import io.reactivex.rxkotlin.addTo
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.model.City
import ua.drabetor.app.ui.showCityChoiceAlert

class CityListListener(
    private val activity: ProfileActivity
) : Function1<List<City>, Unit> {
    override fun invoke(cities: List<City>) {
        showCityChoiceAlert(activity, cities, false, null) { dialog, city ->
            activity.prefs.set("selectedCityId", city.id)
            activity.prefs.set("selectedCitySid", city.sid)
            activity.prefs.set("selectedCityTitle", city.title)
            // Coordinates are stored as Float, so precision beyond single precision is dropped.
            activity.prefs.set("selectedCityLatitude", city.latitude.toFloat())
            activity.prefs.set("selectedCityLongitude", city.longitude.toFloat())
            (activity.binding as ActivityProfile2Binding).menu.titleCity.text = city.title
            activity.analytics.reportEvent("change_profile_city")
            // Result 7 is the same code that onProviderSwitched sets.
            activity.setResult(7)
            dialog.dismiss()
            activity.viewModel.getNews(activity.prefs.getString("currentProvider") ?: DrabetorApplication.BASE_URL).addTo(activity.compositeDisposable)
        }
    }
}
