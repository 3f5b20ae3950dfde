package ua.drabetor.app.repository

/**
 * Lets a repository switch the backend its service talks to at runtime.
 */
interface ProviderMutable {

    fun updateProvider(baseUrl: String)

}
