/*
 * Builds the CommentRepository binding from a CommentRepositoryImpl via
 * CoreRepositoryModule.provideCommentRepository. Each get() first asks the provider for the
 * implementation, then passes the module and that implementation to the static helper. The helper
 * null-checks what the module returns.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.CommentRepositoryImpl;
import landaZo.core.domain.repository.CommentRepository;

public final class CoreRepositoryModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final CoreRepositoryModule module;

  /**
   * No value is cached here, so repeated get() calls query this provider again.
   */
  private final Provider<CommentRepositoryImpl> commentRepositoryImplProvider;

  public CoreRepositoryModule_ProvideCommentRepositoryFactory(CoreRepositoryModule module,
      Provider<CommentRepositoryImpl> commentRepositoryImplProvider) {
    this.module = module;
    this.commentRepositoryImplProvider = commentRepositoryImplProvider;
  }

  @Override
  public CommentRepository get() {
    // Order matters: the implementation is resolved before the module method runs, because it is
    // that method's argument.
    return provideCommentRepository(module, commentRepositoryImplProvider.get());
  }

  public static CoreRepositoryModule_ProvideCommentRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<CommentRepositoryImpl> commentRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideCommentRepositoryFactory(module, commentRepositoryImplProvider);
  }

  public static CommentRepository provideCommentRepository(CoreRepositoryModule instance,
      CommentRepositoryImpl commentRepositoryImpl) {
    // Fails with a NullPointerException if provideCommentRepository yields null.
    return Preconditions.checkNotNull(instance.provideCommentRepository(commentRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
