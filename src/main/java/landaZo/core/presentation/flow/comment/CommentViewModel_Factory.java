/*
 * Builds CommentViewModel objects for Dagger in two stages. First, thirteen providers feed its
 * constructor through newInstance. Then six more feed static setters on
 * BaseViewModel_MembersInjector that fill in base-class dependencies. create and the constructor
 * only keep the nineteen providers, so nothing is resolved until get runs, and every get call
 * queries each provider again. Provider order is positional across the constructor, create and
 * get: the first thirteen line up with newInstance's parameters and the last six with the
 * injection calls.
 */
package landaZo.core.presentation.flow.comment;


import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.usecase.CreateOrReplyCommentUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.EnableCreateCommentNewDesignUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConnectNetworksUseCase;
import landaZo.core.domain.usecase.GetGiphyProviderUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.StartLoginFlowUseCase;
import landaZo.core.domain.usecase.TypingCommentUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CreateOrReplyCommentUseCase> createOrReplyCommentUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider;

  private final Provider<TypingCommentUseCase> typingCommentUseCaseProvider;

  /**
   * Has the same type as sendErrorEventUseCaseProvider below, but this one feeds the constructor
   * while that one goes to base-class injection. Swapping them in a call to create or the
   * constructor still compiles.
   */
  private final Provider<SendErrorEventUseCase> errorEventUseCaseProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider;

  private final Provider<EnableCreateCommentNewDesignUseCase> enableCreateCommentNewDesignUseCaseProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  /**
   * Supplies the SendErrorEventUseCase handed to the base class after construction. It is read
   * separately from errorEventUseCaseProvider, so each get call makes two distinct provider
   * queries for this type.
   */
  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  /**
   * Feeds injectUserUseCase during the second stage of get, not the constructor.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Stores each provider without calling it. Arguments must arrive in the same order create uses,
   * because two parameters share the SendErrorEventUseCase type and a mix-up between them would
   * not be caught by the compiler.
   */
  public CommentViewModel_Factory(
      Provider<CreateOrReplyCommentUseCase> createOrReplyCommentUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider,
      Provider<TypingCommentUseCase> typingCommentUseCaseProvider,
      Provider<SendErrorEventUseCase> errorEventUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider,
      Provider<EnableCreateCommentNewDesignUseCase> enableCreateCommentNewDesignUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.createOrReplyCommentUseCaseProvider = createOrReplyCommentUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.startLoginFlowUseCaseProvider = startLoginFlowUseCaseProvider;
    this.typingCommentUseCaseProvider = typingCommentUseCaseProvider;
    this.errorEventUseCaseProvider = errorEventUseCaseProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.getConnectedNetworksUseCaseProvider = getConnectedNetworksUseCaseProvider;
    this.enableCreateCommentNewDesignUseCaseProvider = enableCreateCommentNewDesignUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.getGiphyProviderUseCaseProvider = getGiphyProviderUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  @Override
  public CommentViewModel get() {
    // Stage one resolves the thirteen constructor dependencies in newInstance's parameter order.
    // The six base-class providers are not touched yet.
    CommentViewModel instance = newInstance(createOrReplyCommentUseCaseProvider.get(), resourceProvider.get(), authorizationRepositoryProvider.get(), startLoginFlowUseCaseProvider.get(), typingCommentUseCaseProvider.get(), errorEventUseCaseProvider.get(), customizeViewUseCaseProvider.get(), getConnectedNetworksUseCaseProvider.get(), enableCreateCommentNewDesignUseCaseProvider.get(), sharedPreferencesProvider.get(), dispatchersProvider.get(), getConfigUseCaseProvider.get(), getGiphyProviderUseCaseProvider.get());
    // Stage two runs only after the constructor has returned, so code inside CommentViewModel's
    // constructor does not receive these six values through this path. The calls go in the order
    // logout, event, error event, error creator, user, landscape, the same order
    // CommentViewModel_MembersInjector uses.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // The instance is returned only after all six base-class setters have run, so callers of get
    // never see it half-filled.
    return instance;
  }

  /**
   * Static entry point that forwards the nineteen providers positionally to the constructor, with
   * no checks or extra work.
   */
  public static CommentViewModel_Factory create(
      Provider<CreateOrReplyCommentUseCase> createOrReplyCommentUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<StartLoginFlowUseCase> startLoginFlowUseCaseProvider,
      Provider<TypingCommentUseCase> typingCommentUseCaseProvider,
      Provider<SendErrorEventUseCase> errorEventUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider,
      Provider<EnableCreateCommentNewDesignUseCase> enableCreateCommentNewDesignUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new CommentViewModel_Factory(createOrReplyCommentUseCaseProvider, resourceProvider, authorizationRepositoryProvider, startLoginFlowUseCaseProvider, typingCommentUseCaseProvider, errorEventUseCaseProvider, customizeViewUseCaseProvider, getConnectedNetworksUseCaseProvider, enableCreateCommentNewDesignUseCaseProvider, sharedPreferencesProvider, dispatchersProvider, getConfigUseCaseProvider, getGiphyProviderUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Takes already-resolved values instead of providers. On its own it does not set the six
   * base-class members that get adds afterwards, so a caller building the view model directly must
   * inject those separately, for example through CommentViewModel_MembersInjector. The short
   * parameter names are passed straight through under the same names.
   */
  public static CommentViewModel newInstance(CreateOrReplyCommentUseCase corcuc,
      ResourceProvider resourceProvider, AuthorizationRepository authRepository,
      StartLoginFlowUseCase slfuc, TypingCommentUseCase tcuc, SendErrorEventUseCase seeuc,
      CustomizeViewUseCase cvuc, GetConnectNetworksUseCase gcnuc,
      EnableCreateCommentNewDesignUseCase eccnduc, SharedPreferencesProvider sharedPreferencesProvider,
      DispatchersProvider dispatchersProvider, GetConfigUseCase gcuc,
      GetGiphyProviderUseCase ggpuc) {
    // Passes all thirteen arguments to the constructor unchanged and in the same order they were
    // received.
    return new CommentViewModel(corcuc, resourceProvider, authRepository, slfuc, tcuc, seeuc, cvuc, gcnuc, eccnduc, sharedPreferencesProvider, dispatchersProvider, gcuc, ggpuc);
  }
}
