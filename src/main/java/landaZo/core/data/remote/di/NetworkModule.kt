/*
 * Wires OkHttp and Retrofit. The shared logging, header and error-handling interceptors go into
 * two clients, each feeding its own Retrofit with Gson conversion and a Deferred call adapter. One
 * NetworkErrorHandler is shared, so errors from either client reach the same listeners.
 */
package landaZo.core.data.remote.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import landaZo.core.Constants
import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor
import landaZo.core.data.api.interceptor.HeaderInterceptor
import landaZo.core.data.api.interceptor.LimitInterceptor
import landaZo.core.data.remote.NetworkErrorHandler

/**
 * Builds the HTTP stack: a plain client and Retrofit, and a limited pair whose client also runs
 * LimitInterceptor, so its calls stop while the SDK is disabled.
 */
@Module
internal class NetworkModule {

    /**
     * BASIC logs only the request and response lines, leaving headers and bodies out.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * As a singleton, the instance ErrorHandlingInterceptor reports to is the same one that
     * listeners are added to.
     */
    @Provides
    @Singleton
    fun provideNetworkErrorHandler(): NetworkErrorHandler = NetworkErrorHandler()

    @Provides
    @Singleton
    fun provideErrorHandlingInterceptor(errorHandler: NetworkErrorHandler): ErrorHandlingInterceptor =
        ErrorHandlingInterceptor(errorHandler)

    /**
     * Application interceptors run in the order they are added. Headers are set first, so the
     * error handler and the logger, added after, see the request with those headers.
     */
    @Provides
    @Singleton
    fun provideHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        errorHandlingInterceptor: ErrorHandlingInterceptor,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient = clientBuilder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(errorHandlingInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * LimitInterceptor is added first. A request it stops never reaches the header, error-handling
     * or logging interceptors, so NetworkErrorHandler is not told about it.
     */
    @Provides
    @Singleton
    @Named(LIMIT)
    fun provideLimitHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        errorHandlingInterceptor: ErrorHandlingInterceptor,
        limitInterceptor: LimitInterceptor
    ): OkHttpClient = clientBuilder()
        .addInterceptor(limitInterceptor)
        .addInterceptor(headerInterceptor)
        .addInterceptor(errorHandlingInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * Lets service methods return Deferred. The adapter starts the call at once, and cancelling
     * the Deferred cancels the call.
     */
    @Provides
    @Singleton
    fun provideCoroutineCallAdapterFactory(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory
    ): Retrofit = retrofit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory)

    /**
     * The qualifier on the client parameter is needed as well; without it this Retrofit would get
     * the plain client and lose the limit.
     */
    @Provides
    @Singleton
    @Named(LIMIT)
    fun provideRetrofitWithLimit(
        @Named(LIMIT) okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory
    ): Retrofit = retrofit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory)

    /**
     * Each client gets a new builder, so the two clients share no connection pool or dispatcher.
     * Connect, read and write timeouts are each Constants.TIMEOUT seconds.
     */
    private fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)

    private fun retrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .build()

    companion object {
        // The qualifier string must match at both the providers and the injection sites, or the
        // plain client and Retrofit are used instead.
        const val LIMIT = "limit"

        /**
         * JVM system property that points the SDK at another server, e.g. a local stand-in;
         * without it the SDK talks to [Constants.BASE_URL].
         */
        const val BASE_URL_PROPERTY = "landazo.base.url"

        // A value ending in /api becomes one ending in /api/, because Retrofit rejects a base URL
        // whose path lacks a trailing slash. A blank or unset property falls back to
        // Constants.BASE_URL. The property is read when each Retrofit is built, so it must be set
        // before then.
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY)
            ?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
            ?: Constants.BASE_URL
    }
}
