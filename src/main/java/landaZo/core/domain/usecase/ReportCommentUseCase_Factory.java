/*
 * Supplies ReportCommentUseCase objects to Dagger. get() resolves the CommentRepository provider,
 * and newInstance passes the repository to the use case constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;

public final class ReportCommentUseCase_Factory implements Factory<ReportCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public ReportCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public ReportCommentUseCase get() {
    // Runs once per request for the use case, so each caller gets its own instance holding
    // whichever repository the provider returned.
    return newInstance(commentRepositoryProvider.get());
  }

  public static ReportCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new ReportCommentUseCase_Factory(commentRepositoryProvider);
  }

  public static ReportCommentUseCase newInstance(CommentRepository commentRepository) {
    return new ReportCommentUseCase(commentRepository);
  }
}
