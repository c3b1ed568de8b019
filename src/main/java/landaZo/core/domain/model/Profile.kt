/*
 * Profile counts and flags; a property can be named private because Kotlin modifier keywords are
 * soft.
 */
package landaZo.core.domain.model

data class Profile(
  val name: String,
  val imageId: String,
  val postsCount: Int,
  val likesCount: Int,
  val score: Int,
  val followed: Boolean,
  val registered: Boolean,
  val private: Boolean,
  val online: Boolean
)
