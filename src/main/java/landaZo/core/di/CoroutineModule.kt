/*
 * A Dagger module whose unannotated method builds a new DispatchersProvider for each request.
 */
package landaZo.core.di

import dagger.Module
import dagger.Provides
import landaZo.core.utils.coroutine.DispatchersProvider

@Module
class CoroutineModule {
    @Provides
    fun provideDispatchers(): DispatchersProvider = DispatchersProvider()
}
