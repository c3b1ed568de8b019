/*
 * Dagger module that binds each domain repository interface to its data-layer implementation, so
 * consumers inject only the interfaces. Including CoreRemoteModule makes its bindings part of any
 * component that installs this module, which the implementations can use as constructor
 * dependencies. Most providers take an implementation that Dagger builds from its own bindings and
 * return it as the interface under @Singleton scope. The typing repository is the exception: it is
 * built by hand and unscoped, and ValidationTimeHandler is built directly with no arguments.
 */
package landaZo.core.data.repository.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import landaZo.core.data.remote.di.CoreRemoteModule
import landaZo.core.data.repository.AbTestGroupRepositoryImpl
import landaZo.core.data.repository.AdsRepositoryImpl
import landaZo.core.data.repository.AnalyticsRepositoryImpl
import landaZo.core.data.repository.AuthorizationRepositoryImpl
import landaZo.core.data.repository.CommentRepositoryImpl
import landaZo.core.data.repository.ConfigRepositoryImpl
import landaZo.core.data.repository.ConversationRepositoryImpl
import landaZo.core.data.repository.ConversationTypingRepositoryImpl
import landaZo.core.data.repository.NotificationsRepositoryImpl
import landaZo.core.data.repository.ProfileRepositoryImpl
import landaZo.core.data.repository.UserRepositoryImpl
import landaZo.core.data.repository.ValidationTimeHandler
import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource
import landaZo.core.domain.repository.AbTestGroupsRepository
import landaZo.core.domain.repository.AdsRepository
import landaZo.core.domain.repository.AnalyticsRepository
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.CommentRepository
import landaZo.core.domain.repository.ConfigRepository
import landaZo.core.domain.repository.ConversationRepository
import landaZo.core.domain.repository.ConversationTypingRepository
import landaZo.core.domain.repository.NotificationsRepository
import landaZo.core.domain.repository.ProfileRepository
import landaZo.core.domain.repository.UserRepository

/**
 * Installing this module also installs CoreRemoteModule, so its bindings resolve in the same
 * component without being listed separately.
 */
@Module(includes = [CoreRemoteModule::class])
internal class CoreRepositoryModule {

    @Provides
    @Singleton
    fun provideConversationRepository(
        conversationRepositoryImpl: ConversationRepositoryImpl
    ): ConversationRepository = conversationRepositoryImpl

    @Provides
    @Singleton
    fun provideAuthorizationRepository(
        authorizationRepositoryImpl: AuthorizationRepositoryImpl
    ): AuthorizationRepository = authorizationRepositoryImpl

    @Provides
    @Singleton
    fun provideCommentRepository(
        commentRepositoryImpl: CommentRepositoryImpl
    ): CommentRepository = commentRepositoryImpl

    @Provides
    @Singleton
    fun provideAnalyticsRepository(
        analyticsRepositoryImpl: AnalyticsRepositoryImpl
    ): AnalyticsRepository = analyticsRepositoryImpl

    /**
     * No scope here, so each injection point gets a fresh ConversationTypingRepositoryImpl.
     * Whether those instances share one data source depends on how
     * ConversationTypingLocalDataSource is bound.
     */
    @Provides
    fun provideConversationTypingRepository(
        dataSource: ConversationTypingLocalDataSource
    ): ConversationTypingRepository = ConversationTypingRepositoryImpl(dataSource)

    @Provides
    @Singleton
    fun provideUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository = userRepositoryImpl

    /**
     * Constructed directly rather than injected, and scoped, so every consumer of
     * ValidationTimeHandler in the component shares one instance.
     */
    @Provides
    @Singleton
    fun provideValidationTimeHandler(): ValidationTimeHandler = ValidationTimeHandler()

    @Provides
    @Singleton
    fun provideConfigRepository(
        configRepositoryImpl: ConfigRepositoryImpl
    ): ConfigRepository = configRepositoryImpl

    @Provides
    @Singleton
    fun provideProfileRepository(
        profileRepositoryImpl: ProfileRepositoryImpl
    ): ProfileRepository = profileRepositoryImpl

    @Provides
    @Singleton
    fun provideNotificationsRepository(
        notificationsRepositoryImpl: NotificationsRepositoryImpl
    ): NotificationsRepository = notificationsRepositoryImpl

    @Provides
    @Singleton
    fun provideAdsRepository(
        adsRepositoryImpl: AdsRepositoryImpl
    ): AdsRepository = adsRepositoryImpl

    /**
     * The interface and implementation names differ in pluralisation, so a search must look for
     * both spellings.
     */
    @Provides
    @Singleton
    fun provideAbTestGroupRepository(
        abTestGroupsRepositoryImpl: AbTestGroupRepositoryImpl
    ): AbTestGroupsRepository = abTestGroupsRepositoryImpl
}
