/*
 * Builds DeleteCommentUseCase for Dagger. The factory keeps a provider of the comment repository,
 * and on each get it asks that provider for a repository and constructs a fresh use case around
 * it.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;

public final class DeleteCommentUseCase_Factory implements Factory<DeleteCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public DeleteCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public DeleteCommentUseCase get() {
    // Each call yields a new use case. Whether the repository is shared between them is up to the
    // provider.
    return newInstance(commentRepositoryProvider.get());
  }

  public static DeleteCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new DeleteCommentUseCase_Factory(commentRepositoryProvider);
  }

  public static DeleteCommentUseCase newInstance(CommentRepository commentRepository) {
    return new DeleteCommentUseCase(commentRepository);
  }
}
