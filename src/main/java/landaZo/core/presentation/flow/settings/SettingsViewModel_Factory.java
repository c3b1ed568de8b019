/*
 * Builds settings-screen view models for Dagger's Factory interface. Seven providers are resolved
 * for the SettingsViewModel constructor through newInstance, then six are resolved and injected
 * into the base-class members through BaseViewModel_MembersInjector. Unlike the notifications and
 * profile factories, the resource provider here comes before the config use case in every
 * parameter list, which is the order the SettingsViewModel constructor takes them. Each call to
 * get queries all thirteen providers again and returns a new instance.
 */
package landaZo.core.presentation.flow.settings;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.UpdateAbTestGroupUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;


public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Placed before getConfigUseCaseProvider to match the constructor's fourth parameter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

  private final Provider<UpdateAbTestGroupUseCase> updateAbTestGroupUseCaseProvider;

  /**
   * From here on the providers feed the base-class members rather than the constructor.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Stores the thirteen providers without resolving any of them. create forwards its arguments to
   * this constructor in the same order.
   */
  public SettingsViewModel_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider, Provider<ResourceProvider> resourceProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider, Provider<UpdateAbTestGroupUseCase> updateAbTestGroupUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<GetUserUseCase> userUseCaseProvider, Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.resourceProvider = resourceProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.getAdProviderTypeUseCaseProvider = getAdProviderTypeUseCaseProvider;
    this.updateAbTestGroupUseCaseProvider = updateAbTestGroupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Constructor dependencies are resolved first and the instance is built before any base-class
    // member is set, so the constructor cannot depend on those members.
    SettingsViewModel instance = newInstance(sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), resourceProvider.get(), getConfigUseCaseProvider.get(), getAdProviderTypeUseCaseProvider.get(), updateAbTestGroupUseCaseProvider.get());
    // Each inject call resolves its provider when it runs, after construction. If one of them
    // throws, the exception leaves get and the half-injected instance is never returned.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same thirteen parameters in the same order.
   */
  public static SettingsViewModel_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider, Provider<ResourceProvider> resourceProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider, Provider<UpdateAbTestGroupUseCase> updateAbTestGroupUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<GetUserUseCase> userUseCaseProvider, Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new SettingsViewModel_Factory(sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, resourceProvider, getConfigUseCaseProvider, getAdProviderTypeUseCaseProvider, updateAbTestGroupUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Construction without member injection, so the six base-class members stay unset on an instance
   * made only here.
   */
  public static SettingsViewModel newInstance(SharedPreferencesProvider sharedPreferencesProvider, AuthorizationRepository authorizationRepository, DispatchersProvider dispatchers, ResourceProvider resourceProvider, GetConfigUseCase getConfigUseCase, GetAdProviderTypeUseCase getAdProviderTypeUseCase, UpdateAbTestGroupUseCase updateAbTestGroupUseCase) {
    return new SettingsViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, resourceProvider, getConfigUseCase, getAdProviderTypeUseCase, updateAbTestGroupUseCase);
  }
}
