/*
 * Creates CreateOrReplyCommentUseCase from a comment repository provider and a shared preferences
 * provider. get() pulls a value from each and hands both to newInstance, which calls the
 * constructor directly.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.CommentRepository;

public final class CreateOrReplyCommentUseCase_Factory implements Factory<CreateOrReplyCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public CreateOrReplyCommentUseCase_Factory(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CreateOrReplyCommentUseCase get() {
    // Both providers are queried left to right on every call. A scoped provider yields the same
    // object each time, while an unscoped one yields a new object each time.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static CreateOrReplyCommentUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new CreateOrReplyCommentUseCase_Factory(commentRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Can be called without a factory when the dependencies are already in hand. It adds no null
   * checks of its own.
   */
  public static CreateOrReplyCommentUseCase newInstance(CommentRepository commentRepository,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new CreateOrReplyCommentUseCase(commentRepository, sharedPreferencesProvider);
  }
}
