/*
 * Dagger module that builds the preferences singleton, the resource provider and the advertisement
 * manager from the context held by the FlavorAndroidModule base class. The advertisement manager
 * receives the preferences provider from this module and a SpotAdsManager resolved elsewhere in
 * the graph.
 */
package landaZo.core.android.di

import android.content.Context
import android.content.ContextWrapper
import dagger.Module
import dagger.Provides
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.inerfaces.SpotAdsManager
import landaZo.core.presentation.flow.ads.AdvertisementManager
import landaZo.core.presentation.flow.ads.AdvertisementManagerImpl
import landaZo.core.utils.ResourceProvider

@Module
internal class AndroidModule(context: Context) : FlavorAndroidModule(context) {

    @Provides
    fun provideSharedPreferences(): SharedPreferencesProvider {
        // The !! never fires with the shown getInstance, which always returns an instance.
        return SharedPreferencesManager.getInstance(context)!!
    }

    @Provides
    fun provideResourceProvider(): ResourceProvider {
        return ResourceProvider(ContextWrapper(context.applicationContext))
    }

    @Provides
    fun provideAdvertisementViewWrapper(
        sharedPreferencesProvider: SharedPreferencesProvider,
        spotAdsManager: SpotAdsManager
    ): AdvertisementManager {
        // Takes the application context instead of the module's context, alongside the two
        // dependencies Dagger injects.
        return AdvertisementManagerImpl(
            sharedPreferencesProvider,
            spotAdsManager,
            context.applicationContext
        )
    }
}
