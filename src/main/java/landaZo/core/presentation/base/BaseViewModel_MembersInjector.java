/*
 * Dagger members injector for BaseViewModel, covering logout, event sending, error event sending
 * and creation, user lookup and landscape enabling. It holds six providers, one per field.
 * injectMembers reads each provider once and writes the results in a fixed order through the
 * static helpers. Because the helpers are static and take the value directly, a ViewModel factory
 * can set the fields without building this injector.
 */
package landaZo.core.presentation.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;

/**
 * Fills the six injected fields every ViewModel inherits from BaseViewModel. The ViewModel
 * factories call the static methods right after construction; the fields are protected, which
 * this class reaches by living in the same package.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Takes the six providers in the same order as create. Every argument has a different type, so a
   * misplaced one fails to compile rather than filling the wrong field.
   */
  public BaseViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Builds an injector from the six providers; nothing is read from them until injectMembers runs.
   */
  public static MembersInjector<BaseViewModel> create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new BaseViewModel_MembersInjector(logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Each provider is read once per call, and the fields are written from logout through
    // landscape. No helper reads another field, so a ViewModel is fully set only after the last
    // line.
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
  }

  public static void injectLogoutUseCase(BaseViewModel instance, LogoutUseCase logoutUseCase) {
    // Each helper is a bare assignment with no null check, and a second call replaces the earlier
    // value.
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectSendEventUseCase(BaseViewModel instance,
      SendEventUseCase sendEventUseCase) {
    instance.sendEventUseCase = sendEventUseCase;
  }

  public static void injectSendErrorEventUseCase(BaseViewModel instance,
      SendErrorEventUseCase sendErrorEventUseCase) {
    instance.sendErrorEventUseCase = sendErrorEventUseCase;
  }

  public static void injectErrorEventCreator(BaseViewModel instance,
      ErrorEventCreator errorEventCreator) {
    instance.errorEventCreator = errorEventCreator;
  }

  /**
   * Sets the field named userUseCase with a GetUserUseCase. The helper and provider names follow
   * the field, not the type.
   */
  public static void injectUserUseCase(BaseViewModel instance, GetUserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectEnableLandscapeUseCase(BaseViewModel instance,
      EnableLandscapeUseCase enableLandscapeUseCase) {
    instance.enableLandscapeUseCase = enableLandscapeUseCase;
  }
}
