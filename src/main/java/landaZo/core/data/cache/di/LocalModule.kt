/*
 * Dagger module that binds each local data source contract to one implementation, scoped as a
 * singleton so the component hands out one shared instance per contract. Some implementations are
 * built here with no arguments. The others are taken as parameters that Dagger constructs, then
 * returned under their contract type. The conversation cache is provided once and reused for the
 * comment data source, so both types reach the same cached state.
 */
package landaZo.core.data.cache.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSourceImpl
import landaZo.core.data.cache.datasource.AdsLocalDataSourceImpl
import landaZo.core.data.cache.datasource.AuthorizationLocalDataSourceImpl
import landaZo.core.data.cache.datasource.ConfigLocalDataSourceImpl
import landaZo.core.data.cache.datasource.ConversationTypingLocalDataSourceImpl
import landaZo.core.data.cache.datasource.NotificationsLocalDataSourceImpl
import landaZo.core.data.cache.datasource.UserLocalDataSourceImpl
import landaZo.core.data.cache.service.ConversationCache
import landaZo.core.data.source.ads.AbTestGroupContract
import landaZo.core.data.source.ads.AdsLocalDataSource
import landaZo.core.data.source.authorization.AuthorizationLocalDataSource
import landaZo.core.data.source.comment.CommentLocalDataSource
import landaZo.core.data.source.config.ConfigDataSourceContract
import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource
import landaZo.core.data.source.notifications.NotificationsDataSourceContract
import landaZo.core.data.source.user.UserDataSourceContract

@Module
internal class LocalModule {

    @Provides
    @Singleton
    fun provideConversationCache(): ConversationCache = ConversationCache()

    /**
     * Returns the injected singleton cache itself, so ConversationCache must implement
     * CommentLocalDataSource; constructing a new one here would give comments a store separate
     * from the conversation cache.
     */
    @Provides
    @Singleton
    fun provideConversationLocalDataSource(conversationCache: ConversationCache): CommentLocalDataSource =
        conversationCache

    @Provides
    @Singleton
    fun provideConversationTypingLocalDataSource(): ConversationTypingLocalDataSource =
        ConversationTypingLocalDataSourceImpl()

    /**
     * Dagger builds UserLocalDataSourceImpl from its own bindings, and this method only exposes it
     * under the Local contract; the config, ads and A/B test group sources below follow the same
     * pattern.
     */
    @Provides
    @Singleton
    fun provideUserLocalDataSource(
        userLocalDataSourceImpl: UserLocalDataSourceImpl
    ): UserDataSourceContract.Local = userLocalDataSourceImpl

    @Provides
    @Singleton
    fun provideAuthLocalDataSource(): AuthorizationLocalDataSource =
        AuthorizationLocalDataSourceImpl()

    @Provides
    @Singleton
    fun provideConfigLocalDataSource(
        configLocalDataSourceImpl: ConfigLocalDataSourceImpl
    ): ConfigDataSourceContract.Local = configLocalDataSourceImpl

    @Provides
    @Singleton
    fun provideAdsLocalDataSource(
        adsLocalDataSourceImpl: AdsLocalDataSourceImpl
    ): AdsLocalDataSource = adsLocalDataSourceImpl

    @Provides
    @Singleton
    fun provideNotificationLocalDataSource(): NotificationsDataSourceContract.Local =
        NotificationsLocalDataSourceImpl()

    @Provides
    @Singleton
    fun provideAbTestGroupLocalDataSource(
        abTestGroupLocalDataSourceImpl: AbTestGroupLocalDataSourceImpl
    ): AbTestGroupContract.Local = abTestGroupLocalDataSourceImpl
}
