/*
 * Copies each level from a BeautySetting onto the matching FURenderer property, field for field,
 * with no scaling.
 */
package tech.telbebex.livechat.app.api.other

import com.faceunity.FURenderer

object BeautyUtils {
    fun toRender(setting: BeautySetting, renderer: FURenderer) {
        renderer.blurLevel = setting.blurLevel
        renderer.colorLevel = setting.colorLevel
        renderer.redLevel = setting.redLevel
        renderer.eyeEnlarging = setting.eyeEnlarging
        renderer.cheekThinning = setting.cheekThinning
    }
}
