/*
 * Builds ConversationViewModel instances for Dagger by holding one Provider per dependency and
 * resolving them on each get() call. The 38 providers fall into two groups. The first 32, in the
 * order of the ConversationViewModel constructor, are passed through newInstance. The last six are
 * pushed into the base view model's members through BaseViewModel_MembersInjector after
 * construction. The constructor and create only store providers, so no dependency is built until
 * get() runs, and adding or reordering a constructor input means changing the fields, the
 * constructor, create, get and newInstance together.
 */
package landaZo.core.presentation.flow.conversation;


import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.remote.NetworkErrorHandler;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.CommentRepository;
import landaZo.core.domain.usecase.AddNewMessagesUseCase;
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
import landaZo.core.domain.usecase.LoginPromptUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase;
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
import landaZo.core.domain.usecase.SingleUseTokenUseCase;
import landaZo.core.domain.usecase.StartLoginFlowUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ReadingEventHelper;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.WebSDKProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

/**
 * Each get() yields a newly constructed view model; whether the dependencies inside it are shared
 * between calls depends only on what each Provider returns, which this class does not control.
 */
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * Fields from here through startLoginFlowModeUseCaseProvider feed the ConversationViewModel
   * constructor, in exactly the parameter order newInstance expects; none is checked for null, so
   * a null provider fails only when get() dereferences it.
   */
  private final Provider<MarkedViewedCommentUseCase> markedViewedCommentProvider;

  private final Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider;

  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider;

  private final Provider<LoginPromptUseCase> loginPromptUseCaseProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

  private final Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider;

  private final Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider;

  private final Provider<RankCommentUseCase> rankCommentUseCaseProvider;

  private final Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider;

  private final Provider<GetConversationUseCase> conversationUseCaseProvider;

  private final Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private final Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private final Provider<RealtimeUseCase> realtimeUseCaseProvider;

  private final Provider<RemoveTypingUseCase> removeTypingUseCaseProvider;

  private final Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider;

  private final Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider;

  private final Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider;

  /**
   * The two repositories, the dispatchers, preferences, resource and web SDK objects fill
   * constructor positions 26 to 31 and are passed exactly like the use cases, as resolved objects
   * rather than providers.
   */
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * DispatchersProvider is itself supplied through a Provider, so get() calls Provider.get() on
   * this field to obtain the DispatchersProvider object and passes that object, not the field, to
   * the constructor.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WebSDKProvider> webSDKProvider;

  /**
   * Last of the 32 constructor inputs; newInstance receives its value as the
   * startLoginFlowModeUseCase parameter in the final position.
   */
  private final Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider;

  /**
   * This and the five fields after it are not constructor inputs: get() hands their values to
   * BaseViewModel_MembersInjector once the instance exists, the same six members that
   * ConversationViewModel_MembersInjector.injectMembers sets.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  /**
   * The six member injections do not depend on each other, so their order matters only for which
   * provider's failure is seen first when several would throw.
   */
  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only stores the 38 references without calling get() on any of them, so building the factory
   * cannot fail because a dependency is unavailable; such failures surface on the first get()
   * instead.
   */
  public ConversationViewModel_Factory(
      Provider<MarkedViewedCommentUseCase> markedViewedCommentProvider,
      Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider,
      Provider<LoginPromptUseCase> loginPromptUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<RealtimeUseCase> realtimeUseCaseProvider,
      Provider<RemoveTypingUseCase> removeTypingUseCaseProvider,
      Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.markedViewedCommentProvider = markedViewedCommentProvider;
    this.addNewMessagesUseCaseProvider = addNewMessagesUseCaseProvider;
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.notificationFeatureAvailabilityUseCaseProvider = notificationFeatureAvailabilityUseCaseProvider;
    this.loginPromptUseCaseProvider = loginPromptUseCaseProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.getAdProviderTypeUseCaseProvider = getAdProviderTypeUseCaseProvider;
    this.shouldShowBannersUseCaseProvider = shouldShowBannersUseCaseProvider;
    this.getRelevantAdsWebViewDataProvider = getRelevantAdsWebViewDataProvider;
    this.rankCommentUseCaseProvider = rankCommentUseCaseProvider;
    this.startLoginFlowUseCaseProvider = startLoginFlowUseCaseProvider;
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.reportCommentUseCaseProvider = reportCommentUseCaseProvider;
    this.getShareLinkUseCaseProvider = getShareLinkUseCaseProvider;
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
    this.realtimeUseCaseProvider = realtimeUseCaseProvider;
    this.removeTypingUseCaseProvider = removeTypingUseCaseProvider;
    this.getTypingAvailabilityUseCaseProvider = getTypingAvailabilityUseCaseProvider;
    this.singleUseTokenUseCaseProvider = singleUseTokenUseCaseProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.removeBlitzUseCaseProvider = removeBlitzUseCaseProvider;
    this.profileFeatureAvailabilityUseCaseProvider = profileFeatureAvailabilityUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.observeNotificationCounterUseCaseProvider = observeNotificationCounterUseCaseProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourceProvider = resourceProvider;
    this.webSDKProvider = webSDKProvider;
    this.startLoginFlowModeUseCaseProvider = startLoginFlowModeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    // Every field is final and assigned exactly once here, so once the constructor returns the
    // stored providers are visible to any thread calling get(); whether concurrent get() calls are
    // fine depends on the providers themselves.
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Called each time a ConversationViewModel is requested; every call constructs a new view model,
   * and each Provider.get() may return a new or a shared object depending on how that dependency
   * is bound.
   */
  @Override
  public ConversationViewModel get() {
    // Java evaluates these 32 arguments left to right, so dependencies are resolved in constructor
    // order; if one provider throws, the later ones are never asked and no view model is created.
    // Every provider type here is distinct, so a misordered argument fails to compile instead of
    // passing the wrong object.
    ConversationViewModel instance = newInstance(markedViewedCommentProvider.get(), addNewMessagesUseCaseProvider.get(), readingEventHelperProvider.get(), notificationFeatureAvailabilityUseCaseProvider.get(), loginPromptUseCaseProvider.get(), customizeViewUseCaseProvider.get(), getAdProviderTypeUseCaseProvider.get(), shouldShowBannersUseCaseProvider.get(), getRelevantAdsWebViewDataProvider.get(), rankCommentUseCaseProvider.get(), startLoginFlowUseCaseProvider.get(), conversationUseCaseProvider.get(), reportCommentUseCaseProvider.get(), getShareLinkUseCaseProvider.get(), deleteCommentUseCaseProvider.get(), realtimeUseCaseProvider.get(), removeTypingUseCaseProvider.get(), getTypingAvailabilityUseCaseProvider.get(), singleUseTokenUseCaseProvider.get(), networkErrorHandlerProvider.get(), removeBlitzUseCaseProvider.get(), profileFeatureAvailabilityUseCaseProvider.get(), getUserIdUseCaseProvider.get(), getConfigUseCaseProvider.get(), observeNotificationCounterUseCaseProvider.get(), commentRepositoryProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), sharedPreferencesProvider.get(), resourceProvider.get(), webSDKProvider.get(), startLoginFlowModeUseCaseProvider.get());
    // The six base-class members are set only after the constructor has returned, so none of these
    // calls has happened yet while ConversationViewModel's constructor runs; keep this list in
    // step with injectMembers in ConversationViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    // If any provider in these six calls throws, the partly injected instance is never returned
    // and is simply dropped, since the return happens only after all six injections succeed.
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // The factory keeps no reference to the returned instance, so repeated get() calls never hand
    // back the same object and the caller owns it.
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory, taking them in the same order as
   * the constructor; like the constructor, it resolves nothing.
   */
  public static ConversationViewModel_Factory create(
      Provider<MarkedViewedCommentUseCase> markedViewedCommentProvider,
      Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<NotificationFeatureAvailabilityUseCase> notificationFeatureAvailabilityUseCaseProvider,
      Provider<LoginPromptUseCase> loginPromptUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<RealtimeUseCase> realtimeUseCaseProvider,
      Provider<RemoveTypingUseCase> removeTypingUseCaseProvider,
      Provider<GetTypingAvailabilityUseCase> getTypingAvailabilityUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<RemoveBlitzUseCase> removeBlitzUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // Passes all 38 providers straight through, so create(...).get() and new
    // ConversationViewModel_Factory(...).get() behave identically.
    return new ConversationViewModel_Factory(markedViewedCommentProvider, addNewMessagesUseCaseProvider, readingEventHelperProvider, notificationFeatureAvailabilityUseCaseProvider, loginPromptUseCaseProvider, customizeViewUseCaseProvider, getAdProviderTypeUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, rankCommentUseCaseProvider, startLoginFlowUseCaseProvider, conversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, deleteCommentUseCaseProvider, realtimeUseCaseProvider, removeTypingUseCaseProvider, getTypingAvailabilityUseCaseProvider, singleUseTokenUseCaseProvider, networkErrorHandlerProvider, removeBlitzUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, getUserIdUseCaseProvider, getConfigUseCaseProvider, observeNotificationCounterUseCaseProvider, commentRepositoryProvider, authorizationRepositoryProvider, dispatchersProvider, sharedPreferencesProvider, resourceProvider, webSDKProvider, startLoginFlowModeUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies and performs no member injection:
   * a caller using this directly gets an instance whose six base-class members are still unset
   * unless it injects them itself, for example through ConversationViewModel_MembersInjector.
   */
  public static ConversationViewModel newInstance(MarkedViewedCommentUseCase markedViewedCommentUseCase,
      AddNewMessagesUseCase addNewMessagesUseCase, ReadingEventHelper readingEventHelper,
      NotificationFeatureAvailabilityUseCase notificationFeatureAvailabilityUseCase,
      LoginPromptUseCase loginPromptUseCase, CustomizeViewUseCase customizeViewUseCase,
      GetAdProviderTypeUseCase getAdProviderTypeUseCase,
      ShouldShowBannersUseCase shouldShowBannersUseCase,
      GetRelevantAdsWebViewData getRelevantAdsWebViewData,
      RankCommentUseCase rankCommentUseCase, StartLoginFlowUseCase startLoginFlowUseCase,
      GetConversationUseCase conversationUseCase, ReportCommentUseCase reportCommentUseCase,
      GetShareLinkUseCase getShareLinkUseCase, DeleteCommentUseCase deleteCommentUseCase,
      RealtimeUseCase realtimeUseCase, RemoveTypingUseCase removeTypingUseCase,
      GetTypingAvailabilityUseCase getTypingAvailabilityUseCase,
      SingleUseTokenUseCase singleUseTokenUseCase, NetworkErrorHandler networkErrorHandler,
      RemoveBlitzUseCase removeBlitzUseCase,
      ProfileFeatureAvailabilityUseCase profileFeatureAvailabilityUseCase,
      GetUserIdUseCase getUserIdUseCase, GetConfigUseCase getConfigUseCase,
      ObserveNotificationCounterUseCase observeNotificationCounterUseCase,
      CommentRepository commentRepository, AuthorizationRepository authorizationRepository,
      DispatchersProvider dispatchersProvider, SharedPreferencesProvider sharedPreferencesProvider,
      ResourceProvider resourceProvider, WebSDKProvider webSDKProvider,
      SSOStartLoginFlowModeUseCase startLoginFlowModeUseCase) {
    // Arguments go to the ConversationViewModel constructor in declaration order; get() routes all
    // construction through this call, so a constructor signature change must be mirrored here, in
    // get(), in the fields, the constructor and create.
    return new ConversationViewModel(markedViewedCommentUseCase, addNewMessagesUseCase, readingEventHelper, notificationFeatureAvailabilityUseCase, loginPromptUseCase, customizeViewUseCase, getAdProviderTypeUseCase, shouldShowBannersUseCase, getRelevantAdsWebViewData, rankCommentUseCase, startLoginFlowUseCase, conversationUseCase, reportCommentUseCase, getShareLinkUseCase, deleteCommentUseCase, realtimeUseCase, removeTypingUseCase, getTypingAvailabilityUseCase, singleUseTokenUseCase, networkErrorHandler, removeBlitzUseCase, profileFeatureAvailabilityUseCase, getUserIdUseCase, getConfigUseCase, observeNotificationCounterUseCase, commentRepository, authorizationRepository, dispatchersProvider, sharedPreferencesProvider, resourceProvider, webSDKProvider, startLoginFlowModeUseCase);
  }
}
