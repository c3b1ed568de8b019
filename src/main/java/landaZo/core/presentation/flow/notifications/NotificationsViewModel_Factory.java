/*
 * Builds notification-screen view models for Dagger's Factory interface in two stages. The
 * fourteen stored providers split into two groups. The first eight are resolved and passed to the
 * NotificationsViewModel constructor through newInstance. The last six are resolved afterwards and
 * written into the instance through BaseViewModel_MembersInjector. Each call to get asks every
 * provider again and returns a new view model, while create and the constructor only store the
 * providers and resolve nothing.
 */
package landaZo.core.presentation.flow.notifications;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetNotificationsUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.MarkNotificationAsReadUseCase;
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;


public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * This field and the seven after it, through markNotificationAsReadUseCaseProvider, feed the
   * view model's constructor in the order newInstance takes them.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider;

  /**
   * This provider and the five after it feed the base-class members set after construction, and
   * none of them reaches the constructor.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only stores the providers, so nothing is resolved until get runs. The parameter order is the
   * order create forwards them in, and a caller passing them positionally must keep it.
   */
  public NotificationsViewModel_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<ResourceProvider> resourceProvider, Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider, Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider, Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<GetUserUseCase> userUseCaseProvider, Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.observeNotificationCounterUseCaseProvider = observeNotificationCounterUseCaseProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.markNotificationAsReadUseCaseProvider = markNotificationAsReadUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Resolves the eight constructor dependencies in the order listed and builds the instance. The
    // six base-class members are still unset at this point, so the view model's constructor cannot
    // rely on them.
    NotificationsViewModel instance = newInstance(sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), getConfigUseCaseProvider.get(), resourceProvider.get(), observeNotificationCounterUseCaseProvider.get(), getNotificationsUseCaseProvider.get(), markNotificationAsReadUseCaseProvider.get());
    // Member injection runs only after construction. Each inject call resolves its provider at the
    // moment it runs, so the six base-class fields are filled one by one before the instance is
    // returned.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen providers in the same order.
   */
  public static NotificationsViewModel_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<ResourceProvider> resourceProvider, Provider<ObserveNotificationCounterUseCase> observeNotificationCounterUseCaseProvider, Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider, Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<GetUserUseCase> userUseCaseProvider, Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new NotificationsViewModel_Factory(sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, getConfigUseCaseProvider, resourceProvider, observeNotificationCounterUseCaseProvider, getNotificationsUseCaseProvider, markNotificationAsReadUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved values without member injection. A view model made
   * only through this method has none of the six base-class members set.
   */
  public static NotificationsViewModel newInstance(SharedPreferencesProvider sharedPreferencesProvider, AuthorizationRepository authorizationRepository, DispatchersProvider dispatchers, GetConfigUseCase getConfigUseCase, ResourceProvider resourceProvider, ObserveNotificationCounterUseCase observeNotificationCounterUseCase, GetNotificationsUseCase getNotificationsUseCase, MarkNotificationAsReadUseCase markNotificationAsReadUseCase) {
    return new NotificationsViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, getConfigUseCase, resourceProvider, observeNotificationCounterUseCase, getNotificationsUseCase, markNotificationAsReadUseCase);
  }
}
