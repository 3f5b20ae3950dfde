/*
 * Shows deals as markers on a Mapbox map, with a horizontal snapping pager of deal cards kept in
 * step with the markers. addItems keeps, for each deal, the address nearest the user (or the
 * selected city), records it in dealsForMapToMarker with a placeholder annotation and appends the
 * deal to the pager adapter. addMarkers then rebuilds every point annotation on the main thread
 * and, once allDataLoaded is set, fits the camera around all markers. Pager page changes, marker
 * taps and cluster taps all go through markerItemClicked, which swaps marker icons and flies the
 * camera; prefs and the location LiveData decide where the camera starts.
 */
package ua.drabetor.app.ui.fragment

import android.Manifest
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.location
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.myDistanceTo
import ua.drabetor.app.databinding.FragmentMainPageBinding
import ua.drabetor.app.databinding.FragmentSearchMapBinding
import ua.drabetor.app.model.deal.Deal
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.adapter.DealPagerAdapter
import ua.drabetor.app.ui.adapter.util.PagerSnapHelperVerbose
import ua.drabetor.app.ui.adapter.util.PagerSnapScrollListener
import ua.drabetor.app.ui.adapter.util.RVPageScrollState
import ua.drabetor.app.ui.adapter.util.RVPagerSnapFancyDecorator
import ua.drabetor.app.ui.adapter.util.RVPagerStateListener
import ua.drabetor.app.ui.adapter.util.VisiblePageState
import ua.drabetor.app.ui.map.MapItem
import ua.drabetor.app.ui.viewmodel.DealMapViewModel
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.location.LocationService

