/*
 * Turns a gift picked in the list dialog into a send request addressed to the call's liver and
 * hands it to the activity's gift view model. The call must be loaded, or !! throws.
 */
package tech.telbebex.livechat.app.dialog

import tech.telbebex.livechat.app.api.social.Gift
import tech.telbebex.livechat.app.api.social.SendGiftRequest
import tech.telbebex.livechat.app.gift.dialog.GiftListDialog

class GiftSelectListener(private val activity: VideoDialogActivity) : GiftListDialog.OnGiftSelectListener {
    override fun onGiftSelected(gift: Gift, count: Int) {
        activity.giftViewModel.sendGift(SendGiftRequest(gift, count, activity.viewModel.call!!.liverId))
    }
}
