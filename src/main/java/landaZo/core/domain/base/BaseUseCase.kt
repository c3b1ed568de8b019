package landaZo.core.domain.base

/**
 * A use case that takes its input as one params object and returns its output.
 */
abstract class BaseUseCase<in In, out Out> {
    /**
     * In is contravariant and Out covariant, so a use case may stand in where narrower types are
     * expected.
     */
    abstract suspend fun execute(params: In): Out
}
