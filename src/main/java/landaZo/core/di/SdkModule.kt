package landaZo.core.di

import dagger.Module
import dagger.Provides
import landaZo.core.LandaZoSdkManager

/**
 * Hands the one SDK manager to the use cases that read the host app's settings from it.
 */
@Module
class SdkModule {
    /**
     * Dagger does not construct the manager; the shared one comes from getInstance.
     */
    @Provides
    fun provideSdkManager(): LandaZoSdkManager = LandaZoSdkManager.getInstance()
}
