/*
 * Builds a PreConversationViewModel for the Dagger graph from 39 injected providers. The
 * constructor and create() only store those providers. Each get() resolves them in one fixed
 * sequence: 33 dependencies go, by position, to the view model constructor through newInstance.
 * The other six are then set on the new instance through BaseViewModel_MembersInjector. The view
 * model's constructor therefore never sees those six, and callers receive the object only once all
 * of them are in place.
 */
package landaZo.core.presentation.flow.preconversation;


import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.remote.NetworkErrorHandler;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.CommentRepository;
import landaZo.core.domain.usecase.ButtonOnlyModeUseCase;
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.DeleteCommentUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData;
import landaZo.core.domain.usecase.GetShareLinkUseCase;
import landaZo.core.domain.usecase.GetTypingAvailabilityUseCase;
import landaZo.core.domain.usecase.GetUserIdUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.NotificationFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.RankCommentUseCase;
import landaZo.core.domain.usecase.RealtimeUseCase;
import landaZo.core.domain.usecase.RemoveBlitzUseCase;
import landaZo.core.domain.usecase.RemoveTypingUseCase;
import landaZo.core.domain.usecase.ReportCommentUseCase;
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.ShouldShowBannersUseCase;
import landaZo.core.domain.usecase.ShouldShowInterstitialUseCase;
import landaZo.core.domain.usecase.SingleUseTokenUseCase;
import landaZo.core.domain.usecase.StartLoginFlowUseCase;
import landaZo.core.domain.usecase.UpdateExtractDataUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ReadingEventHelper;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.WebSDKProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

/**
 * Implements dagger.internal.Factory, so the only state is the 39 provider references, fixed at
 * construction. Every call to get() builds a new view model from whatever those providers return
 * at that moment. Whether two view models share a dependency depends only on how each provider is
 * bound, not on this class.
 */
public final class PreConversationViewModel_Factory implements Factory<PreConversationViewModel> {
  /**
   * Each field holds a Provider rather than a resolved dependency, so nothing is created until
   * get() runs. The 33 fields from here through startLoginFlowModeUseCaseProvider map one-to-one,
   * in this order, onto the parameters of newInstance.
   */
  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider;

  private final Provider<ShouldShowInterstitialUseCase> shouldShowInterstitialUseCaseProvider;

  private final Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider;

  private final Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

  private final Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider;

  private final Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider;

  private final Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<ButtonOnlyModeUseCase> buttonOnlyModeUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider;

  private final Provider<RankCommentUseCase> rankCommentUseCaseProvider;

  private final Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider;

  /**
   * This field supplies the GetConversationUseCase. Its name drops the "get" prefix that the
   * matching newInstance parameter, getConversationUseCase, keeps, so pair the two by type rather
   * than by name.
   */
  private final Provider<GetConversationUseCase> conversationUseCaseProvider;

  private final Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private final Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

  private final Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private final Provider<RemoveTypingUseCase> removeTypingUseCaseProvider;

  private final Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider;

  private final Provider<RealtimeUseCase> realtimeUseCaseProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider;

  /**
   * The field is a Provider of the SharedPreferencesProvider type, so calling get() on it yields a
   * SharedPreferencesProvider object, which is then passed to the view model as is. The same holds
   * for dispatchersProvider, resourceProvider and webSDKProvider below: their names match their
   * types, not an extra layer of wrapping.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WebSDKProvider> webSDKProvider;

  /**
   * This field holds the SSOStartLoginFlowModeUseCase and is separate from
   * startLoginFlowUseCaseProvider above. Both are passed to the constructor, at positions 14 and
   * 33 respectively, so swapping them would not compile only if their types differ, which they do
   * here.
   */
  private final Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider;

