/*
 * Assembles the OkHttpClient binding from three interceptor dependencies. get() resolves the
 * logging, error-handling and header interceptors from their providers and passes them, in that
 * order, to NetworkModule.provideHttpClient. How the client orders or applies the interceptors is
 * decided inside the module. The factory only stores the module and providers, and the returned
 * client is checked for null before it is handed out.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Each of the three providers is read once per get() call, before the module method runs.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorHandlingInterceptorProvider = errorHandlingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the logging interceptor is resolved first, and a
    // provider failure stops the later ones from being resolved.
    return provideHttpClient(module, loggingInterceptorProvider.get(), errorHandlingInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, loggingInterceptorProvider, errorHandlingInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, ErrorHandlingInterceptor errorHandlingInterceptor,
      HeaderInterceptor headerInterceptor) {
    // A null OkHttpClient from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpClient(loggingInterceptor, errorHandlingInterceptor, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
