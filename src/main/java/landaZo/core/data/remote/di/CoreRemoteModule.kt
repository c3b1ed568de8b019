/*
 * Exposes ten remote data sources to the rest of the graph only through their contract types. Each
 * provider takes the concrete implementation, which Dagger builds through that class's factory,
 * and returns it unchanged as the interface. The @Singleton scope then hands that same object to
 * every injection of the contract within the component, so any state an implementation holds is
 * shared by all its users.
 */
package landaZo.core.data.remote.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.AdsRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.CommentRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.ConfigRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.ConversationRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.NotificationsRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.ProfileRemoteDataSourceImpl
import landaZo.core.data.remote.datasource.UserRemoteDataSourceImpl
import landaZo.core.data.source.ads.AbTestGroupContract
import landaZo.core.data.source.ads.AdsRemoteDataSource
import landaZo.core.data.source.analytics.AnalyticsRemoteDataSource
import landaZo.core.data.source.authorization.AuthorizationRemoteDataSource
import landaZo.core.data.source.comment.CommentRemoteDataSource
import landaZo.core.data.source.config.ConfigDataSourceContract
import landaZo.core.data.source.conversation.ConversationRemoteDataSource
import landaZo.core.data.source.notifications.NotificationsDataSourceContract
import landaZo.core.data.source.profile.ProfileDataSourceContract
import landaZo.core.data.source.user.UserDataSourceContract

/**
 * Binds each remote data-source contract to its implementation, one instance for the app.
 */
@Module
internal class CoreRemoteModule {

    /**
     * ConversationRemoteDataSourceImpl arrives already built on ConversationService by its
     * factory.
     */
    @Provides
    @Singleton
    fun provideConversationRemoteDataSource(
        conversationRemoteDataSourceImpl: ConversationRemoteDataSourceImpl
    ): ConversationRemoteDataSource = conversationRemoteDataSourceImpl

    /**
     * AuthorizationService backs this source, and also the config and user sources below.
     */
    @Provides
    @Singleton
    fun provideAuthorizationRemoteDataSource(
        authorizationRemoteDataSourceImpl: AuthorizationRemoteDataSourceImpl
    ): AuthorizationRemoteDataSource = authorizationRemoteDataSourceImpl

    /**
     * CommentRemoteDataSourceImpl comes from its factory, wrapping CommentService.
     */
    @Provides
    @Singleton
    fun provideCommentRemoteDataSource(
        commentRemoteDataSourceImpl: CommentRemoteDataSourceImpl
    ): CommentRemoteDataSource = commentRemoteDataSourceImpl

    /**
     * The analytics source wraps AnalyticsService.
     */
    @Provides
    @Singleton
    fun provideAnalyticsRemoteDataSource(
        analyticsRemoteDataSourceImpl: AnalyticsRemoteDataSourceImpl
    ): AnalyticsRemoteDataSource = analyticsRemoteDataSourceImpl

    /**
     * getUser on this implementation catches exceptions and returns whatever
     * debugHandlingException gives, instead of letting them reach the caller.
     */
    @Provides
    @Singleton
    fun provideUserRemoteDataSource(
        userRemoteDataSource: UserRemoteDataSourceImpl
    ): UserDataSourceContract.Remote = userRemoteDataSource

    /**
     * Bound to a nested Remote contract, as are the user, profile, notifications and A/B test
     * group sources; the others use standalone interfaces.
     */
    @Provides
    @Singleton
    fun provideConfigRemoteDataSource(
        configRemoteDataSource: ConfigRemoteDataSourceImpl
    ): ConfigDataSourceContract.Remote = configRemoteDataSource

    /**
     * ProfileRemoteDataSourceImpl wraps ProfileService, whose calls cover profiles, posts, follows
     * and single-use tokens.
     */
    @Provides
    @Singleton
    fun provideProfileRemoteDataSource(
        profileRemoteDataSourceImpl: ProfileRemoteDataSourceImpl
    ): ProfileDataSourceContract.Remote = profileRemoteDataSourceImpl

    /**
     * The remote notifications source wraps NotificationsService.
     */
    @Provides
    @Singleton
    fun provideNotificationsRemoteDataSource(
        notificationsRemoteDataSource: NotificationsRemoteDataSourceImpl
    ): NotificationsDataSourceContract.Remote = notificationsRemoteDataSource

    /**
     * Both the ads source and the A/B test group source depend on AdService.
     */
    @Provides
    @Singleton
    fun provideAdsRemoteDataSource(
        adsRemoteDataSourceImpl: AdsRemoteDataSourceImpl
    ): AdsRemoteDataSource = adsRemoteDataSourceImpl

    @Provides
    @Singleton
    fun provideAbTestGroupRemoteDataSource(
        abTestGroupsRemoteDataSourceImpl: AbTestGroupsRemoteDataSourceImpl
    ): AbTestGroupContract.Remote = abTestGroupsRemoteDataSourceImpl
}
