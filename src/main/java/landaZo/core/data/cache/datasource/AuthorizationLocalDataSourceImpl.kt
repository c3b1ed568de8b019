/*
 * Holds the current login status in memory, starting at LOGOUT, and publishes each change through
 * LiveData. getLoginStatus gives the current value at once, while observers receive it
 * asynchronously on the main thread.
 */
package landaZo.core.data.cache.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import landaZo.common.login.LoginStatus
import landaZo.core.data.source.authorization.AuthorizationLocalDataSource

internal class AuthorizationLocalDataSourceImpl : AuthorizationLocalDataSource {

    private var loginStatus: LoginStatus = LoginStatus.LOGOUT
    private val loginStatusLiveData = MutableLiveData<LoginStatus>()

    init {
        loginStatusLiveData.postValue(loginStatus)
    }

    override fun observeLoginStatus(): LiveData<LoginStatus> {
        return loginStatusLiveData
    }

    override fun getLoginStatus(): LoginStatus {
        return loginStatus
    }

    override fun updateLoginStatus(loginStatus: LoginStatus) {
        this.loginStatus = loginStatus
        // postValue is asynchronous and safe from any thread. If several updates are posted before
        // the main thread runs, observers may see only the last one, while the field already holds
        // the newest value.
        loginStatusLiveData.postValue(loginStatus)
    }
}
