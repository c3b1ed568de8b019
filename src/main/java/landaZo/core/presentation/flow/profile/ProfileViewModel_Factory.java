/*
 * Builds profile-screen view models for Dagger's Factory interface. Twelve providers are resolved
 * and handed to the ProfileViewModel constructor through newInstance, then six more are resolved
 * and written into the instance's base-class members through BaseViewModel_MembersInjector.
 * SendEventUseCase and GetUserUseCase each appear twice: once as a constructor dependency
 * (eventUseCaseProvider, getUserUseCaseProvider) and once as a base-class member
 * (sendEventUseCaseProvider, userUseCaseProvider), and get resolves each of the four separately.
 * Every call to get queries all eighteen providers again and returns a new view model.
 */
package landaZo.core.presentation.flow.profile;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.FollowUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetPostsUseCase;
import landaZo.core.domain.usecase.GetProfileUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.UnFollowUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.FormatHelper;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;


public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  /**
   * Same type as sendEventUseCaseProvider. This one goes to the constructor and the other to the
   * base-class member, and the compiler cannot tell them apart if they are swapped when wiring.
   */
  private final Provider<SendEventUseCase> eventUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<FollowUseCase> followUseCaseProvider;

  private final Provider<UnFollowUseCase> unFollowUseCaseProvider;

  private final Provider<GetPostsUseCase> getPostsUseCaseProvider;

  /**
   * Same type as userUseCaseProvider. This one is the constructor's last argument, while the other
   * is injected into the base class.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * This provider and the four after it feed the base-class members rather than the constructor.
   */
  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Stores the providers only. Positions 5 and 14 are both SendEventUseCase providers, and
   * positions 12 and 17 are both GetUserUseCase providers, so a caller passing them in the wrong
   * slot still compiles.
   */
  public ProfileViewModel_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<SendEventUseCase> eventUseCaseProvider, Provider<ResourceProvider> resourceProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<FormatHelper> formatHelperProvider, Provider<FollowUseCase> followUseCaseProvider, Provider<UnFollowUseCase> unFollowUseCaseProvider, Provider<GetPostsUseCase> getPostsUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<GetUserUseCase> userUseCaseProvider, Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.eventUseCaseProvider = eventUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.unFollowUseCaseProvider = unFollowUseCaseProvider;
    this.getPostsUseCaseProvider = getPostsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolves the twelve constructor dependencies, including the constructor's own
    // SendEventUseCase and GetUserUseCase. The base-class members stay unset until the inject
    // calls below, so the constructor cannot use them.
    ProfileViewModel instance = newInstance(sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), getConfigUseCaseProvider.get(), eventUseCaseProvider.get(), resourceProvider.get(), getProfileUseCaseProvider.get(), formatHelperProvider.get(), followUseCaseProvider.get(), unFollowUseCaseProvider.get(), getPostsUseCaseProvider.get(), getUserUseCaseProvider.get());
    // Member injection happens after construction. The SendEventUseCase and GetUserUseCase passed
    // here come from separate get calls, so whether they are the same objects as the constructor's
    // depends on how those providers are scoped.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // The returned instance has all twelve constructor dependencies and all six base-class members
    // in place.
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same eighteen parameters in the same order.
   */
  public static ProfileViewModel_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<SendEventUseCase> eventUseCaseProvider, Provider<ResourceProvider> resourceProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<FormatHelper> formatHelperProvider, Provider<FollowUseCase> followUseCaseProvider, Provider<UnFollowUseCase> unFollowUseCaseProvider, Provider<GetPostsUseCase> getPostsUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<GetUserUseCase> userUseCaseProvider, Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new ProfileViewModel_Factory(sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, getConfigUseCaseProvider, eventUseCaseProvider, resourceProvider, getProfileUseCaseProvider, formatHelperProvider, followUseCaseProvider, unFollowUseCaseProvider, getPostsUseCaseProvider, getUserUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Construction only, with no member injection. A caller that bypasses get must set the six
   * base-class members itself.
   */
  public static ProfileViewModel newInstance(SharedPreferencesProvider sharedPreferencesProvider, AuthorizationRepository authorizationRepository, DispatchersProvider dispatchers, GetConfigUseCase getConfigUseCase, SendEventUseCase eventUseCase, ResourceProvider resourceProvider, GetProfileUseCase getProfileUseCase, FormatHelper formatHelper, FollowUseCase followUseCase, UnFollowUseCase unFollowUseCase, GetPostsUseCase getPostsUseCase, GetUserUseCase getUserUseCase) {
    return new ProfileViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, getConfigUseCase, eventUseCase, resourceProvider, getProfileUseCase, formatHelper, followUseCase, unFollowUseCase, getPostsUseCase, getUserUseCase);
  }
}
