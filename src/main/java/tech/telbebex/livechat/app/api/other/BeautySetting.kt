/*
 * Beauty filter levels from the server, which BeautyUtils copies onto FURenderer.
 */
package tech.telbebex.livechat.app.api.other

class BeautySetting(
    val blurLevel: Float,
    val colorLevel: Float,
    val redLevel: Float,
    val eyeEnlarging: Float,
    val cheekThinning: Float
)
