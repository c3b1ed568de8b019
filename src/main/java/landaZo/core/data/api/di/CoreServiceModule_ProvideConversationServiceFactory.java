/*
 * Builds a ConversationService from a Retrofit through
 * CoreServiceModule.provideConversationService. The factory keeps the module and a Retrofit
 * provider. Each get() asks the provider for a Retrofit first and then invokes the module with it.
 * A null result from the module fails fast instead of being injected.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.ConversationService;

public final class CoreServiceModule_ProvideConversationServiceFactory implements Factory<ConversationService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideConversationServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConversationService get() {
    return provideConversationService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideConversationServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideConversationServiceFactory(module, retrofitProvider);
  }

  public static ConversationService provideConversationService(CoreServiceModule instance,
      Retrofit retrofit) {
    // A null return becomes a NullPointerException carrying the message shown here, instead of a
    // later failure at the point of use.
    return Preconditions.checkNotNull(instance.provideConversationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
