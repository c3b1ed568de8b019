/*
 * Supplies RankCommentUseCase objects to Dagger, each built around the CommentRepository the
 * provider returns at get() time.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;

public final class RankCommentUseCase_Factory implements Factory<RankCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public RankCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public RankCommentUseCase get() {
    // Builds a new use case per call; which repository instance it receives is up to the provider.
    return newInstance(commentRepositoryProvider.get());
  }

  public static RankCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new RankCommentUseCase_Factory(commentRepositoryProvider);
  }

  /**
   * Usable without Dagger when a repository is already at hand.
   */
  public static RankCommentUseCase newInstance(CommentRepository commentRepository) {
    return new RankCommentUseCase(commentRepository);
  }
}
