/*
 * Sets the six dependencies ConversationViewModel inherits from its base view model on an instance
 * that already exists. It resolves one Provider per member and passes each result to the matching
 * static method of BaseViewModel_MembersInjector. It sets exactly the same six members, in the
 * same order, as ConversationViewModel_Factory.get() does after construction, so the two must be
 * changed together.
 */
package landaZo.core.presentation.flow.conversation;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;

/**
 * Holds no reference to any view model, so one injector can be reused for many instances.
 */
public final class ConversationViewModel_MembersInjector implements MembersInjector<ConversationViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers is called, and a null
   * provider fails only there.
   */
  public ConversationViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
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
   * Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
   * class.
   */
  public static MembersInjector<ConversationViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new ConversationViewModel_MembersInjector(logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Each call re-resolves all six providers, so injecting the same instance twice replaces its
   * members with whatever the providers return the second time. A provider that throws leaves the
   * earlier members set and the later ones untouched.
   */
  @Override
  public void injectMembers(ConversationViewModel instance) {
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
  }
}
