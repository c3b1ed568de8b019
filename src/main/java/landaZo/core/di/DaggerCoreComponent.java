/*
 * Builds and holds the object graph for the SDK core: Android resources, two HTTP stacks, Retrofit
 * services, remote and local data sources, repositories, use cases, seven view models and the ads
 * manager. The constructor runs initialize and then initialize2, which assign provider fields in
 * dependency order. Scoped bindings go through DoubleCheck, so one instance lives per component;
 * unscoped factories build a fresh object on each get. The inject methods give activities and the
 * fragment a shared view model factory and a new advertisement manager, and give the SDK manager a
 * newly assembled coroutine scope. Instances come only from the nested Builder, which requires an
 * AndroidModule.
 */
package landaZo.core.di;

import androidx.lifecycle.ViewModel;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import landaZo.core.LandaZoAdsScope;
import landaZo.core.LandaZoAdsScope_Factory;
import landaZo.core.LandaZoCoroutineScope;
import landaZo.core.LandaZoSdkManager;
import landaZo.core.LandaZoSdkManager_MembersInjector;
import landaZo.core.android.ads.AdProvider;
import landaZo.core.android.di.AndroidModule;
import landaZo.core.android.di.AndroidModule_ProvideAdvertisementViewWrapperFactory;
import landaZo.core.android.di.AndroidModule_ProvideResourceProviderFactory;
import landaZo.core.android.di.AndroidModule_ProvideSharedPreferencesFactory;
import landaZo.core.android.di.FlavorAndroidModule_ProvideAdProviderFactory;
import landaZo.core.android.di.FlavorAndroidModule_ProvideAdsManagerFactory;
import landaZo.core.data.api.di.CoreServiceModule;
import landaZo.core.data.api.di.CoreServiceModule_ProvideAnalyticsServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideAuthorizationServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideCommentServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideConversationServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideNotificationServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideProfileServiceFactory;
import landaZo.core.data.api.di.ServiceModule_ProvideAdServiceFactory;
import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor_Factory;
import landaZo.core.data.api.interceptor.LimitInterceptor;
import landaZo.core.data.api.interceptor.LimitInterceptor_Factory;
import landaZo.core.data.api.service.AdService;
import landaZo.core.data.api.service.AnalyticsService;
import landaZo.core.data.api.service.AuthorizationService;
import landaZo.core.data.api.service.CommentService;
import landaZo.core.data.api.service.ConversationService;
import landaZo.core.data.api.service.NotificationsService;
import landaZo.core.data.api.service.ProfileService;
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSourceImpl;
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSourceImpl_Factory;
import landaZo.core.data.cache.datasource.AdsLocalDataSourceImpl;
import landaZo.core.data.cache.datasource.AdsLocalDataSourceImpl_Factory;
import landaZo.core.data.cache.datasource.ConfigLocalDataSourceImpl;
import landaZo.core.data.cache.datasource.ConfigLocalDataSourceImpl_Factory;
import landaZo.core.data.cache.datasource.UserLocalDataSourceImpl;
import landaZo.core.data.cache.datasource.UserLocalDataSourceImpl_Factory;
import landaZo.core.data.cache.di.LocalModule;
import landaZo.core.data.cache.di.LocalModule_ProvideAbTestGroupLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideAdsLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideAuthLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideConfigLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideConversationCacheFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideConversationLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideConversationTypingLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideNotificationLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideUserLocalDataSourceFactory;
import landaZo.core.data.cache.service.ConversationCache;
import landaZo.core.data.remote.NetworkErrorHandler;
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.AdsRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.AdsRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.CommentRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.CommentRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.ConfigRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.ConfigRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.ConversationRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.ConversationRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.NotificationsRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.NotificationsRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.ProfileRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.ProfileRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.datasource.UserRemoteDataSourceImpl;
import landaZo.core.data.remote.datasource.UserRemoteDataSourceImpl_Factory;
import landaZo.core.data.remote.di.CoreRemoteModule;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAdsRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideCommentRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideConfigRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideConversationRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideNotificationsRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideProfileRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideUserRemoteDataSourceFactory;
import landaZo.core.data.remote.di.NetworkModule;
import landaZo.core.data.remote.di.NetworkModule_ProvideCoroutineCallAdapterFactoryFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideErrorHandlingInterceptorFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideGsonConverterFactoryFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideHttpClientFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideLimitHttpClientFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideLoggingInterceptorFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideNetworkErrorHandlerFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideRetrofitFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideRetrofitWithLimitFactory;
import landaZo.core.data.repository.AbTestGroupRepositoryImpl;
import landaZo.core.data.repository.AbTestGroupRepositoryImpl_Factory;
import landaZo.core.data.repository.AdsRepositoryImpl;
import landaZo.core.data.repository.AdsRepositoryImpl_Factory;
import landaZo.core.data.repository.AnalyticsRepositoryImpl;
import landaZo.core.data.repository.AnalyticsRepositoryImpl_Factory;
import landaZo.core.data.repository.AuthorizationRepositoryImpl;
import landaZo.core.data.repository.AuthorizationRepositoryImpl_Factory;
import landaZo.core.data.repository.CommentRepositoryImpl;
import landaZo.core.data.repository.CommentRepositoryImpl_Factory;
import landaZo.core.data.repository.ConfigRepositoryImpl;
import landaZo.core.data.repository.ConfigRepositoryImpl_Factory;
import landaZo.core.data.repository.ConversationRepositoryImpl;
import landaZo.core.data.repository.ConversationRepositoryImpl_Factory;
import landaZo.core.data.repository.NotificationsRepositoryImpl;
import landaZo.core.data.repository.NotificationsRepositoryImpl_Factory;
import landaZo.core.data.repository.ProfileRepositoryImpl;
import landaZo.core.data.repository.ProfileRepositoryImpl_Factory;
import landaZo.core.data.repository.UserRepositoryImpl;
import landaZo.core.data.repository.UserRepositoryImpl_Factory;
import landaZo.core.data.repository.ValidationTimeHandler;
import landaZo.core.data.repository.di.CoreRepositoryModule;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAdsRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAnalyticsRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAuthorizationRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideCommentRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideConfigRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideConversationRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideConversationTypingRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideNotificationsRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideProfileRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideUserRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideValidationTimeHandlerFactory;
import landaZo.core.data.source.ads.AbTestGroupContract;
import landaZo.core.data.source.ads.AdsLocalDataSource;
import landaZo.core.data.source.ads.AdsRemoteDataSource;
import landaZo.core.data.source.analytics.AnalyticsRemoteDataSource;
import landaZo.core.data.source.authorization.AuthorizationLocalDataSource;
import landaZo.core.data.source.authorization.AuthorizationRemoteDataSource;
import landaZo.core.data.source.comment.CommentLocalDataSource;
import landaZo.core.data.source.comment.CommentRemoteDataSource;
import landaZo.core.data.source.config.ConfigDataSourceContract;
import landaZo.core.data.source.conversation.ConversationRemoteDataSource;
import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource;
import landaZo.core.data.source.notifications.NotificationsDataSourceContract;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.source.profile.ProfileDataSourceContract;
import landaZo.core.data.source.user.UserDataSourceContract;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.data.utils.ErrorEventCreator_Factory;
import landaZo.core.domain.repository.AbTestGroupsRepository;
import landaZo.core.domain.repository.AdsRepository;
import landaZo.core.domain.repository.AnalyticsRepository;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.CommentRepository;
import landaZo.core.domain.repository.ConfigRepository;
import landaZo.core.domain.repository.ConversationRepository;
import landaZo.core.domain.repository.ConversationTypingRepository;
import landaZo.core.domain.repository.NotificationsRepository;
import landaZo.core.domain.repository.ProfileRepository;
import landaZo.core.domain.repository.UserRepository;
import landaZo.core.domain.usecase.AddNewMessagesUseCase;
import landaZo.core.domain.usecase.AddNewMessagesUseCase_Factory;
import landaZo.core.domain.usecase.ButtonOnlyModeUseCase;
import landaZo.core.domain.usecase.ButtonOnlyModeUseCase_Factory;
import landaZo.core.domain.usecase.CompleteSSOUseCase;
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase;
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase_Factory;
import landaZo.core.domain.usecase.CreateOrReplyCommentUseCase;
import landaZo.core.domain.usecase.CreateOrReplyCommentUseCase_Factory;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase_Factory;
import landaZo.core.domain.usecase.DeleteCommentUseCase;
import landaZo.core.domain.usecase.DeleteCommentUseCase_Factory;
import landaZo.core.domain.usecase.EnableCreateCommentNewDesignUseCase;
import landaZo.core.domain.usecase.EnableCreateCommentNewDesignUseCase_Factory;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase_Factory;
import landaZo.core.domain.usecase.FollowUseCase;
import landaZo.core.domain.usecase.FollowUseCase_Factory;
import landaZo.core.domain.usecase.GetAbTestGroupUseCase;
import landaZo.core.domain.usecase.GetAbTestGroupUseCase_Factory;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase_Factory;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase_Factory;
import landaZo.core.domain.usecase.GetConnectNetworksUseCase;
import landaZo.core.domain.usecase.GetConnectNetworksUseCase_Factory;
import landaZo.core.domain.usecase.GetConversationCountersUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase_Factory;
import landaZo.core.domain.usecase.GetGiphyProviderUseCase;
import landaZo.core.domain.usecase.GetGiphyProviderUseCase_Factory;
import landaZo.core.domain.usecase.GetNotificationsUseCase;
import landaZo.core.domain.usecase.GetNotificationsUseCase_Factory;
import landaZo.core.domain.usecase.GetPostsUseCase;
import landaZo.core.domain.usecase.GetPostsUseCase_Factory;
import landaZo.core.domain.usecase.GetProfileUseCase;
import landaZo.core.domain.usecase.GetProfileUseCase_Factory;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData_Factory;
import landaZo.core.domain.usecase.GetShareLinkUseCase;
import landaZo.core.domain.usecase.GetShareLinkUseCase_Factory;
import landaZo.core.domain.usecase.GetSocialNetworkUrlUseCase;
import landaZo.core.domain.usecase.GetSocialNetworkUrlUseCase_Factory;
import landaZo.core.domain.usecase.GetTypingAvailabilityUseCase;
import landaZo.core.domain.usecase.GetTypingAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.GetUserIdUseCase;
import landaZo.core.domain.usecase.GetUserIdUseCase_Factory;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.GetUserUseCase_Factory;
import landaZo.core.domain.usecase.LoadAdIdUseCase;
import landaZo.core.domain.usecase.LoginPromptUseCase;
import landaZo.core.domain.usecase.LoginPromptUseCase_Factory;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.LogoutUseCase_Factory;
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation;
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation_Factory;
import landaZo.core.domain.usecase.MarkNotificationAsReadUseCase;
import landaZo.core.domain.usecase.MarkNotificationAsReadUseCase_Factory;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase_Factory;
import landaZo.core.domain.usecase.NotificationFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.NotificationFeatureAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase;
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase_Factory;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.RankCommentUseCase;
import landaZo.core.domain.usecase.RankCommentUseCase_Factory;
import landaZo.core.domain.usecase.RealtimeUseCase;
import landaZo.core.domain.usecase.RealtimeUseCase_Factory;
import landaZo.core.domain.usecase.RefreshUserTokenUseCase;
import landaZo.core.domain.usecase.RefreshUserTokenUseCase_Factory;
import landaZo.core.domain.usecase.RemoveBlitzUseCase;
import landaZo.core.domain.usecase.RemoveBlitzUseCase_Factory;
import landaZo.core.domain.usecase.RemoveTypingUseCase;
import landaZo.core.domain.usecase.RemoveTypingUseCase_Factory;
import landaZo.core.domain.usecase.ReportCommentUseCase;
import landaZo.core.domain.usecase.ReportCommentUseCase_Factory;
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase;
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase_Factory;
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase;
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase_Factory;
import landaZo.core.domain.usecase.SdkAvailabilityUseCase;
import landaZo.core.domain.usecase.SdkAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase_Factory;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase_Factory;
import landaZo.core.domain.usecase.ShouldShowBannersUseCase;
import landaZo.core.domain.usecase.ShouldShowBannersUseCase_Factory;
import landaZo.core.domain.usecase.ShouldShowInterstitialUseCase;
import landaZo.core.domain.usecase.ShouldShowInterstitialUseCase_Factory;
import landaZo.core.domain.usecase.SingleUseTokenUseCase;
import landaZo.core.domain.usecase.SingleUseTokenUseCase_Factory;
import landaZo.core.domain.usecase.StartLoginFlowUseCase;
import landaZo.core.domain.usecase.StartLoginFlowUseCase_Factory;
import landaZo.core.domain.usecase.StartSSOUseCase;
import landaZo.core.domain.usecase.TrackEventDelegateUseCase;
import landaZo.core.domain.usecase.TrackEventDelegateUseCase_Factory;
import landaZo.core.domain.usecase.TypingCommentUseCase;
import landaZo.core.domain.usecase.TypingCommentUseCase_Factory;
import landaZo.core.domain.usecase.UnFollowUseCase;
import landaZo.core.domain.usecase.UnFollowUseCase_Factory;
import landaZo.core.domain.usecase.UpdateAbTestGroupUseCase;
import landaZo.core.domain.usecase.UpdateAbTestGroupUseCase_Factory;
import landaZo.core.domain.usecase.UpdateExtractDataUseCase;
import landaZo.core.domain.usecase.UpdateExtractDataUseCase_Factory;
import landaZo.core.inerfaces.SpotAdsManager;
import landaZo.core.presentation.base.BaseMvvmActivity;
import landaZo.core.presentation.base.BaseMvvmActivity_MembersInjector;
import landaZo.core.presentation.base.BaseMvvmFragment;
import landaZo.core.presentation.base.BaseMvvmFragment_MembersInjector;
import landaZo.core.presentation.flow.ads.AdvertisementManager;
import landaZo.core.presentation.flow.comment.CommentViewModel;
import landaZo.core.presentation.flow.comment.CommentViewModel_Factory;
import landaZo.core.presentation.flow.conversation.ConversationViewModel;
import landaZo.core.presentation.flow.conversation.ConversationViewModel_Factory;
import landaZo.core.presentation.flow.login.LoginViewModel;
import landaZo.core.presentation.flow.login.LoginViewModel_Factory;
import landaZo.core.presentation.flow.notifications.NotificationsViewModel;
import landaZo.core.presentation.flow.notifications.NotificationsViewModel_Factory;
import landaZo.core.presentation.flow.preconversation.PreConversationViewModel;
import landaZo.core.presentation.flow.preconversation.PreConversationViewModel_Factory;
import landaZo.core.presentation.flow.profile.ProfileViewModel;
import landaZo.core.presentation.flow.profile.ProfileViewModel_Factory;
import landaZo.core.presentation.flow.settings.SettingsViewModel;
import landaZo.core.presentation.flow.settings.SettingsViewModel_Factory;
import landaZo.core.utils.FormatHelper_Factory;
import landaZo.core.utils.ReadingEventHelper;
import landaZo.core.utils.ReadingEventHelper_Factory;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.WebSDKProvider_Factory;
import landaZo.core.utils.coroutine.DispatchersProvider;

