/*
 * Hands Dagger CommentRemoteDataSourceImpl instances. Each one wraps a CommentService fetched from
 * the stored Provider at the moment it is built, not when the factory is created.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.CommentService;

public final class CommentRemoteDataSourceImpl_Factory implements Factory<CommentRemoteDataSourceImpl> {
  private final Provider<CommentService> commentServiceProvider;

  public CommentRemoteDataSourceImpl_Factory(Provider<CommentService> commentServiceProvider) {
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentRemoteDataSourceImpl get() {
    // No instance is cached, so two calls return two data sources.
    return newInstance(commentServiceProvider.get());
  }

  public static CommentRemoteDataSourceImpl_Factory create(Provider<CommentService> commentServiceProvider) {
    return new CommentRemoteDataSourceImpl_Factory(commentServiceProvider);
  }

  /**
   * Constructs directly from a resolved CommentService, bypassing the Provider.
   */
  public static CommentRemoteDataSourceImpl newInstance(CommentService commentService) {
    return new CommentRemoteDataSourceImpl(commentService);
  }
}
