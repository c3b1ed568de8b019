/*
 * Paging state: an offset, a page size, and whether more results remain.
 */
package landaZo.core.domain.model

data class Cursor(
    val offset: Int,
    val pageSize: Int,
    val hasNext: Boolean
)
