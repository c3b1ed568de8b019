/*
 * Builds GetTypingAvailabilityUseCase for Dagger from a provider of the conversation typing
 * repository and one of GetConfigUseCase. Each get asks both providers and builds a new use case,
 * with the repository first and the config use case second, matching the constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ConversationTypingRepository;

public final class GetTypingAvailabilityUseCase_Factory implements Factory<GetTypingAvailabilityUseCase> {
  private final Provider<ConversationTypingRepository> conversationTypingRepositoryProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetTypingAvailabilityUseCase_Factory(Provider<ConversationTypingRepository> conversationTypingRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.conversationTypingRepositoryProvider = conversationTypingRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetTypingAvailabilityUseCase get() {
    // Only construction happens here. The use case reads the config and the removed typing and
    // blitz lists when execute runs, not when it is built.
    return newInstance(conversationTypingRepositoryProvider.get(), getConfigUseCaseProvider.get());
  }

  public static GetTypingAvailabilityUseCase_Factory create(Provider<ConversationTypingRepository> conversationTypingRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    // Stores the providers without calling them.
    return new GetTypingAvailabilityUseCase_Factory(conversationTypingRepositoryProvider, getConfigUseCaseProvider);
  }

  public static GetTypingAvailabilityUseCase newInstance(ConversationTypingRepository conversationTypingRepository, GetConfigUseCase getConfigUseCase) {
    return new GetTypingAvailabilityUseCase(conversationTypingRepository, getConfigUseCase);
  }
}
