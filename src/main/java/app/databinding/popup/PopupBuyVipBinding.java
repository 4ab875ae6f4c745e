/*
 * Declares the generated binding for the buy-VIP popup layout, which exposes its two buttons as
 * final fields set once by the constructor. The static inflate builds the view tree from
 * R.layout.popup_buy_vip.
 */
package app.databinding.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.telbebex.livechat.app.R;

/**
 * 购买VIP弹窗
 *
 */
public abstract class PopupBuyVipBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;

    public PopupBuyVipBinding(Object bindingComponent, View root, int localFieldCount,
                              Button firstButton,
                              Button secondButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Inflates with no parent and no attachment, using the default component; the root must carry
     * the tag "layout/popup_buy_vip_0" for LayoutDataBinderMapper to accept it.
     */
    public static PopupBuyVipBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_buy_vip, null, false, DataBindingUtil.getDefaultComponent());
    }
}
