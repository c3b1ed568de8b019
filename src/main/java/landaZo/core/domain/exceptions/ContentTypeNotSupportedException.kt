package landaZo.core.domain.exceptions

/**
 * The server sent a content type the SDK does not know.
 */
class ContentTypeNotSupportedException(type: String?) :
    Exception("Content type $type is not supported")
