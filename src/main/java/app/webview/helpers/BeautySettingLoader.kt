/*
 * Fetches the beauty settings from the API and stores them in AppData, keeping the previous value
 * when the call fails or returns no data.
 */
package app.webview.helpers

import tech.telbebex.livechat.app.api.ApiProvider
import tech.telbebex.livechat.app.app.AppData

class BeautySettingLoader {
    /**
     * 加载美颜参数
     */
    suspend fun load() {
        val result = ApiProvider.otherApi.getBeautySetting()
        if (result.isSuccess && result.data != null) {
            AppData.beautySetting = result.data!!
        }
    }
}
