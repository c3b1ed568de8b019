/*
 * Builds a ConversationObserverWasRemovedUseCase for Dagger from two providers, the comment
 * repository and shared preferences. get() pulls from both on each call, repository first, and
 * passes them to newInstance in that order, which has to match the constructor's parameter order.
 * create wraps the two providers in a new factory.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.CommentRepository;

public final class ConversationObserverWasRemovedUseCase_Factory implements Factory<ConversationObserverWasRemovedUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ConversationObserverWasRemovedUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConversationObserverWasRemovedUseCase get() {
    // Both providers are read here rather than in the constructor, so nothing is resolved until an
    // instance is actually needed.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConversationObserverWasRemovedUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ConversationObserverWasRemovedUseCase_Factory(commentRepositoryProvider, sharedPreferencesProvider);
  }

  public static ConversationObserverWasRemovedUseCase newInstance(CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new ConversationObserverWasRemovedUseCase(commentRepository, sharedPreferencesProvider);
  }
}
