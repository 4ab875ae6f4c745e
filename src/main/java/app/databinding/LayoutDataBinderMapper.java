/*
 * Turns a layout resource id and its inflated root view into the matching generated binding
 * object. The layout id is first translated through the static table into a case number. The root
 * view's tag must then equal the layout name with a "layout/" prefix and a "_0" suffix before the
 * binding is built. A tag that does not match throws, and a layout id missing from the table
 * returns null. The View-array overload checks only the first view's tag for known layouts and
 * returns null in every case.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.popup.PopupBuyVipBindingImpl;

import java.util.ArrayList;
import java.util.List;

import live.app.base.ui.databinding.ActivityVideoDialogBindingImpl;
import live.app.base.ui.databinding.ActivityVoiceDialogBindingImpl;
import live.app.base.ui.databinding.ActivityWebViewBindingImpl;
import live.app.base.ui.databinding.ActivityWelcomeBindingImpl;
import live.app.base.ui.databinding.BaseUrlBindingImpl;
import live.app.base.ui.databinding.DialogAlertBindingImpl;
import live.app.base.ui.databinding.DialogGiftBottomBindingImpl;
import live.app.base.ui.databinding.ItemGiftBindingImpl;
import live.app.base.ui.databinding.ItemIndicatorBindingImpl;
import live.app.base.ui.databinding.LayoutDialogEndBindingImpl;
import live.app.base.ui.databinding.LayoutDialogWaitBindingImpl;
import live.app.base.ui.databinding.LayoutItemRoommsgBindingImpl;
import live.app.base.ui.databinding.LayoutUpgradeBindingImpl;
import live.app.base.ui.databinding.NavCommonBindingImpl;
import live.app.base.ui.databinding.PopupSvgaPlayerBindingImpl;
import live.app.base.ui.databinding.PopupWebviewBindingImpl;

import tech.telbebex.livechat.app.R;

/**
 * Maps layout ids to their generated bindings, checking the tag of each root view.
 */

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are the layoutId values that getDataBinder() receives; values are case numbers starting
     * at 1. SparseIntArray.get returns 0 for an absent key, so 0 must stay unused to mean "not
     * handled here". Capacity 17 matches the entries below.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(17);

    static {
        // Each key pairs with the case of the same number in getDataBinder(). Adding a layout needs a
        // new entry here, a new case and a larger capacity.
        layoutIdToIndex.put(R.layout.activity_video_dialog, 1);
        // Numbers run from 1 to 17 with no gaps or repeats. A repeated layout key would overwrite
        // its earlier number, and a repeated number would send two layouts to the same case.
        layoutIdToIndex.put(R.layout.activity_voice_dialog, 2);
        layoutIdToIndex.put(R.layout.activity_web_view, 3);
        layoutIdToIndex.put(R.layout.activity_welcome, 4);
        layoutIdToIndex.put(R.layout.base_url, 5);
        layoutIdToIndex.put(R.layout.dialog_alert, 6);
        layoutIdToIndex.put(R.layout.dialog_gift_bottom, 7);
        layoutIdToIndex.put(R.layout.item_gift, 8);
        layoutIdToIndex.put(R.layout.item_indicator, 9);
        layoutIdToIndex.put(R.layout.layout_dialog_end, 10);
        layoutIdToIndex.put(R.layout.layout_dialog_wait, 11);
        layoutIdToIndex.put(R.layout.layout_item_roommsg, 12);
        layoutIdToIndex.put(R.layout.layout_upgrade, 13);
        layoutIdToIndex.put(R.layout.nav_common, 14);
        // 15 is the one case whose binding comes from app.databinding.popup; its key is the same
        // layout id that PopupBuyVipBinding.inflate passes to inflateInternal.
        layoutIdToIndex.put(R.layout.popup_buy_vip, 15);
        layoutIdToIndex.put(R.layout.popup_svga_player, 16);
        layoutIdToIndex.put(R.layout.popup_webview, 17);
    }

    /**
     * Returns the other mappers this one relies on, here only the base-adapters mapper, so an
     * initial capacity of 1 fits exactly.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Finds the case number for layoutId, checks the root view's tag against that layout's
     * expected tag, and constructs the binding with the given component and view. For example,
     * R.layout.item_gift maps to 8, so a root tagged "layout/item_gift_0" yields a new
     * ItemGiftBindingImpl, while any other tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table gives 0, which fails the check below and goes
        // straight to the final return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // The null check runs before the switch, so a known layout whose root has no tag fails
            // with RuntimeException rather than with the per-case IllegalArgumentException.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // equals is called on the string literal, so a tag that is not a String, or
                    // that names another layout, fails the match and falls through to the throw.
                    if ("layout/activity_video_dialog_0".equals(tag)) {
                        return new ActivityVideoDialogBindingImpl(bindingComponent, view);
                    }
                    // Reached when the root carries a different tag, for example
                    // "layout/item_gift_0" passed together with the activity_video_dialog id; the
                    // message reports the tag that was received.
                    throw new IllegalArgumentException("The tag for activity_video_dialog is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_voice_dialog_0".equals(tag)) {
                        return new ActivityVoiceDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_voice_dialog is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/base_url_0".equals(tag)) {
                        return new BaseUrlBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_url is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dialog_alert_0".equals(tag)) {
                        return new DialogAlertBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_gift_bottom_0".equals(tag)) {
                        return new DialogGiftBottomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_bottom is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_gift_0".equals(tag)) {
                        return new ItemGiftBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/item_indicator_0".equals(tag)) {
                        return new ItemIndicatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_indicator is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/layout_dialog_end_0".equals(tag)) {
                        return new LayoutDialogEndBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_end is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/layout_dialog_wait_0".equals(tag)) {
                        return new LayoutDialogWaitBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_wait is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/layout_item_roommsg_0".equals(tag)) {
                        return new LayoutItemRoommsgBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_roommsg is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/layout_upgrade_0".equals(tag)) {
                        return new LayoutUpgradeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_upgrade is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/nav_common_0".equals(tag)) {
                        return new NavCommonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_common is invalid. Received: " + tag);
                }
                case 15: {
                    // The view tagged "layout/popup_buy_vip_0" becomes the concrete
                    // PopupBuyVipBindingImpl from this app's own package.
                    if ("layout/popup_buy_vip_0".equals(tag)) {
                        return new PopupBuyVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_buy_vip is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/popup_svga_player_0".equals(tag)) {
                        return new PopupSvgaPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_svga_player is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/popup_webview_0".equals(tag)) {
                        return new PopupWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_webview is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId has no entry in the table; each known case either returns a
        // binding or throws before this point.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is present whenever it
        // is read below.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read, and only for layouts in the table.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A layout in the table whose first view has a tag, and any layout outside the table, both
        // end here with null.
        return null;
    }

}
