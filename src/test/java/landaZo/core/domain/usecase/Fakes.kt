package landaZo.core.domain.usecase

import java.lang.reflect.Proxy
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.ConfigRepository

/** An interface instance for collaborators a test never reaches: any call fails the test. */
internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw AssertionError("unexpected call ${method.name}")
    } as T

/**
 * An interface instance that answers the named methods (suspend ones too: a value returned
 * without suspending completes the call) and fails on any other.
 */
internal inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = answers.firstOrNull { it.first == method.name }?.second
            ?: throw AssertionError("unexpected call ${method.name}")
        // A method with no parameters gets args as null, so answers always receive a list, empty
        // then; for a suspend method the continuation comes last in it.
        answer(args?.toList().orEmpty())
    } as T

/** A config repository that holds one loaded config (or none, when [json] is null). */
internal class LoadedConfig(json: String?) : ConfigRepository {
    /**
     * Parsed once, when the repository is built, so bad JSON fails the test at setup.
     */
    private val config = json?.let { Config.fromJson(it) }

    /**
     * Fetching and getting both answer the loaded config; nothing is ever fetched.
     */
    override suspend fun fetchConfig(spotId: String, postId: String) = getExistConfig()
    override suspend fun getConfig(spotId: String, postId: String) = getExistConfig()
    override fun getExistConfig(): LandaZoResponse<Config> =
        config?.let { LandaZoResponse.Success(it) } ?: LandaZoResponse.Error(IllegalStateException("no config"))
    override fun removeConfig() = Unit
}

/**
 * Only the config repository is real; touching any other collaborator fails the test.
 */
internal fun getConfigUseCase(configRepository: ConfigRepository) =
    GetConfigUseCase(unused(), unused(), configRepository, unused(), unused(), unused())
