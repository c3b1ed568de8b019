/*
 * Carries a failed server reply's status code, error text and optional OkHttp body as a project
 * exception.
 */
package landaZo.common.exceptions

import okhttp3.ResponseBody

import landaZo.common.SpotException

class SPServerErrorException(val statusCode: Int, val errorMessage: String, val responseBody: ResponseBody?) : SpotException() {
    override val message: String = "Server Error. Status code: $statusCode message: $errorMessage"
}
