/*
 * Dagger factory for UpdateExtractDataUseCase, which needs only the conversation repository. It
 * keeps a provider for it and builds the use case when asked.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ConversationRepository;

public final class UpdateExtractDataUseCase_Factory implements Factory<UpdateExtractDataUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public UpdateExtractDataUseCase_Factory(Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public UpdateExtractDataUseCase get() {
    // Every get() reads the provider afresh and returns a new use case. create wraps a provider
    // into a factory, while newInstance skips the provider when the repository is already at hand.
    return newInstance(conversationRepositoryProvider.get());
  }

  public static UpdateExtractDataUseCase_Factory create(Provider<ConversationRepository> conversationRepositoryProvider) {
    return new UpdateExtractDataUseCase_Factory(conversationRepositoryProvider);
  }

  public static UpdateExtractDataUseCase newInstance(ConversationRepository conversationRepository) {
    return new UpdateExtractDataUseCase(conversationRepository);
  }
}
