package ua.drabetor.app.model.settings

/**
 * Type of ChatViewModel.mSettingsResponseLiveData; nothing reads its fields.
 */
class SettingsResponse
