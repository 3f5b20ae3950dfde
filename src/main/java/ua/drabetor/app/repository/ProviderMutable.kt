package ua.drabetor.app.repository

/**
 * Lets a repository switch the backend its service talks to at runtime. The Kodein repositories
 * share one RetrofitService, so those that do not rebuild it keep the default, which does nothing.
 */
interface ProviderMutable {

    fun updateProvider(baseUrl: String) {}

}
