/*
 * Supplies RealtimeUseCase objects to Dagger, combining a conversation repository, a comment
 * repository and a GetUserIdUseCase. The constructor stores the three providers unchanged. get()
 * calls them in the order conversation, comment, user id and passes the results by position to
 * newInstance, which calls the RealtimeUseCase constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;
import landaZo.core.domain.repository.ConversationRepository;

public final class RealtimeUseCase_Factory implements Factory<RealtimeUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public RealtimeUseCase_Factory(Provider<ConversationRepository> conversationRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public RealtimeUseCase get() {
    // Each call builds a new RealtimeUseCase; the three provider calls happen here, in argument
    // order, so any work done in creating a dependency runs in that order.
    return newInstance(conversationRepositoryProvider.get(), commentRepositoryProvider.get(), getUserIdUseCaseProvider.get());
  }

  public static RealtimeUseCase_Factory create(Provider<ConversationRepository> conversationRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new RealtimeUseCase_Factory(conversationRepositoryProvider, commentRepositoryProvider, getUserIdUseCaseProvider);
  }

  /**
   * The parameter order must match the RealtimeUseCase constructor, since arguments are passed by
   * position.
   */
  public static RealtimeUseCase newInstance(ConversationRepository conversationRepository, CommentRepository commentRepository, GetUserIdUseCase getUserIdUseCase) {
    return new RealtimeUseCase(conversationRepository, commentRepository, getUserIdUseCase);
  }
}
