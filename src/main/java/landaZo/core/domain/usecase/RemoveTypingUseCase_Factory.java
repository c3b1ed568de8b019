/*
 * Supplies RemoveTypingUseCase objects to Dagger from a ConversationTypingRepository provider, the
 * same repository type RemoveBlitzUseCase_Factory hands to its use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ConversationTypingRepository;

public final class RemoveTypingUseCase_Factory implements Factory<RemoveTypingUseCase> {
  private final Provider<ConversationTypingRepository> repositoryProvider;

  /**
   * Stores the provider without calling it.
   */
  public RemoveTypingUseCase_Factory(Provider<ConversationTypingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveTypingUseCase get() {
    // The repository is fetched at call time and a new use case wraps it each time.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveTypingUseCase_Factory create(Provider<ConversationTypingRepository> repositoryProvider) {
    return new RemoveTypingUseCase_Factory(repositoryProvider);
  }

  public static RemoveTypingUseCase newInstance(ConversationTypingRepository repository) {
    return new RemoveTypingUseCase(repository);
  }
}
