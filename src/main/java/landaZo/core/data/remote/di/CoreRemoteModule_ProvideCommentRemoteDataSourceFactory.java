/*
 * Exposes CommentRemoteDataSource to the dependency graph: get() pulls a
 * CommentRemoteDataSourceImpl from its provider and passes it to
 * CoreRemoteModule.provideCommentRemoteDataSource, rejecting a null result.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.CommentRemoteDataSourceImpl;
import landaZo.core.data.source.comment.CommentRemoteDataSource;

public final class CoreRemoteModule_ProvideCommentRemoteDataSourceFactory implements Factory<CommentRemoteDataSource> {
  private final CoreRemoteModule module;

  /**
   * Not resolved in the constructor, so building this factory never instantiates the comment
   * implementation.
   */
  private final Provider<CommentRemoteDataSourceImpl> commentRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideCommentRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<CommentRemoteDataSourceImpl> commentRemoteDataSourceImplProvider) {
    this.module = module;
    this.commentRemoteDataSourceImplProvider = commentRemoteDataSourceImplProvider;
  }

  @Override
  public CommentRemoteDataSource get() {
    return provideCommentRemoteDataSource(module, commentRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideCommentRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<CommentRemoteDataSourceImpl> commentRemoteDataSourceImplProvider) {
    // Same as calling the constructor; both arguments are stored as given, without null checks.
    return new CoreRemoteModule_ProvideCommentRemoteDataSourceFactory(module, commentRemoteDataSourceImplProvider);
  }

  public static CommentRemoteDataSource provideCommentRemoteDataSource(CoreRemoteModule instance,
      CommentRemoteDataSourceImpl commentRemoteDataSourceImpl) {
    // Static so the module method can be called directly with an already-built implementation; a
    // null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideCommentRemoteDataSource(commentRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
