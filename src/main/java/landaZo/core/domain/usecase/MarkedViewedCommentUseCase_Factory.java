/*
 * Supplies MarkedViewedCommentUseCase objects to Dagger from a CommentRepository provider. get()
 * asks the provider for the repository and newInstance wraps it in a new use case, so no two calls
 * share one.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;

public final class MarkedViewedCommentUseCase_Factory implements Factory<MarkedViewedCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public MarkedViewedCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public MarkedViewedCommentUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static MarkedViewedCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new MarkedViewedCommentUseCase_Factory(commentRepositoryProvider);
  }

  /**
   * Static so that code holding a repository directly can build the use case without a factory.
   */
  public static MarkedViewedCommentUseCase newInstance(CommentRepository commentRepository) {
    return new MarkedViewedCommentUseCase(commentRepository);
  }
}
