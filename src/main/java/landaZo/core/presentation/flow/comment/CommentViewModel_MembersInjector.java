/*
 * Fills the six base-class dependencies of a CommentViewModel that already exists. create stores
 * six providers, and injectMembers pulls one value from each and passes it to the matching static
 * setter on BaseViewModel_MembersInjector. It makes the same six calls, in the same order, as the
 * second stage of CommentViewModel_Factory.get, but it constructs nothing, so the instance must
 * come from elsewhere.
 */
package landaZo.core.presentation.flow.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;

public final class CommentViewModel_MembersInjector implements MembersInjector<CommentViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only keeps the providers; none is queried until injectMembers runs.
   */
  public CommentViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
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
   * Declared to return the MembersInjector interface rather than the concrete class. The six
   * providers are forwarded positionally, so their order must match the constructor's.
   */
  public static MembersInjector<CommentViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new CommentViewModel_MembersInjector(logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Every call queries all six providers again, so injecting the same instance twice asks each
   * provider twice.
   */
  @Override
  public void injectMembers(CommentViewModel instance) {
    // Order here is logout, event, error event, error creator, user, landscape, matching
    // CommentViewModel_Factory.get so both paths leave the instance in the same state.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
  }
}
