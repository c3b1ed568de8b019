/*
 * Pairs a list of Post values with a Cursor in one result.
 */
package landaZo.core.domain.model

data class PostsResponse(
  val posts: List<Post>,
  val cursor: Cursor
)
