package landaZo.core.android.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.LandaZoAdsManager
import landaZo.core.LandaZoAdsScope
import landaZo.core.android.ads.AdProvider
import landaZo.core.android.ads.AppAdProvider
import landaZo.core.inerfaces.SpotAdsManager

/**
 * The ads part of the Android module: the advertising id source and the ads manager.
 */
@Module
internal open class FlavorAndroidModule(protected val context: Context) {

    /**
     * One AppAdProvider per component, holding the module's context for as long as that component
     * lives.
     */
    @Singleton
    @Provides
    fun provideAdProvider(): AdProvider = AppAdProvider(context)

    /**
     * The scope is supplied by its injected factory; one manager per component.
     */
    @Singleton
    @Provides
    fun provideAdsManager(scope: LandaZoAdsScope): SpotAdsManager = LandaZoAdsManager(scope)
}
