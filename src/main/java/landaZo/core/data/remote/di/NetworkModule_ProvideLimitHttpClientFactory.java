/*
 * Supplies an OkHttpClient built by NetworkModule.provideLimitHttpClient from four interceptors,
 * each pulled from its own Provider only when a client is requested. The constructor or create
 * stores the module and the providers. get resolves the providers in argument order and hands
 * them, with the module, to the static provideLimitHttpClient, which rejects a null client. That
 * static method can also be called directly when the interceptors are already at hand.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor;
import landaZo.core.data.api.interceptor.LimitInterceptor;

public final class NetworkModule_ProvideLimitHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideLimitHttpClient method actually assembles the client; this factory only
   * gathers and forwards its arguments.
   */
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider;

  private final Provider<LimitInterceptor> limitInterceptorProvider;

  public NetworkModule_ProvideLimitHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider,
      Provider<LimitInterceptor> limitInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.errorHandlingInterceptorProvider = errorHandlingInterceptorProvider;
    this.limitInterceptorProvider = limitInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks all four providers again and calls the module again, so whether repeated
    // calls share a client or interceptors depends on the providers and on whatever wraps this
    // factory, not on this class.
    return provideLimitHttpClient(
        module,
        loggingInterceptorProvider.get(),
        headerInterceptorProvider.get(),
        errorHandlingInterceptorProvider.get(),
        limitInterceptorProvider.get());
  }

  public static NetworkModule_ProvideLimitHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider,
      Provider<LimitInterceptor> limitInterceptorProvider) {
    return new NetworkModule_ProvideLimitHttpClientFactory(
        module,
        loggingInterceptorProvider,
        headerInterceptorProvider,
        errorHandlingInterceptorProvider,
        limitInterceptorProvider);
  }

  public static OkHttpClient provideLimitHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      HeaderInterceptor headerInterceptor,
      ErrorHandlingInterceptor errorHandlingInterceptor,
      LimitInterceptor limitInterceptor) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of letting null reach an injection site.
    return Preconditions.checkNotNull(
        instance.provideLimitHttpClient(loggingInterceptor, headerInterceptor, errorHandlingInterceptor, limitInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
