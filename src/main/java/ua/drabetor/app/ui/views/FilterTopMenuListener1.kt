/*
 * Fetches the city list on the io scheduler and delivers each emission on the main thread to a
 * CityListListener built on the activity, which shows the picker.
 */
package ua.drabetor.app.ui.views

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ua.drabetor.app.ui.activity.CityListListener
import ua.drabetor.app.ui.activity.ProfileActivity

/**
 * Profile menu "city": loads the cities and shows the city picker (CityListListener) with them.
 */
class FilterTopMenuListener1(private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each tap starts a new request. The subscription is added to the activity's
        // compositeDisposable so it ends with the activity, and a failure only prints the stack
        // trace.
        activity.viewModel.cityRepository.getFromNetwork()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = CityListListener(activity))
            .addTo(activity.compositeDisposable)
    }
}
