/*
 * Supplies a second Retrofit binding through NetworkModule.provideRetrofitWithLimit, with the same
 * inputs and flow as NetworkModule_ProvideRetrofitFactory: an OkHttpClient, a Gson converter
 * factory and a coroutine call adapter factory are each fetched from a Provider and passed to the
 * module. Only the module method differs, so any difference between the two Retrofit instances
 * comes from the module and from which OkHttpClient provider is wired in, not from this class.
 */
package landaZo.core.data.remote.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitWithLimitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Nothing here ties this to a particular client; the caller of the constructor or create decides
   * which OkHttpClient source backs this factory.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitWithLimitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Every get fetches all three inputs again and invokes the module again.
    return provideRetrofitWithLimit(
        module,
        okHttpClientProvider.get(),
        gsonConverterFactoryProvider.get(),
        coroutineCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitWithLimitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitWithLimitFactory(
        module, okHttpClientProvider, gsonConverterFactoryProvider, coroutineCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofitWithLimit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitWithLimit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
