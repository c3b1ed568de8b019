package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.android.ads.AdProvider

/**
 * Looks the advertising id up once early, off the main thread, so later events find it ready.
 */
internal class LoadAdIdUseCase @Inject constructor(
    private val adProvider: AdProvider
) {
    /**
     * Nullable: callers must handle a null id rather than assume one exists.
     */
    suspend fun execute(): String? = adProvider.getAdId()
}
