/*
 * Supplies ConversationRemoteDataSourceImpl to Dagger around a Provider of ConversationService.
 * That Retrofit interface declares the read, realtime, async and counters calls for conversations.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.ConversationService;

public final class ConversationRemoteDataSourceImpl_Factory implements Factory<ConversationRemoteDataSourceImpl> {
  private final Provider<ConversationService> conversationServiceProvider;

  public ConversationRemoteDataSourceImpl_Factory(Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public ConversationRemoteDataSourceImpl get() {
    // Resolves ConversationService and builds a new data source on every call.
    return newInstance(conversationServiceProvider.get());
  }

  public static ConversationRemoteDataSourceImpl_Factory create(Provider<ConversationService> conversationServiceProvider) {
    return new ConversationRemoteDataSourceImpl_Factory(conversationServiceProvider);
  }

  /**
   * Builds straight from an already resolved ConversationService.
   */
  public static ConversationRemoteDataSourceImpl newInstance(ConversationService conversationService) {
    return new ConversationRemoteDataSourceImpl(conversationService);
  }
}
