/*
 * Dagger component that builds one object graph from the listed modules and injects its bindings
 * into screens and the SDK manager. Callers create it through the nested Builder, passing module
 * instances for the six modules that have setters, then call the inject methods so that each
 * target's @Inject members are filled from the same graph.
 */
package landaZo.core.di

import javax.inject.Singleton
import landaZo.core.LandaZoSdkManager
import landaZo.core.android.di.AndroidModule
import landaZo.core.data.api.di.CoreServiceModule
import landaZo.core.data.cache.di.LocalModule
import landaZo.core.data.remote.di.CoreRemoteModule
import landaZo.core.data.remote.di.NetworkModule
import landaZo.core.data.repository.di.CoreRepositoryModule
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.presentation.base.BaseMvvmFragment
import landaZo.core.presentation.flow.comment.CommentViewModel
import landaZo.core.presentation.flow.conversation.ConversationViewModel
import landaZo.core.presentation.flow.di.ViewModelsModule
import landaZo.core.presentation.flow.login.LoginViewModel
import landaZo.core.presentation.flow.notifications.NotificationsViewModel
import landaZo.core.presentation.flow.preconversation.PreConversationViewModel
import landaZo.core.presentation.flow.profile.ProfileViewModel
import landaZo.core.presentation.flow.settings.SettingsViewModel

@dagger.Component(
    modules = [
        AndroidModule::class,
        SdkModule::class,
        CoroutineModule::class,
        ViewModelBuilder::class,
        ViewModelsModule::class,
        NetworkModule::class,
        CoreRemoteModule::class,
        CoreRepositoryModule::class,
        CoreServiceModule::class,
        ViewModelBuilder::class,
        LocalModule::class
    ]
)
@Singleton
internal interface CoreComponent : Component {

    fun injectFragment(fragment: BaseMvvmFragment<PreConversationViewModel>)

    fun injectLoginActivity(activity: BaseMvvmActivity<LoginViewModel>)

    fun injectProfileActivity(activity: BaseMvvmActivity<ProfileViewModel>)

    fun injectNotificationActivity(activity: BaseMvvmActivity<NotificationsViewModel>)

    fun injectConversationActivity(activity: BaseMvvmActivity<ConversationViewModel>)

    fun injectCommentActivity(activity: BaseMvvmActivity<CommentViewModel>)

    fun injectSettingsActivity(activity: BaseMvvmActivity<SettingsViewModel>)

    fun injectLandaZo(landaZo: LandaZoSdkManager)

    /**
     * Dagger generates the implementation; each setter returns the Builder so calls can be chained
     * before build().
     */
    @dagger.Component.Builder
    interface Builder {

        fun build(): CoreComponent
        fun androidModule(androidModule: AndroidModule): Builder
        fun networkModule(networkModule: NetworkModule): Builder
        fun remoteModule(remoteModule: CoreRemoteModule): Builder
        fun repositoryModule(repositoryModule: CoreRepositoryModule): Builder
        fun serviceModule(serviceModule: CoreServiceModule): Builder
        fun localModule(localModule: LocalModule): Builder
    }
}
