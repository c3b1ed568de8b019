/*
 * Builds an AddNewMessagesUseCase for Dagger from a provider of CommentRepository. get() asks the
 * provider for a repository at each call and wraps it in a new use case. create and newInstance
 * let callers build the factory or the use case directly.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;

public final class AddNewMessagesUseCase_Factory implements Factory<AddNewMessagesUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public AddNewMessagesUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public AddNewMessagesUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static AddNewMessagesUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new AddNewMessagesUseCase_Factory(commentRepositoryProvider);
  }

  public static AddNewMessagesUseCase newInstance(CommentRepository commentRepository) {
    return new AddNewMessagesUseCase(commentRepository);
  }
}
