/*
 * Builds the ErrorHandlingInterceptor binding: get() obtains a NetworkErrorHandler from its
 * provider and passes it to NetworkModule.provideErrorHandlingInterceptor, whose non-null result
 * is returned.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.remote.NetworkErrorHandler;

public final class NetworkModule_ProvideErrorHandlingInterceptorFactory implements Factory<ErrorHandlingInterceptor> {
  private final NetworkModule module;

  /**
   * The error handler is resolved at each get() rather than when this factory is constructed.
   */
  private final Provider<NetworkErrorHandler> errorHandlerProvider;

  public NetworkModule_ProvideErrorHandlingInterceptorFactory(NetworkModule module,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorHandlingInterceptor get() {
    return provideErrorHandlingInterceptor(module, errorHandlerProvider.get());
  }

  public static NetworkModule_ProvideErrorHandlingInterceptorFactory create(NetworkModule module,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    return new NetworkModule_ProvideErrorHandlingInterceptorFactory(module, errorHandlerProvider);
  }

  public static ErrorHandlingInterceptor provideErrorHandlingInterceptor(NetworkModule instance,
      NetworkErrorHandler errorHandler) {
    // Static path to the module method for callers that already hold a handler; a null interceptor
    // from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideErrorHandlingInterceptor(errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
