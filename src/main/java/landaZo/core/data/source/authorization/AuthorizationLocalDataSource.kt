/*
 * Gives the login status as a current value and as LiveData, and has a setter that replaces it.
 */
package landaZo.core.data.source.authorization

import androidx.lifecycle.LiveData
import landaZo.common.login.LoginStatus

/**
 * The login status, held in memory.
 */
internal interface AuthorizationLocalDataSource {
    fun observeLoginStatus(): LiveData<LoginStatus>

    fun getLoginStatus(): LoginStatus

    fun updateLoginStatus(loginStatus: LoginStatus)
}
