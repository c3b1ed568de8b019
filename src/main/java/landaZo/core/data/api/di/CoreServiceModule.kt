/*
 * A Dagger module that turns two Retrofit bindings, the unqualified one and the one qualified
 * @Named("limit"), into seven singleton service interfaces through Retrofit.create.
 */
package landaZo.core.data.api.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import landaZo.core.data.api.service.AdService
import landaZo.core.data.api.service.AnalyticsService
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.api.service.CommentService
import landaZo.core.data.api.service.ConversationService
import landaZo.core.data.api.service.NotificationsService
import landaZo.core.data.api.service.ProfileService

/**
 * Creates the Retrofit services. Authorization and analytics use the plain Retrofit, so they keep
 * working while the SDK is disabled; the others use the limited one.
 */
@Module
internal class CoreServiceModule {

    @Provides
    @Singleton
    fun provideAuthorizationService(retrofit: Retrofit): AuthorizationService =
        retrofit.create(AuthorizationService::class.java)

    @Provides
    @Singleton
    fun provideAnalyticsService(retrofit: Retrofit): AnalyticsService =
        retrofit.create(AnalyticsService::class.java)

    @Provides
    @Singleton
    fun provideConversationService(@Named("limit") retrofit: Retrofit): ConversationService =
        retrofit.create(ConversationService::class.java)

    @Provides
    @Singleton
    fun provideCommentService(@Named("limit") retrofit: Retrofit): CommentService =
        retrofit.create(CommentService::class.java)

    @Provides
    @Singleton
    fun provideProfileService(@Named("limit") retrofit: Retrofit): ProfileService =
        retrofit.create(ProfileService::class.java)

    @Provides
    @Singleton
    fun provideNotificationService(@Named("limit") retrofit: Retrofit): NotificationsService =
        retrofit.create(NotificationsService::class.java)

    @Provides
    @Singleton
    fun provideAdService(@Named("limit") retrofit: Retrofit): AdService =
        retrofit.create(AdService::class.java)
}
