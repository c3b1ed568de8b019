package landaZo.core.data.source

import android.util.Log
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Shared by remote data sources: a failed call is logged and handed back as an error result
 * instead of being thrown.
 */
internal interface LandaZoBaseDataSource {
    fun <T> debugHandlingException(e: Exception): LandaZoResponse<T> {
        // Logs at debug level, tagged with the simple name of the implementing class.
        Log.d(javaClass.simpleName, "Request failed", e)
        return LandaZoResponse.Error(e)
    }
}