  /**
   * This field and the five after it are never passed to the view model constructor. get() uses
   * them only for the member-injection calls that run after construction, one injector method per
   * field.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  /**
   * This field supplies the GetUserUseCase and is handed to injectUserUseCase, not to the
   * constructor. It is unrelated to getUserIdUseCaseProvider, which goes through newInstance.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * The constructor takes all 39 providers positionally, in the same order as the fields and as
   * create(). It only stores them, so no dependency is built here and a provider that would fail
   * is not noticed until get(). Keep this parameter list, create() and the call inside create() in
   * identical order when adding or removing a dependency.
   */
  public PreConversationViewModel_Factory(Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider,
      Provider<ShouldShowInterstitialUseCase> shouldShowInterstitialUseCaseProvider,
      Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<ButtonOnlyModeUseCase> buttonOnlyModeUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<RemoveTypingUseCase> removeTypingUseCaseProvider,
      Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider,
      Provider<RealtimeUseCase> realtimeUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // The constructor performs no null checks. A null provider is stored as given and only
    // surfaces as a NullPointerException when get() calls its get() method.
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.updateExtractDataUseCaseProvider = updateExtractDataUseCaseProvider;
    this.shouldShowInterstitialUseCaseProvider = shouldShowInterstitialUseCaseProvider;
    this.notificationFeatureAvailabilityUseCaseProvider = notificationFeatureAvailabilityUseCaseProvider;
    this.getAdProviderTypeUseCaseProvider = getAdProviderTypeUseCaseProvider;
    this.conversationObserverWasRemovedUseCaseProvider = conversationObserverWasRemovedUseCaseProvider;
    this.shouldShowBannersUseCaseProvider = shouldShowBannersUseCaseProvider;
    this.getRelevantAdsWebViewDataProvider = getRelevantAdsWebViewDataProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.buttonOnlyModeUseCaseProvider = buttonOnlyModeUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.profileFeatureAvailabilityUseCaseProvider = profileFeatureAvailabilityUseCaseProvider;
    this.rankCommentUseCaseProvider = rankCommentUseCaseProvider;
    this.startLoginFlowUseCaseProvider = startLoginFlowUseCaseProvider;
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.reportCommentUseCaseProvider = reportCommentUseCaseProvider;
    this.getShareLinkUseCaseProvider = getShareLinkUseCaseProvider;
    this.singleUseTokenUseCaseProvider = singleUseTokenUseCaseProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
    this.removeTypingUseCaseProvider = removeTypingUseCaseProvider;
    this.getTypingAvailabilityUseCaseProvider = getTypingAvailabilityUseCaseProvider;
    this.realtimeUseCaseProvider = realtimeUseCaseProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.removeBlitzUseCaseProvider = removeBlitzUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.observeNotificationCounterUseCaseProvider = observeNotificationCounterUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.resourceProvider = resourceProvider;
    this.webSDKProvider = webSDKProvider;
    this.startLoginFlowModeUseCaseProvider = startLoginFlowModeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    // This is the last assignment, and the field set is now complete. The object holds no other
    // state, so a factory can be reused for any number of get() calls.
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Each call constructs a new view model and runs the six member injections on it before
   * returning. No instance is cached between calls: two calls give two distinct objects, even when
   * some providers return shared dependencies.
   */
  @Override
  public PreConversationViewModel get() {
    // Java evaluates these 33 provider get() calls left to right, so dependencies are created in
    // parameter order, from readingEventHelper through startLoginFlowModeUseCase. A provider that
    // throws aborts the call before any view model exists. The position of each argument must
    // match the constructor signature in newInstance exactly.
    PreConversationViewModel instance = newInstance(readingEventHelperProvider.get(), updateExtractDataUseCaseProvider.get(), shouldShowInterstitialUseCaseProvider.get(), notificationFeatureAvailabilityUseCaseProvider.get(), getAdProviderTypeUseCaseProvider.get(), conversationObserverWasRemovedUseCaseProvider.get(), shouldShowBannersUseCaseProvider.get(), getRelevantAdsWebViewDataProvider.get(), customizeViewUseCaseProvider.get(), buttonOnlyModeUseCaseProvider.get(), getConfigUseCaseProvider.get(), profileFeatureAvailabilityUseCaseProvider.get(), rankCommentUseCaseProvider.get(), startLoginFlowUseCaseProvider.get(), conversationUseCaseProvider.get(), reportCommentUseCaseProvider.get(), getShareLinkUseCaseProvider.get(), singleUseTokenUseCaseProvider.get(), commentRepositoryProvider.get(), deleteCommentUseCaseProvider.get(), removeTypingUseCaseProvider.get(), getTypingAvailabilityUseCaseProvider.get(), realtimeUseCaseProvider.get(), networkErrorHandlerProvider.get(), removeBlitzUseCaseProvider.get(), sharedPreferencesProvider.get(), getUserIdUseCaseProvider.get(), authorizationRepositoryProvider.get(), observeNotificationCounterUseCaseProvider.get(), dispatchersProvider.get(), resourceProvider.get(), webSDKProvider.get(), startLoginFlowModeUseCaseProvider.get());
    // Member injection starts only after the constructor has returned. The six base-class
    // dependencies, from LogoutUseCase through EnableLandscapeUseCase, are therefore not yet set
    // while the PreConversationViewModel constructor or its superclass constructors run. Code
    // there must not rely on them.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    // The six injector calls are independent setters on the same instance. Their relative order
    // matters only in that all of them finish before the instance is returned.
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    // This is the last injection: EnableLandscapeUseCase is set here. After this line every
    // dependency the factory knows about has been delivered to the instance.
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // The caller receives the instance only after construction and all six injections have
    // completed. No partially injected view model escapes this method, unless a provider throws,
    // in which case nothing is returned.
    return instance;
  }

  /**
   * This static entry point takes the same 39 providers in the same order as the constructor and
   * simply wraps them in a new factory. Like the constructor, it does no validation and resolves
   * no provider.
   */
  public static PreConversationViewModel_Factory create(
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider,
      Provider<ShouldShowInterstitialUseCase> shouldShowInterstitialUseCaseProvider,
      Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<ButtonOnlyModeUseCase> buttonOnlyModeUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<RemoveTypingUseCase> removeTypingUseCaseProvider,
      Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider,
      Provider<RealtimeUseCase> realtimeUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // Arguments are forwarded unchanged and in declaration order. Reordering parameters here
    // without matching the constructor would silently swap any two providers of the same type. It
    // would fail to compile for providers of different types.
    return new PreConversationViewModel_Factory(readingEventHelperProvider, updateExtractDataUseCaseProvider, shouldShowInterstitialUseCaseProvider, notificationFeatureAvailabilityUseCaseProvider, getAdProviderTypeUseCaseProvider, conversationObserverWasRemovedUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, customizeViewUseCaseProvider, buttonOnlyModeUseCaseProvider, getConfigUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, rankCommentUseCaseProvider, startLoginFlowUseCaseProvider, conversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, singleUseTokenUseCaseProvider, commentRepositoryProvider, deleteCommentUseCaseProvider, removeTypingUseCaseProvider, getTypingAvailabilityUseCaseProvider, realtimeUseCaseProvider, networkErrorHandlerProvider, removeBlitzUseCaseProvider, sharedPreferencesProvider, getUserIdUseCaseProvider, authorizationRepositoryProvider, observeNotificationCounterUseCaseProvider, dispatchersProvider, resourceProvider, webSDKProvider, startLoginFlowModeUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * This method builds the view model from already resolved dependencies and takes only the 33
   * constructor arguments. It performs none of the six member injections that get() performs. A
   * caller using it directly receives an instance whose base-class dependencies are still unset
   * unless that caller injects them itself.
   */
  public static PreConversationViewModel newInstance(ReadingEventHelper readingEventHelper,
      UpdateExtractDataUseCase updateExtractDataUseCase,
      ShouldShowInterstitialUseCase shouldShowInterstitialUseCase,
      NotificationFeatureAvailabilityUseCase notificationFeatureAvailabilityUseCase,
      GetAdProviderTypeUseCase getAdProviderTypeUseCase,
      ConversationObserverWasRemovedUseCase conversationObserverWasRemovedUseCase,
      ShouldShowBannersUseCase shouldShowBannersUseCase,
      GetRelevantAdsWebViewData getRelevantAdsWebViewData,
      CustomizeViewUseCase customizeViewUseCase, ButtonOnlyModeUseCase buttonOnlyModeUseCase,
      GetConfigUseCase getConfigUseCase,
      ProfileFeatureAvailabilityUseCase profileFeatureAvailabilityUseCase,
      RankCommentUseCase rankCommentUseCase, StartLoginFlowUseCase startLoginFlowUseCase,
      GetConversationUseCase getConversationUseCase,
      ReportCommentUseCase reportCommentUseCase, GetShareLinkUseCase getShareLinkUseCase,
      SingleUseTokenUseCase singleUseTokenUseCase, CommentRepository commentRepository,
      DeleteCommentUseCase deleteCommentUseCase, RemoveTypingUseCase removeTypingUseCase,
      GetTypingAvailabilityUseCase getTypingAvailabilityUseCase, RealtimeUseCase realtimeUseCase,
      NetworkErrorHandler networkErrorHandler, RemoveBlitzUseCase removeBlitzUseCase,
      SharedPreferencesProvider sharedPreferencesProvider, GetUserIdUseCase getUserIdUseCase,
      AuthorizationRepository authorizationRepository,
      ObserveNotificationCounterUseCase observeNotificationCounterUseCase,
      DispatchersProvider dispatchersProvider, ResourceProvider resourceProvider,
      WebSDKProvider webSDKProvider, SSOStartLoginFlowModeUseCase startLoginFlowModeUseCase) {
    // A new PreConversationViewModel is created on every call, with arguments passed positionally
    // in the order of the parameter list above. This method holds no state of its own and keeps no
    // reference to the result.
    return new PreConversationViewModel(readingEventHelper, updateExtractDataUseCase, shouldShowInterstitialUseCase, notificationFeatureAvailabilityUseCase, getAdProviderTypeUseCase, conversationObserverWasRemovedUseCase, shouldShowBannersUseCase, getRelevantAdsWebViewData, customizeViewUseCase, buttonOnlyModeUseCase, getConfigUseCase, profileFeatureAvailabilityUseCase, rankCommentUseCase, startLoginFlowUseCase, getConversationUseCase, reportCommentUseCase, getShareLinkUseCase, singleUseTokenUseCase, commentRepository, deleteCommentUseCase, removeTypingUseCase, getTypingAvailabilityUseCase, realtimeUseCase, networkErrorHandler, removeBlitzUseCase, sharedPreferencesProvider, getUserIdUseCase, authorizationRepository, observeNotificationCounterUseCase, dispatchersProvider, resourceProvider, webSDKProvider, startLoginFlowModeUseCase);
  }
}