/**
 * Unchecked and rawtypes warnings are suppressed because the view model map is assembled by
 * casting each typed view model provider to a raw Provider. Java generics do not treat
 * Provider<LoginViewModel> as a Provider<ViewModel>, so that cast cannot be checked.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoreComponent implements CoreComponent {
  // Kept after construction because getAdvertisementManager, the SSO, config and session helpers
  // and injectLandaZoSdkManager call the module's static provide methods with it on every call,
  // not through a provider field.
  private final AndroidModule androidModule;

  // Kept only for getTrackEventDelegateUseCase, which asks this module for the SDK manager
  // directly each time. The Builder always passes a fresh SdkModule, so callers cannot supply
  // their own.
  private final SdkModule sdkModule;

  // Kept for getLandaZoCoroutineScope, which reads the dispatchers straight from this module. Like
  // SdkModule, it is always created by the Builder and is never supplied from outside.
  private final CoroutineModule coroutineModule;

  // Memoized with SingleCheck, which stores the first ViewModelFactory it gets without locking.
  // All activities and the fragment then receive that same factory, while the view models it hands
  // out come from the map of unscoped providers.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // One logging interceptor, memoized by DoubleCheck, is passed to both the plain and the limit
  // OkHttp clients.
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  // Unscoped: each get asks AndroidModule again. The header interceptor, the ads scope and the
  // view models each receive whatever the module returns at that moment.
  private Provider<ResourceProvider> provideResourceProvider;

  // Unscoped factory, so the plain client and the limit client are each built with their own
  // HeaderInterceptor over the same shared preferences and resource providers.
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  // Shared by both clients and built from the same scoped NetworkErrorHandler that the
  // pre-conversation and conversation view models also receive.
  private Provider<ErrorHandlingInterceptor> provideErrorHandlingInterceptorProvider;

  // Unscoped implementation, but only the DoubleCheck-wrapped config local provider reads it, so
  // in practice one instance exists per component.
  private Provider<ConfigLocalDataSourceImpl> configLocalDataSourceImplProvider;

  // Both Retrofit providers receive this same converter and the same call adapter below; the only
  // input in which they differ is the OkHttp client.
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<CoroutineCallAdapterFactory> provideCoroutineCallAdapterFactoryProvider;

  // Retrofit over the plain client. The authorization and analytics services are created from it,
  // and config, user and authorization remote data all go through AuthorizationService, so this
  // path never depends on LimitInterceptor.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  // Client that is also given LimitInterceptor. Its inputs reach SdkAvailabilityUseCase, which
  // reads ConfigRepository, whose remote side calls AuthorizationService on the plain Retrofit.
  // Building this client can therefore build the plain stack first.
  private Provider<OkHttpClient> provideLimitHttpClientProvider;

  // Retrofit over the limit client. The conversation, ad, comment, profile and notification
  // services are all created from it, so their requests use the client that was given
  // LimitInterceptor.
  private Provider<Retrofit> provideRetrofitWithLimitProvider;

  private Provider<ConversationService> provideConversationServiceProvider;

  // Most data sources and repositories appear twice: an unscoped provider for the concrete Impl,
  // and a DoubleCheck provider for the interface that a module binds to it. Consumers mostly take
  // the interface provider, so each interface resolves to one Impl per component.
  private Provider<ConversationRemoteDataSourceImpl> conversationRemoteDataSourceImplProvider;

  private Provider<ConversationRemoteDataSource> provideConversationRemoteDataSourceProvider;

  private Provider<ConversationRepositoryImpl> conversationRepositoryImplProvider;

  private Provider<ConversationRepository> provideConversationRepositoryProvider;

  // Built over the conversation repository; only the pre-conversation view model receives it.
  private Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider;

  // Unscoped: every consumer, and every direct provideSharedPreferences call in the helper
  // methods, asks AndroidModule anew. Whether these calls return one object is decided by the
  // module.
  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider;

  // Feeds the two conversation view models and SendEventUseCase. injectLandaZoSdkManager builds
  // its own helper through getReadingEventHelper instead of using this provider.
  private Provider<ReadingEventHelper> readingEventHelperProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<AuthorizationRemoteDataSourceImpl> authorizationRemoteDataSourceImplProvider;

  private Provider<AuthorizationRemoteDataSource> provideAuthorizationRemoteDataSourceProvider;

  // Has no Impl step: LocalModule builds the authorization local data source without other inputs
  // from this graph, and DoubleCheck keeps one instance.
  private Provider<AuthorizationLocalDataSource> provideAuthLocalDataSourceProvider;

  private Provider<AuthorizationRepositoryImpl> authorizationRepositoryImplProvider;

  // Scoped authorization repository shared by the SSO, logout, reset, config and token-refresh use
  // cases and by all seven view models, so they all work through one instance.
  private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

  private Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider;

  private Provider<UserDataSourceContract.Remote> provideUserRemoteDataSourceProvider;

  private Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider;

  private Provider<UserDataSourceContract.Local> provideUserLocalDataSourceProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  // Scoped user repository built from the remote and local user sources plus shared preferences.
  // It is shared by the config, interstitial, user id, user, reset and token-refresh use cases and
  // by the error event creator.
  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<AdService> provideAdServiceProvider;

  private Provider<AdsRemoteDataSourceImpl> adsRemoteDataSourceImplProvider;

  private Provider<AdsRemoteDataSource> provideAdsRemoteDataSourceProvider;

  private Provider<AdsLocalDataSourceImpl> adsLocalDataSourceImplProvider;

  private Provider<AdsLocalDataSource> provideAdsLocalDataSourceProvider;

  private Provider<AdsRepositoryImpl> adsRepositoryImplProvider;

  // Scoped ads repository. Besides the config, interstitial and reset use cases, it backs
  // LandaZoAdsScope and MarkAsShownInterstitialForConversation, so the ads manager and the view
  // models share one instance.
  private Provider<AdsRepository> provideAdsRepositoryProvider;

  private Provider<CommentService> provideCommentServiceProvider;

  private Provider<CommentRemoteDataSourceImpl> commentRemoteDataSourceImplProvider;

  private Provider<CommentRemoteDataSource> provideCommentRemoteDataSourceProvider;

  // One conversation cache per component. The comment local data source wraps it, and the comment
  // repository reads it through that source.
  private Provider<ConversationCache> provideConversationCacheProvider;

  private Provider<CommentLocalDataSource> provideConversationLocalDataSourceProvider;

  private Provider<CommentRepositoryImpl> commentRepositoryImplProvider;

  // Scoped comment repository behind ranking, reporting, sharing, deleting, creating, typing,
  // realtime and marking use cases. Several view models also take it directly.
  private Provider<CommentRepository> provideCommentRepositoryProvider;

  private Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider;

  private Provider<ShouldShowInterstitialUseCase> shouldShowInterstitialUseCaseProvider;

  private Provider<AbTestGroupsRemoteDataSourceImpl> abTestGroupsRemoteDataSourceImplProvider;

  private Provider<AbTestGroupContract.Remote> provideAbTestGroupRemoteDataSourceProvider;

  private Provider<AbTestGroupLocalDataSourceImpl> abTestGroupLocalDataSourceImplProvider;

  private Provider<AbTestGroupContract.Local> provideAbTestGroupLocalDataSourceProvider;

  private Provider<AbTestGroupRepositoryImpl> abTestGroupRepositoryImplProvider;

  // Scoped AB test repository built from a remote source fetched through AdService and a local
  // source over shared preferences.
  private Provider<AbTestGroupsRepository> provideAbTestGroupRepositoryProvider;

  private Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider;

  // Ad provider from FlavorAndroidModule, memoized. It is assigned in initialize2 before
  // sendEventUseCaseProvider and the ads scope, which both read it.
  private Provider<AdProvider> provideAdProvider;

  private Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

  // One ValidationTimeHandler shared by the config and ads repository implementations.
  private Provider<ValidationTimeHandler> provideValidationTimeHandlerProvider;

  private Provider<ConfigDataSourceContract.Local> provideConfigLocalDataSourceProvider;

  private Provider<ConfigRemoteDataSourceImpl> configRemoteDataSourceImplProvider;

  private Provider<ConfigDataSourceContract.Remote> provideConfigRemoteDataSourceProvider;

  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

  private Provider<ConfigRepository> provideConfigRepositoryProvider;

  private Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider;

  // Unscoped, but only the limit client reads it, and DoubleCheck builds that client once.
  private Provider<LimitInterceptor> limitInterceptorProvider;

  private Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider;

  private Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider;

  private Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider;

  // Unscoped provider directly over SdkModule. The view customization, button-only, login-flow,
  // SSO mode, track delegate, landscape, login prompt, new-design and giphy use cases read the SDK
  // manager through it each time one of them is constructed.
  private Provider<LandaZoSdkManager> provideSdkManagerProvider;

  private Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private Provider<ButtonOnlyModeUseCase> buttonOnlyModeUseCaseProvider;

  private Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider;

  private Provider<RankCommentUseCase> rankCommentUseCaseProvider;

  private Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider;

  private Provider<GetConversationUseCase> getConversationUseCaseProvider;

  private Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

  private Provider<ProfileRemoteDataSourceImpl> profileRemoteDataSourceImplProvider;

  private Provider<ProfileService> provideProfileServiceProvider;

  private Provider<ProfileDataSourceContract.Remote> provideProfileRemoteDataSourceProvider;

  private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

  private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  // The typing local source is scoped; the repository provider over it is not wrapped, so each get
  // calls the module method again over the same local source.
  private Provider<ConversationTypingLocalDataSource> provideConversationTypingLocalDataSourceProvider;

  private Provider<ConversationTypingRepository> provideConversationTypingRepositoryProvider;

  private Provider<RemoveTypingUseCase> removeTypingUseCaseProvider;

  private Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider;

  private Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private Provider<RealtimeUseCase> realtimeUseCaseProvider;

  private Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider;

  // Scoped error handler shared by the error-handling interceptor and the pre-conversation and
  // conversation view models.
  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

  private Provider<NotificationsDataSourceContract.Local> provideNotificationLocalDataSourceProvider;

  private Provider<NotificationsService> provideNotificationServiceProvider;

  private Provider<NotificationsRemoteDataSourceImpl> notificationsRemoteDataSourceImplProvider;

  private Provider<NotificationsDataSourceContract.Remote> provideNotificationsRemoteDataSourceProvider;

  private Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

  private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

  // Unscoped dispatchers provider. View models receive this provider, while
  // getLandaZoCoroutineScope calls the module directly.
  private Provider<DispatchersProvider> provideDispatchersProvider;

  private Provider<SSOStartLoginFlowModeUseCase> sSOStartLoginFlowModeUseCaseProvider;

  private Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<AnalyticsRemoteDataSourceImpl> analyticsRemoteDataSourceImplProvider;

  private Provider<AnalyticsRemoteDataSource> provideAnalyticsRemoteDataSourceProvider;

  private Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider;

  private Provider<AnalyticsRepository> provideAnalyticsRepositoryProvider;

  private Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider;

  private Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider;

  private Provider<SendEventUseCase> sendEventUseCaseProvider;

  private Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private Provider<ErrorEventCreator> errorEventCreatorProvider;

  private Provider<GetUserUseCase> getUserUseCaseProvider;

  private Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  // Scoped ads manager. Each getAdvertisementManager call wraps this single instance in a new
  // AdvertisementManager.
  private Provider<SpotAdsManager> provideAdsManagerProvider;

  private Provider<MarkedViewedCommentUseCase> markedViewedCommentUseCaseProvider;

  private Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider;

  private Provider<LoginPromptUseCase> loginPromptUseCaseProvider;

  private Provider<CreateOrReplyCommentUseCase> createOrReplyCommentUseCaseProvider;

  private Provider<TypingCommentUseCase> typingCommentUseCaseProvider;

  private Provider<GetConnectNetworksUseCase> getConnectNetworksUseCaseProvider;

  private Provider<EnableCreateCommentNewDesignUseCase> enableCreateCommentNewDesignUseCaseProvider;

  private Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider;

  private Provider<UpdateAbTestGroupUseCase> updateAbTestGroupUseCaseProvider;

  private Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<FollowUseCase> followUseCaseProvider;

  private Provider<UnFollowUseCase> unFollowUseCaseProvider;

  private Provider<GetPostsUseCase> getPostsUseCaseProvider;

  private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider;

  private Provider<GetSocialNetworkUrlUseCase> getSocialNetworkUrlUseCaseProvider;

  private Provider<RefreshUserTokenUseCase> refreshUserTokenUseCaseProvider;

  // Map from view model class to view model provider, with seven entries. It is the only input
  // given to ViewModelFactory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider;

  // Read only by the ads manager provider.
  private Provider<LandaZoAdsScope> landaZoAdsScopeProvider;

  // All seven view model providers are unscoped, so each get builds a new view model and new use
  // cases. The repositories and services inside those use cases stay shared.
  private Provider<PreConversationViewModel> preConversationViewModelProvider;

  private Provider<ConversationViewModel> conversationViewModelProvider;

  private Provider<CommentViewModel> commentViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  // Stores the three modules that later direct calls need, then fills every provider field. The
  // network, service, remote, repository and local modules are used only during the two initialize
  // passes and are not kept.
  private DaggerCoreComponent(AndroidModule androidModuleParam, SdkModule sdkModuleParam,
      CoroutineModule coroutineModuleParam, NetworkModule networkModuleParam,
      CoreServiceModule coreServiceModuleParam, CoreRemoteModule coreRemoteModuleParam,
      CoreRepositoryModule coreRepositoryModuleParam, LocalModule localModuleParam) {
    this.androidModule = androidModuleParam;
    this.sdkModule = sdkModuleParam;
    this.coroutineModule = coroutineModuleParam;
    // initialize must run first. initialize2 begins by building LogoutUseCase from
    // resetLocalSessionDataUseCaseProvider, which is assigned last in initialize, and it reads
    // many other fields set there. Swapping the calls would hand null providers to the factories.
    initialize(androidModuleParam, sdkModuleParam, coroutineModuleParam, networkModuleParam, coreServiceModuleParam, coreRemoteModuleParam, coreRepositoryModuleParam, localModuleParam);
    initialize2(androidModuleParam, sdkModuleParam, coroutineModuleParam, networkModuleParam, coreServiceModuleParam, coreRemoteModuleParam, coreRepositoryModuleParam, localModuleParam);

  }

  // The only way to obtain a component, since the constructor is private.
  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  // Built anew on each call: AndroidModule wraps the shared preferences and the one scoped ads
  // manager into a fresh AdvertisementManager. Each injected activity or fragment therefore gets
  // its own wrapper over the same manager.
  private AdvertisementManager getAdvertisementManager() {
    return AndroidModule_ProvideAdvertisementViewWrapperFactory.provideAdvertisementViewWrapper(androidModule, AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule), provideAdsManagerProvider.get());
  }

  // Built on demand from the scoped authorization and user repositories plus shared preferences;
  // only getLandaZoCoroutineScope calls it.
  private StartSSOUseCase getStartSSOUseCase() {
    return new StartSSOUseCase(provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get(), AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule));
  }

  // Same three inputs as the SSO start use case; getLandaZoCoroutineScope is likewise its only
  // caller.
  private CompleteSSOUseCase getCompleteSSOUseCase() {
    return new CompleteSSOUseCase(provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get(), AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule));
  }

  // Direct construction with the same six inputs, in the same order, as getConfigUseCaseProvider.
  // Used by the helper chain behind the coroutine scope; each call yields a new use case over the
  // shared repositories.
  private GetConfigUseCase getGetConfigUseCase() {
    return new GetConfigUseCase(provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideConfigRepositoryProvider.get(), provideAdsRepositoryProvider.get(), AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule), provideAbTestGroupRepositoryProvider.get());
  }

  // Only the coroutine scope uses conversation counters, and no provider field exists for this use
  // case, so it is built here from the scoped conversation repository.
  private GetConversationCountersUseCase getGetConversationCountersUseCase() {
    return new GetConversationCountersUseCase(provideConversationRepositoryProvider.get());
  }

  // Each call makes a new ReadingEventHelper. Both getSendEventUseCase and injectLandaZoSdkManager
  // call it, so the SDK manager's helper and the one inside its scope's SendEventUseCase are
  // distinct objects.
  private ReadingEventHelper getReadingEventHelper() {
    return new ReadingEventHelper(AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule));
  }

  // Calls getGetConfigUseCase again, so this AB test group use case carries its own config use
  // case rather than one shared with its caller.
  private GetAbTestGroupUseCase getGetAbTestGroupUseCase() {
    return new GetAbTestGroupUseCase(provideAbTestGroupRepositoryProvider.get(), getGetConfigUseCase());
  }

  // Reads the SDK manager from SdkModule directly rather than through provideSdkManagerProvider;
  // both routes call the same module method.
  private TrackEventDelegateUseCase getTrackEventDelegateUseCase() {
    return new TrackEventDelegateUseCase(SdkModule_ProvideSdkManagerFactory.provideSdkManager(sdkModule));
  }

  // Assembles the largest helper. Besides the scoped repositories and ad provider, it builds a new
  // reading helper, AB test group use case, config use case and track delegate. Worked count: one
  // call constructs two GetConfigUseCase objects, one directly and one inside
  // GetAbTestGroupUseCase.
  private SendEventUseCase getSendEventUseCase() {
    return new SendEventUseCase(provideAnalyticsRepositoryProvider.get(), provideUserRepositoryProvider.get(), getReadingEventHelper(), getGetAbTestGroupUseCase(), provideAdProvider.get(), getGetConfigUseCase(), getTrackEventDelegateUseCase());
  }

  // Needs only the scoped analytics repository.
  private SendErrorEventUseCase getSendErrorEventUseCase() {
    return new SendErrorEventUseCase(provideAnalyticsRepositoryProvider.get());
  }

  private GetUserIdUseCase getGetUserIdUseCase() {
    return new GetUserIdUseCase(provideUserRepositoryProvider.get());
  }

  // Gets its user id through a newly built GetUserIdUseCase, while also receiving the same scoped
  // user repository that use case wraps.
  private ErrorEventCreator getErrorEventCreator() {
    return new ErrorEventCreator(AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule), provideUserRepositoryProvider.get(), getGetUserIdUseCase());
  }

  // Takes the authorization, user and ads repositories. It is called twice per coroutine scope,
  // once directly and once inside getLogoutUseCase, giving two separate reset objects over the
  // same repositories.
  private ResetLocalSessionDataUseCase getResetLocalSessionDataUseCase() {
    return new ResetLocalSessionDataUseCase(AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule), provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideAdsRepositoryProvider.get());
  }

  // Wraps a new reset use case, so logout and the scope's standalone reset never share an
  // instance.
  private LogoutUseCase getLogoutUseCase() {
    return new LogoutUseCase(provideAuthorizationRepositoryProvider.get(), getResetLocalSessionDataUseCase());
  }

  private GetUserUseCase getGetUserUseCase() {
    return new GetUserUseCase(provideUserRepositoryProvider.get());
  }

  // Reads the scoped ad provider, the same one that SendEventUseCase and the ads scope use.
  private LoadAdIdUseCase getLoadAdIdUseCase() {
    return new LoadAdIdUseCase(provideAdProvider.get());
  }

  // Builds the whole scope from thirteen arguments in constructor order. Worked count for one
  // call: three GetConfigUseCase objects (one direct, two via getSendEventUseCase), two
  // ResetLocalSessionDataUseCase objects (direct and via logout), and one GetUserIdUseCase via the
  // error event creator. Each of them still reaches the same scoped repositories.
  private LandaZoCoroutineScope getLandaZoCoroutineScope() {
    return new LandaZoCoroutineScope(getStartSSOUseCase(), getCompleteSSOUseCase(), getGetConfigUseCase(), getGetConversationCountersUseCase(), getSendEventUseCase(), getSendErrorEventUseCase(), getErrorEventCreator(), getLogoutUseCase(), getGetUserUseCase(), AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule), getLoadAdIdUseCase(), CoroutineModule_ProvideDispatchersFactory.provideDispatchers(coroutineModule), getResetLocalSessionDataUseCase());
  }

  // First pass, in dependency order: shared preferences and interceptors, the plain HTTP stack,
  // the config chain, the limit stack, then each feature's service, data sources, repository and
  // use cases. Each line may use only fields assigned above it.
  @SuppressWarnings("unchecked")
  private void initialize(final AndroidModule androidModuleParam, final SdkModule sdkModuleParam,
      final CoroutineModule coroutineModuleParam, final NetworkModule networkModuleParam,
      final CoreServiceModule coreServiceModuleParam, final CoreRemoteModule coreRemoteModuleParam,
      final CoreRepositoryModule coreRepositoryModuleParam, final LocalModule localModuleParam) {
    // Assigned first because the reading helper, the header interceptor and every
    // preference-backed local data source take it.
    this.provideSharedPreferencesProvider = AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam);
    this.readingEventHelperProvider = ReadingEventHelper_Factory.create(provideSharedPreferencesProvider);
    // DoubleCheck: the first get creates the interceptor, and later gets return it for the
    // component's lifetime.
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
    this.provideResourceProvider = AndroidModule_ProvideResourceProviderFactory.create(androidModuleParam);
    // The header interceptor needs shared preferences and resources, so both providers must
    // already be set.
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideSharedPreferencesProvider, provideResourceProvider);
    // The error handler must be assigned before the interceptor that is built from it on the next
    // line.
    this.provideNetworkErrorHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkErrorHandlerFactory.create(networkModuleParam));
    this.provideErrorHandlingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorHandlingInterceptorFactory.create(networkModuleParam, provideNetworkErrorHandlerProvider));
    this.configLocalDataSourceImplProvider = ConfigLocalDataSourceImpl_Factory.create(provideSharedPreferencesProvider);
    // The config local source is set before the clients because the config repository below joins
    // it with the remote side.
    this.provideConfigLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideConfigLocalDataSourceFactory.create(localModuleParam, configLocalDataSourceImplProvider));
    // Plain client given the logging, error-handling and header interceptors, but not
    // LimitInterceptor.
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, provideErrorHandlingInterceptorProvider, headerInterceptorProvider));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModuleParam));
    this.provideCoroutineCallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineCallAdapterFactoryFactory.create(networkModuleParam));
    // The plain Retrofit must exist before the authorization service that the config,
    // authorization and user remote sources use.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideHttpClientProvider, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterFactoryProvider));
    // Created from the plain Retrofit; the config, authorization and user remote implementations
    // all wrap this one service.
    this.provideAuthorizationServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideAuthorizationServiceFactory.create(coreServiceModuleParam, provideRetrofitProvider));
    this.configRemoteDataSourceImplProvider = ConfigRemoteDataSourceImpl_Factory.create(provideAuthorizationServiceProvider);
    this.provideConfigRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideConfigRemoteDataSourceFactory.create(coreRemoteModuleParam, configRemoteDataSourceImplProvider));
    // One handler shared by the config repository here and the ads repository below.
    this.provideValidationTimeHandlerProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideValidationTimeHandlerFactory.create(coreRepositoryModuleParam));
    this.configRepositoryImplProvider = ConfigRepositoryImpl_Factory.create(provideConfigLocalDataSourceProvider, provideConfigRemoteDataSourceProvider, provideValidationTimeHandlerProvider);
    this.provideConfigRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideConfigRepositoryFactory.create(coreRepositoryModuleParam, configRepositoryImplProvider));
    // Availability check over the scoped config repository. LimitInterceptor consumes it, which is
    // why the whole config chain is wired before the limit client.
    this.sdkAvailabilityUseCaseProvider = SdkAvailabilityUseCase_Factory.create(provideConfigRepositoryProvider);
    this.limitInterceptorProvider = LimitInterceptor_Factory.create(sdkAvailabilityUseCaseProvider);
    // Takes the same logging, header and error-handling interceptors as the plain client, plus
    // LimitInterceptor. The argument order differs from the plain client and must match this
    // module method's own parameters.
    this.provideLimitHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideLimitHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, headerInterceptorProvider, provideErrorHandlingInterceptorProvider, limitInterceptorProvider));
    // Same converter and call adapter as the plain Retrofit; among the inputs, only the client
    // differs.
    this.provideRetrofitWithLimitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitWithLimitFactory.create(networkModuleParam, provideLimitHttpClientProvider, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterFactoryProvider));
    // From here on, the conversation, ad, comment, profile and notification services are created
    // from the limit Retrofit.
    this.provideConversationServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideConversationServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
    this.conversationRemoteDataSourceImplProvider = ConversationRemoteDataSourceImpl_Factory.create(provideConversationServiceProvider);
    this.provideConversationRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideConversationRemoteDataSourceFactory.create(coreRemoteModuleParam, conversationRemoteDataSourceImplProvider));
    this.conversationRepositoryImplProvider = ConversationRepositoryImpl_Factory.create(provideConversationRemoteDataSourceProvider);
    this.provideConversationRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideConversationRepositoryFactory.create(coreRepositoryModuleParam, conversationRepositoryImplProvider));
    // The scoped conversation repository also feeds conversation loading, counters and realtime
    // use cases later on.
    this.updateExtractDataUseCaseProvider = UpdateExtractDataUseCase_Factory.create(provideConversationRepositoryProvider);
    this.authorizationRemoteDataSourceImplProvider = AuthorizationRemoteDataSourceImpl_Factory.create(provideAuthorizationServiceProvider);
    this.provideAuthorizationRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory.create(coreRemoteModuleParam, authorizationRemoteDataSourceImplProvider));
    this.provideAuthLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideAuthLocalDataSourceFactory.create(localModuleParam));
    this.authorizationRepositoryImplProvider = AuthorizationRepositoryImpl_Factory.create(provideAuthorizationRemoteDataSourceProvider, provideAuthLocalDataSourceProvider);
    this.provideAuthorizationRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAuthorizationRepositoryFactory.create(coreRepositoryModuleParam, authorizationRepositoryImplProvider));
    // User remote data also goes through AuthorizationService, not through a service of its own.
    this.userRemoteDataSourceImplProvider = UserRemoteDataSourceImpl_Factory.create(provideAuthorizationServiceProvider);
    this.provideUserRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideUserRemoteDataSourceFactory.create(coreRemoteModuleParam, userRemoteDataSourceImplProvider));
    this.userLocalDataSourceImplProvider = UserLocalDataSourceImpl_Factory.create(provideSharedPreferencesProvider);
    this.provideUserLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideUserLocalDataSourceFactory.create(localModuleParam, userLocalDataSourceImplProvider));
    // The user repository combines the remote source, the local source and shared preferences.
    this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideUserRemoteDataSourceProvider, provideUserLocalDataSourceProvider, provideSharedPreferencesProvider);
    this.provideUserRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideUserRepositoryFactory.create(coreRepositoryModuleParam, userRepositoryImplProvider));
    // The ad service is created through ServiceModule's factory with the core service module
    // instance. Both the ads and AB test remote sources use it.
    this.provideAdServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAdServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
    this.adsRemoteDataSourceImplProvider = AdsRemoteDataSourceImpl_Factory.create(provideAdServiceProvider);
    this.provideAdsRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAdsRemoteDataSourceFactory.create(coreRemoteModuleParam, adsRemoteDataSourceImplProvider));
    this.adsLocalDataSourceImplProvider = AdsLocalDataSourceImpl_Factory.create(provideSharedPreferencesProvider);
    this.provideAdsLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideAdsLocalDataSourceFactory.create(localModuleParam, adsLocalDataSourceImplProvider));
    this.adsRepositoryImplProvider = AdsRepositoryImpl_Factory.create(provideAdsRemoteDataSourceProvider, provideAdsLocalDataSourceProvider, provideValidationTimeHandlerProvider);
    this.provideAdsRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAdsRepositoryFactory.create(coreRepositoryModuleParam, adsRepositoryImplProvider));
    // AB test groups are fetched through AdService, the same service used for ads.
    this.abTestGroupsRemoteDataSourceImplProvider = AbTestGroupsRemoteDataSourceImpl_Factory.create(provideAdServiceProvider);
    this.provideAbTestGroupRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory.create(coreRemoteModuleParam, abTestGroupsRemoteDataSourceImplProvider));
    this.abTestGroupLocalDataSourceImplProvider = AbTestGroupLocalDataSourceImpl_Factory.create(provideSharedPreferencesProvider);
    this.provideAbTestGroupLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideAbTestGroupLocalDataSourceFactory.create(localModuleParam, abTestGroupLocalDataSourceImplProvider));
    this.abTestGroupRepositoryImplProvider = AbTestGroupRepositoryImpl_Factory.create(provideAbTestGroupRemoteDataSourceProvider, provideAbTestGroupLocalDataSourceProvider);
    this.provideAbTestGroupRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory.create(coreRepositoryModuleParam, abTestGroupRepositoryImplProvider));
    // Needs the authorization, user, config, ads and AB test repositories plus shared preferences.
    // All must be assigned above, which is why it comes after the whole ads and AB test block.
    this.getConfigUseCaseProvider = GetConfigUseCase_Factory.create(provideAuthorizationRepositoryProvider, provideUserRepositoryProvider, provideConfigRepositoryProvider, provideAdsRepositoryProvider, provideSharedPreferencesProvider, provideAbTestGroupRepositoryProvider);
    // The interstitial decision combines the config use case with the user and ads repositories.
    this.shouldShowInterstitialUseCaseProvider = ShouldShowInterstitialUseCase_Factory.create(getConfigUseCaseProvider, provideUserRepositoryProvider, provideAdsRepositoryProvider);
    this.notificationFeatureAvailabilityUseCaseProvider = NotificationFeatureAvailabilityUseCase_Factory.create(getConfigUseCaseProvider);
    this.getAdProviderTypeUseCaseProvider = GetAdProviderTypeUseCase_Factory.create(provideAbTestGroupRepositoryProvider, getConfigUseCaseProvider);
    this.provideCommentServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideCommentServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
    this.commentRemoteDataSourceImplProvider = CommentRemoteDataSourceImpl_Factory.create(provideCommentServiceProvider);
    this.provideCommentRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideCommentRemoteDataSourceFactory.create(coreRemoteModuleParam, commentRemoteDataSourceImplProvider));
    // Comment local source built over the scoped conversation cache; both stay single per
    // component.
    this.provideConversationCacheProvider = DoubleCheck.provider(LocalModule_ProvideConversationCacheFactory.create(localModuleParam));
    this.provideConversationLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideConversationLocalDataSourceFactory.create(localModuleParam, provideConversationCacheProvider));
    // The comment repository joins remote comments, the cached local side and shared preferences,
    // and backs most comment and conversation use cases below.
    this.commentRepositoryImplProvider = CommentRepositoryImpl_Factory.create(provideCommentRemoteDataSourceProvider, provideConversationLocalDataSourceProvider, provideSharedPreferencesProvider);
    this.provideCommentRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideCommentRepositoryFactory.create(coreRepositoryModuleParam, commentRepositoryImplProvider));
    this.conversationObserverWasRemovedUseCaseProvider = ConversationObserverWasRemovedUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider);
    this.shouldShowBannersUseCaseProvider = ShouldShowBannersUseCase_Factory.create(getConfigUseCaseProvider);
    this.getRelevantAdsWebViewDataProvider = GetRelevantAdsWebViewData_Factory.create(abTestGroupRepositoryImplProvider, getConfigUseCaseProvider);
    // Left unscoped, so each get calls SdkModule's provide method again.
    this.provideSdkManagerProvider = SdkModule_ProvideSdkManagerFactory.create(sdkModuleParam);
    this.customizeViewUseCaseProvider = CustomizeViewUseCase_Factory.create(provideSdkManagerProvider);
    this.buttonOnlyModeUseCaseProvider = ButtonOnlyModeUseCase_Factory.create(provideSdkManagerProvider);
    this.profileFeatureAvailabilityUseCaseProvider = ProfileFeatureAvailabilityUseCase_Factory.create(getConfigUseCaseProvider);
    this.rankCommentUseCaseProvider = RankCommentUseCase_Factory.create(provideCommentRepositoryProvider);
    this.startLoginFlowUseCaseProvider = StartLoginFlowUseCase_Factory.create(getConfigUseCaseProvider, provideSdkManagerProvider);
    // Conversation loading needs the conversation, comment and config repositories together.
    this.getConversationUseCaseProvider = GetConversationUseCase_Factory.create(provideConversationRepositoryProvider, provideCommentRepositoryProvider, provideConfigRepositoryProvider);
    this.reportCommentUseCaseProvider = ReportCommentUseCase_Factory.create(provideCommentRepositoryProvider);
    this.getShareLinkUseCaseProvider = GetShareLinkUseCase_Factory.create(provideCommentRepositoryProvider);
    // The profile service chain serves the profile use cases and the single-use token use case.
    this.provideProfileServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideProfileServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
    this.profileRemoteDataSourceImplProvider = ProfileRemoteDataSourceImpl_Factory.create(provideProfileServiceProvider);
    this.provideProfileRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideProfileRemoteDataSourceFactory.create(coreRemoteModuleParam, profileRemoteDataSourceImplProvider));
    this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideProfileRemoteDataSourceProvider);
    this.provideProfileRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideProfileRepositoryFactory.create(coreRepositoryModuleParam, profileRepositoryImplProvider));
    // Built on the profile repository, yet it is taken by both the pre-conversation and the
    // conversation view models.
    this.singleUseTokenUseCaseProvider = SingleUseTokenUseCase_Factory.create(provideProfileRepositoryProvider);
    this.deleteCommentUseCaseProvider = DeleteCommentUseCase_Factory.create(provideCommentRepositoryProvider);
    this.provideConversationTypingLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideConversationTypingLocalDataSourceFactory.create(localModuleParam));
    // Not wrapped in DoubleCheck, so the remove-typing, typing-availability and remove-blitz use
    // cases each get a repository from a new module call around the same local source.
    this.provideConversationTypingRepositoryProvider = CoreRepositoryModule_ProvideConversationTypingRepositoryFactory.create(coreRepositoryModuleParam, provideConversationTypingLocalDataSourceProvider);
    this.removeTypingUseCaseProvider = RemoveTypingUseCase_Factory.create(provideConversationTypingRepositoryProvider);
    this.getTypingAvailabilityUseCaseProvider = GetTypingAvailabilityUseCase_Factory.create(provideConversationTypingRepositoryProvider, getConfigUseCaseProvider);
    this.getUserIdUseCaseProvider = GetUserIdUseCase_Factory.create(provideUserRepositoryProvider);
    // Realtime updates combine the conversation and comment repositories with the current user id.
    this.realtimeUseCaseProvider = RealtimeUseCase_Factory.create(provideConversationRepositoryProvider, provideCommentRepositoryProvider, getUserIdUseCaseProvider);
    this.removeBlitzUseCaseProvider = RemoveBlitzUseCase_Factory.create(provideConversationTypingRepositoryProvider);
    // The notification local source needs only the local module.
    this.provideNotificationLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideNotificationLocalDataSourceFactory.create(localModuleParam));
    this.provideNotificationServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideNotificationServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
    this.notificationsRemoteDataSourceImplProvider = NotificationsRemoteDataSourceImpl_Factory.create(provideNotificationServiceProvider);
    this.provideNotificationsRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideNotificationsRemoteDataSourceFactory.create(coreRemoteModuleParam, notificationsRemoteDataSourceImplProvider));
    // The local source comes first here, unlike the remote-first order used for the user and ads
    // repositories; the order follows the Impl constructor.
    this.notificationsRepositoryImplProvider = NotificationsRepositoryImpl_Factory.create(provideNotificationLocalDataSourceProvider, provideNotificationsRemoteDataSourceProvider);
    this.provideNotificationsRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideNotificationsRepositoryFactory.create(coreRepositoryModuleParam, notificationsRepositoryImplProvider));
    this.observeNotificationCounterUseCaseProvider = ObserveNotificationCounterUseCase_Factory.create(provideNotificationsRepositoryProvider);
    // Unscoped dispatchers; view models receive this provider.
    this.provideDispatchersProvider = CoroutineModule_ProvideDispatchersFactory.create(coroutineModuleParam);
    this.sSOStartLoginFlowModeUseCaseProvider = SSOStartLoginFlowModeUseCase_Factory.create(provideSdkManagerProvider);
    // Assigned last in this pass because initialize2's first line builds LogoutUseCase from it.
    this.resetLocalSessionDataUseCaseProvider = ResetLocalSessionDataUseCase_Factory.create(provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideUserRepositoryProvider, provideAdsRepositoryProvider);
  }

  // Second pass, valid only after initialize. It builds analytics, the event-sending chain, all
  // seven view models, the map and factory over them, and finally the ads scope and manager.
  @SuppressWarnings("unchecked")
  private void initialize2(final AndroidModule androidModuleParam, final SdkModule sdkModuleParam,
      final CoroutineModule coroutineModuleParam, final NetworkModule networkModuleParam,
      final CoreServiceModule coreServiceModuleParam, final CoreRemoteModule coreRemoteModuleParam,
      final CoreRepositoryModule coreRepositoryModuleParam, final LocalModule localModuleParam) {
    // Logout depends on the reset provider assigned at the end of initialize.
    this.logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthorizationRepositoryProvider, resetLocalSessionDataUseCaseProvider);
    // Analytics is created from the plain Retrofit, whose client was not given LimitInterceptor.
    this.provideAnalyticsServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideAnalyticsServiceFactory.create(coreServiceModuleParam, provideRetrofitProvider));
    this.analyticsRemoteDataSourceImplProvider = AnalyticsRemoteDataSourceImpl_Factory.create(provideAnalyticsServiceProvider);
    this.provideAnalyticsRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory.create(coreRemoteModuleParam, analyticsRemoteDataSourceImplProvider));
    this.analyticsRepositoryImplProvider = AnalyticsRepositoryImpl_Factory.create(provideAnalyticsRemoteDataSourceProvider);
    this.provideAnalyticsRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAnalyticsRepositoryFactory.create(coreRepositoryModuleParam, analyticsRepositoryImplProvider));
    this.getAbTestGroupUseCaseProvider = GetAbTestGroupUseCase_Factory.create(provideAbTestGroupRepositoryProvider, getConfigUseCaseProvider);
    // The scoped ad provider must be assigned before sendEventUseCaseProvider below and before the
    // ads scope at the end.
    this.provideAdProvider = DoubleCheck.provider(FlavorAndroidModule_ProvideAdProviderFactory.create(androidModuleParam));
    this.trackEventDelegateUseCaseProvider = TrackEventDelegateUseCase_Factory.create(provideSdkManagerProvider);
    // All seven inputs are assigned by this point. Every one of the seven view models takes this
    // provider.
    this.sendEventUseCaseProvider = SendEventUseCase_Factory.create(provideAnalyticsRepositoryProvider, provideUserRepositoryProvider, readingEventHelperProvider, getAbTestGroupUseCaseProvider, provideAdProvider, getConfigUseCaseProvider, trackEventDelegateUseCaseProvider);
    this.sendErrorEventUseCaseProvider = SendErrorEventUseCase_Factory.create(provideAnalyticsRepositoryProvider);
    // Shares the user repository with the user id use case it also receives.
    this.errorEventCreatorProvider = ErrorEventCreator_Factory.create(provideSharedPreferencesProvider, provideUserRepositoryProvider, getUserIdUseCaseProvider);
    this.getUserUseCaseProvider = GetUserUseCase_Factory.create(provideUserRepositoryProvider);
    this.enableLandscapeUseCaseProvider = EnableLandscapeUseCase_Factory.create(provideSdkManagerProvider);
    // Thirty-nine providers in constructor order, including a WebSDKProvider factory created
    // inline with no inputs. The list ends with the same six providers, logout through landscape,
    // that close every other view model's argument list.
    this.preConversationViewModelProvider = PreConversationViewModel_Factory.create(readingEventHelperProvider, updateExtractDataUseCaseProvider, shouldShowInterstitialUseCaseProvider, notificationFeatureAvailabilityUseCaseProvider, getAdProviderTypeUseCaseProvider, conversationObserverWasRemovedUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, customizeViewUseCaseProvider, buttonOnlyModeUseCaseProvider, getConfigUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, rankCommentUseCaseProvider, startLoginFlowUseCaseProvider, getConversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, singleUseTokenUseCaseProvider, provideCommentRepositoryProvider, deleteCommentUseCaseProvider, removeTypingUseCaseProvider, getTypingAvailabilityUseCaseProvider, realtimeUseCaseProvider, provideNetworkErrorHandlerProvider, removeBlitzUseCaseProvider, provideSharedPreferencesProvider, getUserIdUseCaseProvider, provideAuthorizationRepositoryProvider, observeNotificationCounterUseCaseProvider, provideDispatchersProvider, provideResourceProvider, WebSDKProvider_Factory.create(), sSOStartLoginFlowModeUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    this.markedViewedCommentUseCaseProvider = MarkedViewedCommentUseCase_Factory.create(provideCommentRepositoryProvider);
    this.addNewMessagesUseCaseProvider = AddNewMessagesUseCase_Factory.create(provideCommentRepositoryProvider);
    this.loginPromptUseCaseProvider = LoginPromptUseCase_Factory.create(provideSdkManagerProvider);
    // Thirty-seven providers. The marked-viewed, new-message and login-prompt use cases created
    // just above are specific to it; most of the rest overlap with the pre-conversation model, and
    // it gets its own inline WebSDKProvider factory.
    this.conversationViewModelProvider = ConversationViewModel_Factory.create(markedViewedCommentUseCaseProvider, addNewMessagesUseCaseProvider, readingEventHelperProvider, notificationFeatureAvailabilityUseCaseProvider, loginPromptUseCaseProvider, customizeViewUseCaseProvider, getAdProviderTypeUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, rankCommentUseCaseProvider, startLoginFlowUseCaseProvider, getConversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, deleteCommentUseCaseProvider, realtimeUseCaseProvider, removeTypingUseCaseProvider, getTypingAvailabilityUseCaseProvider, singleUseTokenUseCaseProvider, provideNetworkErrorHandlerProvider, removeBlitzUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, getUserIdUseCaseProvider, getConfigUseCaseProvider, observeNotificationCounterUseCaseProvider, provideCommentRepositoryProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, provideSharedPreferencesProvider, provideResourceProvider, WebSDKProvider_Factory.create(), sSOStartLoginFlowModeUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    // Comment creation and typing both combine the comment repository with shared preferences.
    this.createOrReplyCommentUseCaseProvider = CreateOrReplyCommentUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider);
    this.typingCommentUseCaseProvider = TypingCommentUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider);
    this.getConnectNetworksUseCaseProvider = GetConnectNetworksUseCase_Factory.create(provideConfigRepositoryProvider);
    this.enableCreateCommentNewDesignUseCaseProvider = EnableCreateCommentNewDesignUseCase_Factory.create(provideSdkManagerProvider);
    this.getGiphyProviderUseCaseProvider = GetGiphyProviderUseCase_Factory.create(getConfigUseCaseProvider, provideSdkManagerProvider);
    // Unlike the two conversation models, it takes no network error handler or realtime use case.
    // Its inputs centre on comment creation, typing, connected networks and giphy.
    this.commentViewModelProvider = CommentViewModel_Factory.create(createOrReplyCommentUseCaseProvider, provideResourceProvider, provideAuthorizationRepositoryProvider, startLoginFlowUseCaseProvider, typingCommentUseCaseProvider, sendErrorEventUseCaseProvider, customizeViewUseCaseProvider, getConnectNetworksUseCaseProvider, enableCreateCommentNewDesignUseCaseProvider, provideSharedPreferencesProvider, provideDispatchersProvider, getConfigUseCaseProvider, getGiphyProviderUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    // Only the settings view model receives the use case that updates the AB test group.
    this.updateAbTestGroupUseCaseProvider = UpdateAbTestGroupUseCase_Factory.create(provideAbTestGroupRepositoryProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, provideResourceProvider, getConfigUseCaseProvider, getAdProviderTypeUseCaseProvider, updateAbTestGroupUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    this.getProfileUseCaseProvider = GetProfileUseCase_Factory.create(provideProfileRepositoryProvider);
    this.followUseCaseProvider = FollowUseCase_Factory.create(provideProfileRepositoryProvider);
    this.unFollowUseCaseProvider = UnFollowUseCase_Factory.create(provideProfileRepositoryProvider);
    this.getPostsUseCaseProvider = GetPostsUseCase_Factory.create(provideProfileRepositoryProvider);
    // The profile view model gets a FormatHelper factory created inline, plus the four profile use
    // cases built just above it.
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, getConfigUseCaseProvider, sendEventUseCaseProvider, provideResourceProvider, getProfileUseCaseProvider, FormatHelper_Factory.create(), followUseCaseProvider, unFollowUseCaseProvider, getPostsUseCaseProvider, getUserUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    this.getNotificationsUseCaseProvider = GetNotificationsUseCase_Factory.create(provideNotificationsRepositoryProvider);
    this.markNotificationAsReadUseCaseProvider = MarkNotificationAsReadUseCase_Factory.create(provideNotificationsRepositoryProvider);
    // The notifications view model shares the scoped notifications repository with the counter use
    // case that the two conversation models also take.
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, getConfigUseCaseProvider, provideResourceProvider, observeNotificationCounterUseCaseProvider, getNotificationsUseCaseProvider, markNotificationAsReadUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    this.getSocialNetworkUrlUseCaseProvider = GetSocialNetworkUrlUseCase_Factory.create(provideSharedPreferencesProvider, provideResourceProvider);
    // Token refresh needs both the user and authorization repositories; only the login view model
    // takes it.
    this.refreshUserTokenUseCaseProvider = RefreshUserTokenUseCase_Factory.create(provideUserRepositoryProvider, provideAuthorizationRepositoryProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideSharedPreferencesProvider, getConfigUseCaseProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, getSocialNetworkUrlUseCaseProvider, sendEventUseCaseProvider, getConnectNetworksUseCaseProvider, provideResourceProvider, refreshUserTokenUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
    // Seven puts, matching the capacity hint passed to builder. Each provider is cast to a raw
    // Provider because the value type is Provider<ViewModel>. Adding a view model means creating
    // its provider above and adding a put here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7).put(PreConversationViewModel.class, (Provider) preConversationViewModelProvider).put(ConversationViewModel.class, (Provider) conversationViewModelProvider).put(CommentViewModel.class, (Provider) commentViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).build();
    // SingleCheck over the map. The factory itself is built on its first get, by which time every
    // map entry is set.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Marks interstitials through the scoped ads repository; only the ads scope uses it.
    this.markAsShownInterstitialForConversationProvider = MarkAsShownInterstitialForConversation_Factory.create(provideAdsRepositoryProvider);
    // LandaZoAdsScope is unscoped, but it is read only once, when the DoubleCheck ads manager below
    // is first built.
    this.landaZoAdsScopeProvider = LandaZoAdsScope_Factory.create(provideAdsRepositoryProvider, sendEventUseCaseProvider, getConfigUseCaseProvider, sendErrorEventUseCaseProvider, markAsShownInterstitialForConversationProvider, errorEventCreatorProvider, provideAdProvider, provideResourceProvider, getUserUseCaseProvider);
    // Built last because it needs the ads scope. The first get, which comes from
    // getAdvertisementManager during an inject call, creates the single ads manager.
    this.provideAdsManagerProvider = DoubleCheck.provider(FlavorAndroidModule_ProvideAdsManagerFactory.create(androidModuleParam, landaZoAdsScopeProvider));
  }

  // Each public inject method forwards to a private injector typed for its view model, and all of
  // them set the same two fields.
  @Override
  public void injectSettingsActivity(BaseMvvmActivity<SettingsViewModel> activity) {
    injectBaseMvvmActivity(activity);
  }

  @Override
  public void injectConversationActivity(BaseMvvmActivity<ConversationViewModel> activity) {
    injectBaseMvvmActivity2(activity);
  }

  @Override
  public void injectCommentActivity(BaseMvvmActivity<CommentViewModel> activity) {
    injectBaseMvvmActivity3(activity);
  }

  @Override
  public void injectProfileActivity(BaseMvvmActivity<ProfileViewModel> activity) {
    injectBaseMvvmActivity4(activity);
  }

  @Override
  public void injectLoginActivity(BaseMvvmActivity<LoginViewModel> activity) {
    injectBaseMvvmActivity5(activity);
  }

  @Override
  public void injectNotificationActivity(BaseMvvmActivity<NotificationsViewModel> activity) {
    injectBaseMvvmActivity6(activity);
  }

  // The only fragment injector; it serves the pre-conversation view model.
  @Override
  public void injectFragment(BaseMvvmFragment<PreConversationViewModel> fragment) {
    injectBaseMvvmFragment(fragment);
  }

  // Entry point for the SDK manager. Unlike the screen injectors, it sets shared preferences, a
  // coroutine scope and a reading helper.
  @Override
  public void injectLandaZo(LandaZoSdkManager manager) {
    injectLandaZoSdkManager(manager);
  }

  // Sets the view model factory first and then a new advertisement manager. The factory is shared
  // across calls, while the manager wrapper is new per call. The other five activity injectors
  // repeat these steps for their own view model types.
  private BaseMvvmActivity<SettingsViewModel> injectBaseMvvmActivity(
      BaseMvvmActivity<SettingsViewModel> instance) {
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  private BaseMvvmActivity<ConversationViewModel> injectBaseMvvmActivity2(
      BaseMvvmActivity<ConversationViewModel> instance) {
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  private BaseMvvmActivity<CommentViewModel> injectBaseMvvmActivity3(
      BaseMvvmActivity<CommentViewModel> instance) {
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  private BaseMvvmActivity<ProfileViewModel> injectBaseMvvmActivity4(
      BaseMvvmActivity<ProfileViewModel> instance) {
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  private BaseMvvmActivity<LoginViewModel> injectBaseMvvmActivity5(
      BaseMvvmActivity<LoginViewModel> instance) {
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  private BaseMvvmActivity<NotificationsViewModel> injectBaseMvvmActivity6(
      BaseMvvmActivity<NotificationsViewModel> instance) {
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  private BaseMvvmFragment<PreConversationViewModel> injectBaseMvvmFragment(
      BaseMvvmFragment<PreConversationViewModel> instance) {
    // Fragment counterpart, using BaseMvvmFragment's own member injector with the same two fields.
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectAdvertisementManager(instance, getAdvertisementManager());
    return instance;
  }

  // Injecting the manager builds a whole new LandaZoCoroutineScope. Calling this again on the same
  // instance replaces its scope and helper with new objects.
  private LandaZoSdkManager injectLandaZoSdkManager(LandaZoSdkManager instance) {
    // Shared preferences go in first, straight from AndroidModule.
    LandaZoSdkManager_MembersInjector.injectSharedPreferencesProvider(instance, AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule));
    // Assembles a full LandaZoCoroutineScope through the direct helper chain, not through the
    // provider fields.
    LandaZoSdkManager_MembersInjector.injectCoroutineScope(instance, getLandaZoCoroutineScope());
    // A separate ReadingEventHelper from the one inside the scope's SendEventUseCase.
    LandaZoSdkManager_MembersInjector.injectReadingEventHelper(instance, getReadingEventHelper());
    return instance;
  }

  // Collects modules before construction. Only six modules can be set here; SdkModule and
  // CoroutineModule are always created fresh in build.
  private static final class Builder implements CoreComponent.Builder {
    /**
     * Required: build throws if it was never set.
     */
    private AndroidModule androidModule;

    /**
     * This and the four module fields below are optional; build supplies a default instance for
     * each one left unset.
     */
    private NetworkModule networkModule;

    private CoreRemoteModule remoteModule;

    private CoreRepositoryModule repositoryModule;

    private CoreServiceModule serviceModule;

    private LocalModule localModule;

    /**
     * Private, so builders come only from DaggerCoreComponent.builder().
     */
    private Builder() {
    }

    @Override
    public DaggerCoreComponent.Builder androidModule(AndroidModule androidModule) {
      // checkNotNull throws NullPointerException on null, so an explicit null never reaches build
      // and is never mistaken for an unset module.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    @Override
    public DaggerCoreComponent.Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public DaggerCoreComponent.Builder remoteModule(CoreRemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    @Override
    public DaggerCoreComponent.Builder repositoryModule(CoreRepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public DaggerCoreComponent.Builder serviceModule(CoreServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    @Override
    public DaggerCoreComponent.Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    /**
     * Validates and fills in defaults for the modules, then constructs the component. Calling it
     * twice gives two independent components with separate scoped instances but the same module
     * objects.
     */
    @Override
    public CoreComponent build() {
      // Throws IllegalStateException when androidModule was never set; unlike the other modules,
      // it has no default.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      // Defaulting writes back into the builder fields, so a second build reuses these same module
      // objects.
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.remoteModule == null) {
        this.remoteModule = new CoreRemoteModule();
      }
      if (this.repositoryModule == null) {
        this.repositoryModule = new CoreRepositoryModule();
      }
      if (this.serviceModule == null) {
        this.serviceModule = new CoreServiceModule();
      }
      if (this.localModule == null) {
        this.localModule = new LocalModule();
      }
      // Argument order follows the constructor: android, sdk, coroutine, network, service, remote,
      // repository, local. Every module type is distinct, so a misordered call would not compile.
      return new DaggerCoreComponent(androidModule, new SdkModule(), new CoroutineModule(), networkModule, serviceModule, remoteModule, repositoryModule, localModule);
    }
  }
}
