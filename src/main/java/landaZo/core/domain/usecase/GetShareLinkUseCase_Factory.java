/*
 * Builds GetShareLinkUseCase for Dagger. It stores a provider of the comment repository, and each
 * get asks that provider for a repository and constructs a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.CommentRepository;

public final class GetShareLinkUseCase_Factory implements Factory<GetShareLinkUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public GetShareLinkUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public GetShareLinkUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static GetShareLinkUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    // Only wraps the provider, which is not called until get.
    return new GetShareLinkUseCase_Factory(commentRepositoryProvider);
  }

  public static GetShareLinkUseCase newInstance(CommentRepository commentRepository) {
    return new GetShareLinkUseCase(commentRepository);
  }
}
