/*
 * Holds a deal booking form: contact details, room, adult and child counts, children's ages, stay
 * dates and a comment, each as a MutableLiveData with a read-only LiveData view. The underscored
 * fields are written by the update methods and by this package's callback classes. A mediator
 * recomputes validity when contact fields or dates change. loadProfile prefills contacts from the
 * network, and book builds a ReservationModel from current values and sends it through the deal
 * repository.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class ReservationViewModel(
    private val dealRepository: IDealRepository,
    private val profileRepository: IProfileRepository
) : BaseViewModel() {

    /**
     * Used both for display and for the date strings sent in book, so both use day.month.year in
     * the default locale.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    val _profileName = MutableLiveData<String>()
    val profileName: LiveData<String> = _profileName

    val _profilePhone = MutableLiveData<String>()
    val profilePhone: LiveData<String> = _profilePhone

    val _profileEmail = MutableLiveData<String>()
    val profileEmail: LiveData<String> = _profileEmail

    val _adultsCount = MutableLiveData(1)
    val adultsCount: LiveData<Int> = _adultsCount

    val _roomCount = MutableLiveData(1)
    val roomCount: LiveData<Int> = _roomCount

    val _childCount = MutableLiveData(0)
    val childCount: LiveData<Int> = _childCount

    /**
     * Has no initial value, so it stays null until the child count first changes, and book passes
     * that null through.
     */
    val _childrenAges = MutableLiveData<List<Int>>()
    val childrenAges: LiveData<List<Int>> = _childrenAges

    val _checkinDate = MutableLiveData<Long>()
    val checkinDate: LiveData<Long> = _checkinDate

    /**
     * The Long is read as epoch milliseconds by DateFormat.format. Nothing is emitted until a
     * check-in date is set.
     */
    val checkinDateFormatted = checkinDate.map {
        dateFormat.format(it)
    }

    val _checkoutDate = MutableLiveData<Long>()
    val checkoutDate: LiveData<Long> = _checkoutDate

    val checkoutDateFormatted = checkoutDate.map {
        dateFormat.format(it)
    }

    /**
     * Has no public view; only book reads it, turning null into an empty string.
     */
    val _comment = MutableLiveData<String>()


    val _bookingSuccess = MutableLiveData<Boolean>()
    val bookingSuccess: LiveData<Boolean> = _bookingSuccess

    /**
     * Counts, ages and comment are not sources, so changing them never re-runs validateData.
     */
    val isValidData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(profileName) { postValue(validateData()) }
        addSource(profileEmail) { postValue(validateData()) }
        addSource(profilePhone) { postValue(validateData()) }

        addSource(checkinDate) { postValue(validateData()) }
        addSource(checkoutDate) { postValue(validateData()) }
    }

    // Pads the ages list with zeros or trims it down to the new children count
    fun updateChildrenAges(newSize: Int) {
        if (newSize == 0) {
            _childrenAges.postValue(emptyList())
            return
        }
        // Existing ages keep their positions; before any were set, resizing starts from an empty
        // list.
        val list = childrenAges.value ?: emptyList()

        val newList =
            if (newSize > list.size) {

                // Growing appends zero ages: [5] resized to 3 gives [5, 0, 0].
                val items = newSize - list.size
                val mutable = list.toMutableList()
                repeat(items) {
                    mutable.add(0)
                }
                mutable
            } else {
                val items = list.size - newSize
                val mutable = list.toMutableList()
                repeat(items) {
                    // Repeated removal at index newSize drops the tail: [5, 7, 9] to size 1
                    // removes index 1 twice, leaving [5].
                    mutable.removeAt(newSize)
                }
                mutable
            }

        // postValue applies the list on a later main-thread pass, so childrenAges.value reads the
        // previous list until then.
        _childrenAges.postValue(newList)

    }

    /**
     * A blank name, an email or phone failing Validator, or a missing date makes the result false.
     */
    fun validateData(): Boolean {
        val name = _profileName.value ?: ""
        val email = _profileEmail.value ?: ""
        val phone = _profilePhone.value ?: ""
        val checkin = _checkinDate.value ?: 0L
        val checkout = _checkoutDate.value ?: 0L

        val nameValid = name.isNotBlank()
        val emailValid = Validator.validateEmail(email)
        val phoneValid = Validator.validatePhone(phone)
        // Zero stands for an unset date; check-in and check-out are not compared with each other.
        val checkinDatesValid = checkin != 0L && checkout != 0L

        return nameValid && emailValid && phoneValid && checkinDatesValid
    }

    fun updateProfileName(name: String) {
        _profileName.value = name
    }

    fun updateProfilePhone(phone: String) {
        _profilePhone.value = phone
    }

    fun updateProfileEmail(email: String) {
        _profileEmail.value = email
    }

    fun updateComment(comment: String) {
        _comment.value = comment
    }

    // At least one adult and one room stay in the booking; children may go down to none.
    fun increaseAdultCount() {
        _adultsCount.value = (adultsCount.value ?: 1) + 1
    }

    fun decreaseAdultCount() {
        val count = adultsCount.value ?: 1
        if (count > 1) _adultsCount.value = count - 1
    }

    fun increaseRoomCount() {
        _roomCount.value = (roomCount.value ?: 1) + 1
    }

    fun decreaseRoomCount() {
        val count = roomCount.value ?: 1
        if (count > 1) _roomCount.value = count - 1
    }

    fun increaseChildCount() {
        // Count and ages change together, so going from 2 to 3 children appends one zero age.
        val count = (childCount.value ?: 0) + 1
        _childCount.value = count
        updateChildrenAges(count)
    }

    fun decreaseChildCount() {
        val count = childCount.value ?: 0
        if (count > 0) {
            _childCount.value = count - 1
            updateChildrenAges(count - 1)
        }
    }

    /**
     * Fills name, email and phone from the signed-in user's profile.
     */
    fun loadProfile() {
        // ProfileLoadedCallback posts name, email and phone, and those sources re-run
        // validateData.
        loadData(profileRepository.getProfileFromNetwork(), ProfileLoadedCallback(this))
    }

    /**
     * Sends the booking request for the deal; bookingSuccess gets true when the server accepts it
     * and false on any failure.
     */
    fun book(dealId: Long) {
        val checkin = checkinDate.value
        val checkout = checkoutDate.value
        // Missing counts fall back to one room, one adult and no children. Name, email, ages and
        // unset dates pass as null, while phone and comment become empty strings.
        val reservation = ReservationModel(
            dealId = dealId,
            fullName = profileName.value,
            phone = profilePhone.value.orEmpty(),
            email = profileEmail.value,
            roomsCount = roomCount.value ?: 1,
            adultsCount = adultsCount.value ?: 1,
            childrenCount = childCount.value ?: 0,
            childrenAges = childrenAges.value,
            startDate = checkin?.let { dateFormat.format(it) },
            endDate = checkout?.let { dateFormat.format(it) },
            comment = _comment.value.orEmpty(),
        )
        loadDataWithProgress(
            dealRepository.reserveDate(reservation),
            onComplete = ReserveSuccessCallback(this),
            onError = ReserveErrorCallback(this)
        )
    }
}
