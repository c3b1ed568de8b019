/*
 * Supplies RemoveBlitzUseCase objects to Dagger, each built around the
 * ConversationTypingRepository that the single provider returns when get() runs.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ConversationTypingRepository;

public final class RemoveBlitzUseCase_Factory implements Factory<RemoveBlitzUseCase> {
  private final Provider<ConversationTypingRepository> repositoryProvider;

  public RemoveBlitzUseCase_Factory(Provider<ConversationTypingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveBlitzUseCase get() {
    // Builds a new use case on every call rather than caching one.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveBlitzUseCase_Factory create(Provider<ConversationTypingRepository> repositoryProvider) {
    return new RemoveBlitzUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that do not go through the provider.
   */
  public static RemoveBlitzUseCase newInstance(ConversationTypingRepository repository) {
    return new RemoveBlitzUseCase(repository);
  }
}
