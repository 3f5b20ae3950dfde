package ua.drabetor.app.model.country

/**
 * Element of ChatViewModel.countriesLiveData; nothing reads its fields.
 */
class Country
