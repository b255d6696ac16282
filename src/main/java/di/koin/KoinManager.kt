package di.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

/**
 * startKoin succeeds again only after koinApplication is set back to null.
 */
object KoinManager {

    /**
     * The Koin instance of the running application.
     */
    @JvmField
    var koinApplication: Koin? = null

    /**
     * Gets the global Koin instance stored by calling [startKoin].
     *
     * @throws IllegalStateException if [startKoin] has not been called yet.
     */
    @JvmStatic
    fun getKoinApplication(): Koin {
        if (koinApplication == null) {
            error("KoinApplication has not been started")
        }
        return koinApplication!!
    }

    /**
     * Stores the Koin instance of the given application so it can be retrieved by calling [getKoinApplication].
     *
     * @param [koinApplication] the application whose Koin instance is stored.
     * @throws KoinAppAlreadyStartedException if an instance has already been stored.
     */
    fun startKoin(koinApplication: KoinApplication) {
        // A second call always throws, even with the same application.
        if (KoinManager.koinApplication != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        // Stores the application's Koin, not the application itself.
        KoinManager.koinApplication = koinApplication.koin
    }
}
