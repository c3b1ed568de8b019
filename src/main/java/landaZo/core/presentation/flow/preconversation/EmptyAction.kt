/*
 * A shared no-argument callback that does nothing when invoked.
 */
package landaZo.core.presentation.flow.preconversation

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