@AndroidEntryPoint
class DealMapFragment :
        Hilt_DealMapFragment<FragmentSearchMapBinding>() {

    /**
     * Built lazily on first access, using a ViewModel factory resolved from the Kodein container
     * rather than the default factory.
     */
    override val viewModel: DealMapViewModel by lazy {
        ViewModelProviders.of(
                this,
                direct.instance()
        ).get(DealMapViewModel::class.java)
    }
    private val locationService: LocationService by instance()
    /**
     * Insertion-ordered map from each deal's chosen MapItem to its annotation. Position in this
     * map, MapItem.index and adapter position line up, so code can go from an index to a key with
     * elementAt. A null value means the annotation has not been created yet.
     */
    val dealsForMapToMarker = mutableMapOf<MapItem, PointAnnotation?>()
    var adapter: DealPagerAdapter? = null

    /**
     * Pager position of the marker shown as selected. onResume only refits the camera while this
     * is 0, and the default-position fallback resets it to 0.
     */
    private var selectedIndex = 0
    /**
     * Item whose marker has the green icon, so the next selection can turn it back to blue.
     */
    private var prevMapItem: MapItem? = null
    private var animateToMarker: Boolean = true
    /**
     * When true, animateToBounds does nothing; addMarkers and clearItems set it back to false.
     */
    var initialBoundingIsAnimated = false


    var rectPadding = 100
    var allDataLoaded: Boolean = false

    @Inject
    lateinit var prefs: Prefs
    private var userLocation: LatLng? = null

    /**
     * Reference point for deal distances: the last observed user location, or else the selected
     * city stored in prefs.
     */
    val locationToCompare get() = userLocation ?: LatLng(
            prefs.getFloat("selectedCityLatitude").toDouble(),
            prefs.getFloat("selectedCityLongitude").toDouble())

    /**
     * Clustering is turned on with default ClusterOptions, so nearby markers are grouped into the
     * cluster circles handled by the map click listener.
     */
    private val annotationConfig = AnnotationConfig(
            annotationSourceOptions = AnnotationSourceOptions(clusterOptions = ClusterOptions()))
    private var pointAnnotationManager: PointAnnotationManager? = null
    /**
     * Created on first use against the current map view and cached. onViewCreated clears the
     * cache, so a new view gets its own manager.
     */
    private val annotationManager: PointAnnotationManager
        get() = pointAnnotationManager
                ?: binding.map.annotations.createPointAnnotationManager(annotationConfig).also { pointAnnotationManager = it }
    private val mapBox get() = binding.map.getMapboxMap()


    private lateinit var defaultPos: LatLng

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchMapBinding =
            FragmentSearchMapBinding.inflate(inflater, container, false)

    override fun initObservers() {
        super.initObservers()
        // Each location update is stored here and in locationService.lastLocation, which seeds the
        // distances of a newly created pager adapter, and then moves the camera to zoom 10 around
        // it.
        viewModel.locationLiveData.observe(this) { pos ->
            userLocation = pos
            locationService.lastLocation = pos
            updateStartingLocation()
        }
    }

    companion object {
        private const val cameraZoom = 3.5

        /**
         * Centre used as the fallback position; generateCameraOption compares points against it.
         */
        private val DEFAULT_CENTER_POINT =
                Point.fromLngLat(MapItem.DEFAULT_CENTER.longitude, MapItem.DEFAULT_CENTER.latitude)
    }

    /**
     * Any point equal to DEFAULT_CENTER_POINT gets the fixed zoom of 3.5, whatever zoom is passed.
     * For other points a null zoom leaves the zoom unset, so the camera keeps its current zoom.
     */
    private fun generateCameraOption(point: Point, zoom: Double? = null, padding: EdgeInsets? = null) =
            CameraOptions.Builder().center(point).zoom(if (point == DEFAULT_CENTER_POINT) cameraZoom else zoom).apply {
                padding?.let { padding(it) }
            }.build()

    /**
     * Each deal gets at most one map item: the address with the smallest distance to
     * locationToCompare. A deal whose addresses all have a zero coordinate is skipped, and the
     * index counter does not advance for it.
     */
    fun addItems(deals: List<Deal>) {
        Log.d("INSPECT", deals.size.toString())
        deals.forEach { deal ->
            val size = dealsForMapToMarker.size
            val location = locationToCompare
            var min: MapItem? = null
            deal.addresses.forEach { address ->
                if (address.latitude == 0f || address.longitude == 0f)
                    return@forEach
                val item = MapItem(deal.id, size,
                        address.position,
                        deal,
                        location.myDistanceTo(address.position))
                // A strict comparison, so when two addresses are equally close the first one is
                // kept.
                if (min == null || min!!.distance > item.distance) {
                    min = item
                }
            }
            // The map entry and the adapter row are added together, which keeps the map order and
            // the pager order the same.
            min?.run {
                dealsForMapToMarker[this] = null
                adapter?.apply {
                    items.add(deal)
                    notifyItemInserted(items.size - 1)
                }
            }
        }
        // Rebuilds all annotations, including those of earlier batches, not just the new ones.
        addMarkers()
    }

    fun addMarkers() {
        // The Single emits the shared map itself. Annotations are created in onSuccess on the main
        // thread.
        Single.create<Map<MapItem, PointAnnotation?>> { emitter ->
            emitter.onSuccess(dealsForMapToMarker)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = { map ->
                            annotationManager.deleteAll()
                            (map ?: mapOf()).forEach { item ->
                                val bitmap = bitmapFromDrawableRes(requireContext(), R.drawable.ic_marker_blue)
                                // If the drawable cannot be turned into a bitmap, the entry keeps
                                // its old annotation reference, which deleteAll has just removed.
                                if (bitmap != null) {
                                    val options = PointAnnotationOptions()
                                            .withPoint(Point.fromLngLat(item.key.pos.longitude, item.key.pos.latitude))
                                            .withIconImage(bitmap)
                                    // Only the values of existing keys are replaced while
                                    // iterating, so the key set and its order stay the same.
                                    dealsForMapToMarker[item.key] = annotationManager.create(options)
                                }
                            }
                            if (allDataLoaded) {
                                // Cleared so that the guard at the start of animateToBounds lets
                                // this fit happen.
                                initialBoundingIsAnimated = false
                                animateToBounds()
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * With one item, the camera flies straight to it. With several, it computes a latitude range
     * and the smallest longitude arc that covers every point, then posts a camera fit with 50 px
     * insets and the zoom capped at 17. It does nothing if the view exists but is not visible.
     */
    fun animateToBounds() {
        Log.d("__ANIM_TO_BOUNDS", "outside")

        if (initialBoundingIsAnimated || dealsForMapToMarker.isEmpty()) return
        val bounds = if (dealsForMapToMarker.size == 1) {


            // mutableMapOf keeps insertion order, so elementAt(0) is the first item added.
            val latitude = dealsForMapToMarker.keys.elementAt(0).pos.latitude
            val longitude = dealsForMapToMarker.keys.elementAt(0).pos.longitude
            Log.d("INSPECT", "animateToBounds1")
            mapBox.flyTo(generateCameraOption(Point.fromLngLat(longitude, latitude)))
            return

        } else {
            if (dealsForMapToMarker.isNotEmpty()) {
                Log.d("__ANIM_TO_BOUNDS", "inside")

                // Latitudes use plain min and max. Longitudes start as NaN to mark that no point
                // has been seen yet, because their range can wrap across ±180.
                var minLatitude = Double.POSITIVE_INFINITY
                var maxLatitude = Double.NEGATIVE_INFINITY
                var minLongitude = Double.NaN
                var maxLongitude = Double.NaN

                dealsForMapToMarker.forEach {
                    val point = it.key.pos
                    Preconditions.checkNotNull(point, "point must not be null")

                    minLatitude = Math.min(minLatitude, point.latitude)
                    maxLatitude = Math.max(maxLatitude, point.latitude)
                    val longitude = point.longitude

                    if (minLongitude.isNaN()) {
                        minLongitude = longitude
                        maxLongitude = longitude
                    } else {
                        // When min <= max the range is a normal interval. Otherwise it wraps
                        // across the antimeridian, and a longitude is covered if it is on either
                        // side of the wrap.
                        if (minLongitude <= maxLongitude) {
                            if (minLongitude <= longitude && longitude <= maxLongitude) {
                                // The point is already covered.
                                return@forEach
                            }
                        } else {
                            if (minLongitude <= longitude || longitude <= maxLongitude) {
                                // The point is already covered.
                                return@forEach
                            }
                        }

                        // The range grows in whichever direction needs the shorter eastward gap,
                        // with angles taken mod 360. Example: range 170..175 and a new longitude
                        // of -178 give (170+178+360)%360 = 348 on the west side and
                        // (-178-175+360)%360 = 7 on the east side, so maxLongitude becomes -178
                        // and the range now wraps.
                        if (((minLongitude - longitude + 360) % 360
                                        ) < ((longitude - maxLongitude + 360) % 360)) {
                            minLongitude = longitude
                        } else {
                            maxLongitude = longitude
                        }
                    }

                }

                Preconditions.checkState(!java.lang.Double.isNaN(minLongitude), "no included points")

                val latLngBounds = LatLngBounds(
                        LatLng(minLatitude, minLongitude),
                        LatLng(maxLatitude, maxLongitude)
                )

                // When the fragment's view is hidden the fit is skipped, and because the flag is
                // not set, a later call can still run it.
                if (view != null && view?.visibility != View.VISIBLE) {
                    Log.d("__ANIM_TO_BOUNDS", "return")
                    return
                }
                latLngBounds

            } else null
        }

        // The camera call is posted to the main looper so it runs after the current work on that
        // thread, rather than inside it.
        Handler(Looper.getMainLooper())
                .post {
                    if (bounds != null) {
                        Log.d("INSPECT1234", "forEach5")

                        // CoordinateBounds is built from the southwest and northeast corners of
                        // the LatLngBounds; the 50 px insets keep edge markers off the screen
                        // border.
                        mapBox.cameraForCoordinateBounds(
                                CoordinateBounds(Point.fromLngLat(bounds.southwest.longitude, bounds.southwest.latitude),
                                        Point.fromLngLat(bounds.northeast.longitude, bounds.northeast.latitude)),
                                EdgeInsets(50.0, 50.0, 50.0, 50.0), null, null)
                                .run {
                                    // If the map cannot work out a centre for the bounds, the
                                    // camera does not move.
                                    if (center == null) return@run
                                    Log.d("INSPECT", "animate")
                                    Log.d("INSPECT", "animateToBounds2")
                                    // The fitted zoom is capped so a tight cluster does not zoom
                                    // in too far; for example, a computed 18.4 becomes 17.
                                    mapBox.flyTo(generateCameraOption(center!!,
                                            zoom?.coerceAtMost(17.0)))
                                }
                    } else {
                        Log.d("INSPECT", "updateMarker12")
                        selectedIndex = 0
                        // Falls back to the city position read from prefs in onViewCreated.
                        val pos = defaultPos
                        Log.d("INSPECT", "animateToBounds3")
                        mapBox.flyTo(generateCameraOption(Point.fromLngLat(pos.longitude, pos.latitude)))
                    }
                }

    }

    /**
     * A BitmapDrawable already holds a bitmap. Any other drawable, such as a vector, is copied and
     * drawn onto a new ARGB_8888 bitmap of its intrinsic size. The result is null if the resource
     * gives no drawable or the drawable has no constant state.
     */
    private fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int) =
            AppCompatResources.getDrawable(context, resourceId)?.let { drawable ->
                if (drawable is BitmapDrawable) {
                    return@let drawable.bitmap
                }

                drawable.constantState?.run {
                    // mutate() on a fresh copy from the constant state, so setting bounds here
                    // does not change other users of the drawable.
                    val initialDrawable = newDrawable().mutate()
                    Bitmap.createBitmap(initialDrawable.intrinsicWidth, initialDrawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888).also { bitmap ->
                        val canvas = Canvas(bitmap)
                        initialDrawable.setBounds(0, 0, canvas.width, canvas.height)
                        initialDrawable.draw(canvas)
                    }
                }
            }

    /**
     * Resets the pager and the item map and re-arms the camera fit. Point annotations themselves
     * are removed on the next addMarkers call, through deleteAll.
     */
    fun clearItems() {
        binding.map.viewAnnotationManager.removeAllViewAnnotations()
        adapter?.run {
            items.clear()
            notifyDataSetChanged()
        }
        dealsForMapToMarker.clear()
        initialBoundingIsAnimated = false

    }

    /**
     * Turns the previous marker blue and the new one green, then flies to the item over 1000 ms.
     * forceCenter always zooms to 17. A pager-driven selection (recreate) zooms to 17 only if the
     * map is further out and all data is loaded; otherwise the current zoom is kept.
     */
    internal fun markerItemClicked(item: MapItem?, recreate: Boolean, forceCenter: Boolean) {
        if (item == null) return
        prevMapItem?.run {
            val symbol = dealsForMapToMarker[this]
            if (symbol != null) {
                symbol.iconImageBitmap = bitmapFromDrawableRes(requireContext(), R.drawable.ic_marker_blue)
                // Cleared only when the old annotation still exists, so a missing annotation
                // leaves prevMapItem as it was.
                prevMapItem = null
                annotationManager.update(symbol)
            }
        }

        val symbol = dealsForMapToMarker[item]
        if (symbol != null) {
            symbol.iconImageBitmap = bitmapFromDrawableRes(requireContext(), R.drawable.ic_marker_green_selected)
            prevMapItem = item
            annotationManager.update(symbol)
        }
        if (animateToMarker) {
            val options = when {
                forceCenter -> generateCameraOption(item.point, 17.0)
                mapBox.cameraState.zoom < 17.0 && recreate && allDataLoaded -> generateCameraOption(item.point, 17.0)
                else -> generateCameraOption(item.point)
            }
            Log.d("INSPECT", "markerItemClicked")
            mapBox.flyTo(options, MapAnimationOptions.Builder().duration(1000).build())
        }
        // Recorded after the camera move, so onResume stops refitting the bounds once a non-first
        // item is selected.
        selectedIndex = item.index

    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView's own lifecycle methods are called from the fragment's onStart, onStop and
        // onDestroy.
        binding.map.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request code 1 is the one used in requestLocationPermissionsIfNeeded.
        if (requestCode == 1) {
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                viewModel.getUserLocation()
                updateStartingLocation()
                // Once permission is granted, the location banner on the main page fragment is
                // hidden, if that fragment exists.
                MainActivity.INSTANCE?.mainFragment?.let {
                    (it.binding as FragmentMainPageBinding).turnOnLocationBanner.root.visibility = View.GONE
                }
            } else {
                // On denial the camera relies on the city location instead of the device location.
                viewModel.getCurrentCityLocation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val zoom = mapBox.cameraState.zoom
        // Refits to all markers only while the first item is selected and the map is zoomed out
        // below the close-up level of 17.
        if (selectedIndex == 0 && zoom < 17.0) {
            animateToBounds()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
        requestLocationPermissionsIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Forces a new annotation manager for the new view before anything in this method uses
        // annotationManager.
        pointAnnotationManager = null
        super.onViewCreated(view, savedInstanceState)

        // Defaults to -1 for each coordinate when no city has been stored.
        defaultPos = LatLng(prefs.getFloat("selectedCityLatitude", -1f).toDouble(),
                prefs.getFloat("selectedCityLongitude", -1f).toDouble())
        binding.itemsPager.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The new adapter is filled with deals that are already in the map, so a recreated
            // view shows the pager again in the same order as the keys.
            adapter = DealPagerAdapter(requireContext(), locationService.lastLocation, requestManager).apply {
                items.addAll(dealsForMapToMarker.keys.mapNotNull(MapItem::deal))
                notifyDataSetChanged()
                this@DealMapFragment.adapter = this
            }
        }
        val pagerListener = object : RVPagerStateListener {
            override fun onScrollStateChanged(state: RVPageScrollState) {

            }

            override fun onPageScroll(pagesState: List<VisiblePageState>) {

            }

            override fun onPageSelected(newPosition: Int) {
                // Ignores positions outside the map's range, such as -1 or positions beyond the
                // loaded items.
                if (newPosition < 0 || newPosition >= dealsForMapToMarker.size) return
                markerItemClicked(dealsForMapToMarker.keys.elementAt(newPosition), true, false)
            }
        }
        binding.itemsPager.apply {
            // Page snapping needs a horizontal linear layout
            require(layoutManager is LinearLayoutManager) {
                "RVPagerSnapHelperListenable can only work with a linear layout manager"
            }
            // The snap helper and scroll listener below expect a horizontal LinearLayoutManager,
            // which was set just above.
            require((layoutManager as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL) {
                "RVPagerSnapHelperListenable can only work with a horizontal orientation"
            }
            PagerSnapHelperVerbose(this, pagerListener).attachToRecyclerView(this)
            PagerSnapScrollListener(this, pagerListener, 3)
        }
        // Card width is 80% of the screen width; on a 1080 px wide screen that is 864 px.
        binding.itemsPager.addItemDecoration(RVPagerSnapFancyDecorator(requireContext(), (resources.displayMetrics.widthPixels * 0.8F).toInt(), 0.01F))

        // When location permission is already granted the device location is fetched directly;
        // otherwise the permission is requested.
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            viewModel.getUserLocation()
        } else {
            requestLocationPermissionsIfNeeded()
        }

        binding.map.location.updateSettings { enabled = true }
        // themeMode 0 follows the system: it asks UiModeManager first, then the current
        // configuration. 1 forces light and 2 forces dark. Any result other than night-yes loads
        // the light style.
        val selectedTheme = when (prefs.getInt("themeMode")) {
            0 -> {
                val configuration = requireContext().resources.configuration
                val currentNightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val uiMode = requireContext().getSystemService(AppCompatActivity.UI_MODE_SERVICE)
                when {
                    uiMode is UiModeManager && uiMode.nightMode == UiModeManager.MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
                    uiMode is UiModeManager && uiMode.nightMode == UiModeManager.MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
                    currentNightMode == Configuration.UI_MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
                    currentNightMode == Configuration.UI_MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            }
            1 -> Configuration.UI_MODE_NIGHT_NO
            2 -> Configuration.UI_MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        // Labels are localized and the cluster click listener is added only after the style has
        // loaded.
        mapBox.loadStyleUri(if (selectedTheme == Configuration.UI_MODE_NIGHT_YES) "mapbox://styles/mapbox/dark-v10" else "mapbox://styles/mapbox/light-v10") { style ->

            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)  requireContext().resources.configuration.locales[0]
            else  requireContext().resources.configuration.locale

            style.localizeLabels(locale)

            // Zoom in when a cluster circle is tapped
            mapBox.addOnMapClickListener { point ->
                val screenPoint = mapBox.pixelForCoordinate(point)
                val query = RenderedQueryGeometry.valueOf(screenPoint)

                // Only features on the cluster circle layer count, so a tap elsewhere on the map
                // does not zoom.
                mapBox.queryRenderedFeatures(
                        query,
                        RenderedQueryOptions(listOf("mapbox-android-cluster-circle-layer-0"), null)
                ) { value ->
                    value.value ?: return@queryRenderedFeatures
                    if (value.value!!.isNotEmpty()) {
                        Log.d("INSPECT", "zoom1")
                        // Each cluster tap zooms two levels past the current zoom, centred on the
                        // tapped point.
                        val zoom = mapBox.cameraState.zoom + 2
                        Log.d("INSPECT", "zoom2")
                        mapBox.flyTo(generateCameraOption(point, zoom))
                    }
                }
                // Returning true marks the map click as handled.
                true
            }
        }
        // Starts at the user or city location, at zoom 10, before any bounds fit.
        updateStartingLocation()
        annotationManager.addClickListener(OnPointAnnotationClickListener { itemInformation ->
            val item = dealsForMapToMarker.entries.find { it.value?.equals(itemInformation) == true }?.key
            updateMarker(item, false)
            item?.index?.let {
                binding.itemsPager.scrollToPosition(it)
            }
            true
        })

    }

    private fun requestLocationPermissionsIfNeeded() {
        // On API 23 and above without coarse location permission, it requests the permission and
        // meanwhile shows the city location. Otherwise it asks the view model for the device
        // location.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1)
            viewModel.getCurrentCityLocation()
        } else {
            viewModel.getUserLocation()
        }
    }

    /**
     * If the item's index differs from the selection and is in range, it selects the key at that
     * index and scrolls the pager there. Otherwise it reselects the same item and passes recreate
     * on as forceCenter.
     */
    internal fun updateMarker(item: MapItem?, recreate: Boolean) {
        Log.d("INSPECT", "updateMarker")

        if (item == null) {
            return
        }
        if (selectedIndex != item.index && item.index in 0 until dealsForMapToMarker.size) {
            val itemIndex = item.index
            markerItemClicked(dealsForMapToMarker.keys.elementAt(itemIndex), false, false)
            (binding.itemsPager.layoutManager as LinearLayoutManager).scrollToPosition(itemIndex)
        } else {
            markerItemClicked(item, false, recreate)
        }
    }


    /**
     * Flies to locationToCompare at zoom 10, unless that point equals the default centre, in which
     * case the zoom is 3.5.
     */
    private fun updateStartingLocation() {
        val point = locationToCompare.let { Point.fromLngLat(it.longitude, it.latitude) }
        val cameraOption = generateCameraOption(point, 10.0)

        mapBox.flyTo(cameraOption)
    }
}
