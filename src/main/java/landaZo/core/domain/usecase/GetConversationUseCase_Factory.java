/*
 * Provides GetConversationUseCase instances built from conversation, comment and config
 * repositories. Each repository is held as a Provider and resolved only when get() runs, so the
 * factory can be created before those repositories exist. get() and the static newInstance share
 * one construction path, and newInstance can also be called directly with repositories already in
 * hand.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.domain.repository.CommentRepository;
import landaZo.core.domain.repository.ConfigRepository;
import landaZo.core.domain.repository.ConversationRepository;

public final class GetConversationUseCase_Factory implements Factory<GetConversationUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetConversationUseCase_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetConversationUseCase get() {
    // Every call builds a new use case object. Whether the repositories inside it are shared
    // between calls is decided by the providers, not here.
    return newInstance(conversationRepositoryProvider.get(), commentRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static GetConversationUseCase_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetConversationUseCase_Factory(conversationRepositoryProvider, commentRepositoryProvider, configRepositoryProvider);
  }

  public static GetConversationUseCase newInstance(ConversationRepository conversationRepository,
      CommentRepository commentRepository, ConfigRepository configRepository) {
    // Arguments go to the constructor by position in the order conversation, comment, config, with
    // no null checks.
    return new GetConversationUseCase(conversationRepository, commentRepository, configRepository);
  }
}
