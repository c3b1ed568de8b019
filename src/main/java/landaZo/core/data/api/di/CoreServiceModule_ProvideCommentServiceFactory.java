/*
 * Turns CoreServiceModule.provideCommentService into a Factory<CommentService>. Retrofit is pulled
 * from its provider only when get() runs, not at construction. The result goes through the shared
 * static provideCommentService, which rejects null.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.CommentService;

public final class CoreServiceModule_ProvideCommentServiceFactory implements Factory<CommentService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideCommentServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentService get() {
    // Retrofit is resolved lazily here. Creating the factory through create therefore never
    // touches the Retrofit provider.
    return provideCommentService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideCommentServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideCommentServiceFactory(module, retrofitProvider);
  }

  public static CommentService provideCommentService(CoreServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCommentService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
