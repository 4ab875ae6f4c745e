/*
 * Gift picker dialog. It lists each gift's name and price as a single-choice row and shows the
 * current user. On send, it reports the checked gift with a count of 1 to the listener, then
 * dismisses itself.
 */
package tech.telbebex.livechat.app.gift.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import tech.telbebex.livechat.app.R
import tech.telbebex.livechat.app.api.social.Gift
import tech.telbebex.livechat.app.app.AppData
import tech.telbebex.livechat.app.databinding.DialogGiftBottomBinding

class GiftListDialog(activity: Activity, private val gifts: List<Gift>) : Dialog(activity) {

    fun interface OnGiftSelectListener {
        fun onGiftSelected(gift: Gift, count: Int)
    }

    var listener: OnGiftSelectListener? = null

    /**
     * Inflated without a parent; the init block then makes its root the dialog's content.
     */
    val binding: DialogGiftBottomBinding =
        ViewDataBinding.inflateInternal(activity.layoutInflater, R.layout.dialog_gift_bottom, null, false, DataBindingUtil.getDefaultComponent())

    init {
        setContentView(binding.root)
        binding.lvGift.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, gifts.map { "${it.name}  ${it.price}" })
        // With no signed-in user nothing is bound, so the label keeps its layout default.
        AppData.currentUser?.let { binding.setUser(it) }
        binding.btnSend.setOnClickListener {
            val position = binding.lvGift.checkedItemPosition
            // With no row checked the position is -1, so the click does nothing and the dialog
            // stays open.
            if (position >= 0) {
                listener?.onGiftSelected(gifts[position], 1)
                dismiss()
            }
        }
    }
}
