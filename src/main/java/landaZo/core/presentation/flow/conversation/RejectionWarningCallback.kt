/*
 * A single shared callback with an empty body, so invoking it has no effect.
 */
package landaZo.core.presentation.flow.conversation

internal object RejectionWarningCallback : Function0<Unit> {

    override fun invoke() {
        // Do nothing
    }
}
