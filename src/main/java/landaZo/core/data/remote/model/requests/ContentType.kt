package landaZo.core.data.remote.model.requests

/**
 * One content block of a new comment; type names the kind ("text", "image", "animation").
 */
internal interface ContentType {
    /**
     * Written as the JSON "type" key so the server can tell content blocks apart.
     */
    val type: String
}
