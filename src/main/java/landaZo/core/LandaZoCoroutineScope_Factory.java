/*
 * Builds LandaZoCoroutineScope instances from thirteen collaborators: SSO, config,
 * conversation-counter, event, logout, user, ad-id and session-reset use cases, plus an error
 * event creator, a preferences provider and a dispatchers provider. create() or the constructor
 * stores one provider per collaborator. get() resolves them and hands the values to newInstance,
 * which calls the scope constructor. Callers that already hold the values can skip the providers
 * and call newInstance directly. The factory keeps no state besides the thirteen final provider
 * references, so one factory can serve any number of get() calls.
 */
package landaZo.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.CompleteSSOUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConversationCountersUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LoadAdIdUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.StartSSOUseCase;
import landaZo.core.utils.coroutine.DispatchersProvider;

/**
 * Dagger factory that builds a LandaZoCoroutineScope from thirteen providers. Each get() call asks
 * every provider once, so scoping (singleton or fresh) is decided by the providers passed in, not
 * by this class.
 */
public final class LandaZoCoroutineScope_Factory implements Factory<LandaZoCoroutineScope> {
  /**
   * Providers stay unresolved until get(), so building the factory constructs no use case, and a
   * provider that fails only does so when a scope is requested.
   */
  private final Provider<StartSSOUseCase> startSSOUseCaseProvider;

  private final Provider<CompleteSSOUseCase> completeSSOUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<GetConversationCountersUseCase>
      getConversationCountersUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The field is named userUseCaseProvider while its type is GetUserUseCase; get() and create()
   * match it by position, not by name.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  /**
   * This is a javax Provider of a SharedPreferencesProvider, so get() unwraps one level and the
   * scope receives the SharedPreferencesProvider object itself, not a Provider.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<LoadAdIdUseCase> loadAdIdUseCaseProvider;

  /**
   * Same double wrapping as above: the scope gets the DispatchersProvider value, not this javax
   * Provider.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider;

  /**
   * No argument is checked for null here; a null provider shows up as a NullPointerException on
   * the first get() call, not at construction.
   */
  public LandaZoCoroutineScope_Factory(
      Provider<StartSSOUseCase> startSSOUseCaseProvider,
      Provider<CompleteSSOUseCase> completeSSOUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<GetConversationCountersUseCase> getConversationCountersUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<LoadAdIdUseCase> loadAdIdUseCaseProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider) {
    this.startSSOUseCaseProvider = startSSOUseCaseProvider;
    this.completeSSOUseCaseProvider = completeSSOUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.getConversationCountersUseCaseProvider = getConversationCountersUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loadAdIdUseCaseProvider = loadAdIdUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.resetLocalSessionDataUseCaseProvider = resetLocalSessionDataUseCaseProvider;
  }

  /**
   * The argument order here must match the LandaZoCoroutineScope constructor exactly; several
   * parameters share no type checks beyond their class, so swapping two of the same type would
   * compile yet wire wrongly.
   */
  @Override
  public LandaZoCoroutineScope get() {
    // Java evaluates arguments left to right, so providers are queried top to bottom; if one
    // throws, the providers above it have already been called and those below it have not.
    return newInstance(
        startSSOUseCaseProvider.get(),
        completeSSOUseCaseProvider.get(),
        getConfigUseCaseProvider.get(),
        getConversationCountersUseCaseProvider.get(),
        sendEventUseCaseProvider.get(),
        sendErrorEventUseCaseProvider.get(),
        errorEventCreatorProvider.get(),
        logoutUseCaseProvider.get(),
        userUseCaseProvider.get(),
        sharedPreferencesProvider.get(),
        loadAdIdUseCaseProvider.get(),
        dispatchersProvider.get(),
        resetLocalSessionDataUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same thirteen arguments in the same
   * order; it adds no caching or validation.
   */
  public static LandaZoCoroutineScope_Factory create(
      Provider<StartSSOUseCase> startSSOUseCaseProvider,
      Provider<CompleteSSOUseCase> completeSSOUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<GetConversationCountersUseCase> getConversationCountersUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<LoadAdIdUseCase> loadAdIdUseCaseProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider) {
    return new LandaZoCoroutineScope_Factory(
        startSSOUseCaseProvider,
        completeSSOUseCaseProvider,
        getConfigUseCaseProvider,
        getConversationCountersUseCaseProvider,
        sendEventUseCaseProvider,
        sendErrorEventUseCaseProvider,
        errorEventCreatorProvider,
        logoutUseCaseProvider,
        userUseCaseProvider,
        sharedPreferencesProvider,
        loadAdIdUseCaseProvider,
        dispatchersProvider,
        resetLocalSessionDataUseCaseProvider);
  }

  /**
   * Builds a scope from ready values with no providers involved, and returns a new object on every
   * call because it always uses new.
   */
  public static LandaZoCoroutineScope newInstance(
      StartSSOUseCase startSSOUseCase,
      CompleteSSOUseCase completeSSOUseCase,
      GetConfigUseCase getConfigUseCase,
      GetConversationCountersUseCase getConversationCountersUseCase,
      SendEventUseCase sendEventUseCase,
      SendErrorEventUseCase sendErrorEventUseCase,
      ErrorEventCreator errorEventCreator,
      LogoutUseCase logoutUseCase,
      GetUserUseCase userUseCase,
      SharedPreferencesProvider sharedPreferencesProvider,
      LoadAdIdUseCase loadAdIdUseCase,
      DispatchersProvider dispatchersProvider,
      ResetLocalSessionDataUseCase resetLocalSessionDataUseCase) {
    // The scope receives exactly these instances, so whether two scopes share a use case depends
    // only on whether the caller passes the same object twice.
    return new LandaZoCoroutineScope(
        startSSOUseCase,
        completeSSOUseCase,
        getConfigUseCase,
        getConversationCountersUseCase,
        sendEventUseCase,
        sendErrorEventUseCase,
        errorEventCreator,
        logoutUseCase,
        userUseCase,
        sharedPreferencesProvider,
        loadAdIdUseCase,
        dispatchersProvider,
        resetLocalSessionDataUseCase);
  }
}
