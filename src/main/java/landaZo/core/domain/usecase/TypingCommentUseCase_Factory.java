/*
 * Dagger factory for TypingCommentUseCase. It keeps one provider for each constructor argument,
 * the comment repository and the preferences source. Each get() pulls a value from both and builds
 * a new use case, so the use case never looks them up itself.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.CommentRepository;

public final class TypingCommentUseCase_Factory implements Factory<TypingCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public TypingCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TypingCommentUseCase get() {
    // The arguments follow the constructor order: repository first, preferences second. The two
    // types differ, so swapping the providers would fail to compile rather than mix them up.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static TypingCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new TypingCommentUseCase_Factory(commentRepositoryProvider, sharedPreferencesProvider);
  }

  public static TypingCommentUseCase newInstance(CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new TypingCommentUseCase(commentRepository, sharedPreferencesProvider);
  }
}
