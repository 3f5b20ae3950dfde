/*
 * Loads the categories for a provider and publishes them through LiveData. getCategories switches
 * the repository to that provider and zips three sources through CategoryCombiner on the io
 * scheduler. It handles the result on the main thread, where it records the item count in prefs
 * and posts the filtered list, or posts an error string if loading fails.
 */
package ua.drabetor.app.ui.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.repository.ICategoryRepository
import ua.drabetor.app.repository.IStartupRepository

open class CategoryViewModel(context: Context) : BaseViewModel(context) {

    val categoryRepository: ICategoryRepository by instance()
    private val startupRepository: IStartupRepository by instance()

    val categoriesLiveData = MutableLiveData<List<Category>>()
    val categoryLiveData = MutableLiveData<Category>()

    /**
     * The caller owns the returned Disposable and must dispose it, since this class keeps no
     * reference to it.
     */
    @SuppressLint("CheckResult")
    fun getCategories(provider: String): Disposable = categoryRepository
        .updateProvider(provider)
        .run {
            // zip emits only after each source has emitted and pairs the values by position. The
            // third source is id 2787 when the provider contains "shop-one" and 2788 otherwise.
            Observable.zip(
                categoryRepository.getFromNetwork(prefs.getLong("selectedCityId")),
                startupRepository.getEventualCategory(),
                categoryRepository.getCategory(if (provider.contains("shop-one")) 2787 else 2788),
                CategoryCombiner
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { data ->
                        prefs["currentProviderselectedCityIdcategoriesCount"] = data.size.toLong()

                        val searchCats = ArrayList<Category>()

                        data.forEach { category ->
                            if (!Category.ignoredIds.contains(category.id)) {
                                // The count saved to prefs was taken before this filter, so it can
                                // exceed the size of the posted list.
                                searchCats.add(category)
                            }
                        }

                        categoriesLiveData.postValue(searchCats)
                    },
                    onComplete = { },
                    onError = {
                        errorLiveData.postValue(context.getString(R.string.error_loading_data))
                    }
                )
        }
}
