/*
 * Maps this module's layout resources to the binding classes that wrap them, so the data binding
 * runtime can build a binding for a view that has already been inflated. getDataBinder translates
 * a layout resource id into a small local number through layoutIds. It then checks the root view's
 * tag against the one expected string for that layout before constructing the matching binding
 * class. getLayoutId does the reverse lookup from tag string to resource id, convertBrIdToString
 * turns a bindable property number into its name, and collectDependencies returns mappers from
 * other packages. All tables are static and filled once, in static initializers, when the class
 * loads.
 */
package com.quaravia.mahjongaccounting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaravia.mahjongaccounting.databinding.ActivityMainBindingImpl;
import com.quaravia.mahjongaccounting.databinding.ActivitySplashBindingImpl;
import com.quaravia.mahjongaccounting.databinding.DialogAccountNotesBindingImpl;
import com.quaravia.mahjongaccounting.databinding.DialogAccountVipBindingImpl;
import com.quaravia.mahjongaccounting.databinding.DialogAccountYearSelectBindingImpl;
import com.quaravia.mahjongaccounting.databinding.DialogVipWlBindingImpl;
import com.quaravia.mahjongaccounting.databinding.FragmentMineBindingImpl;
import com.quaravia.mahjongaccounting.databinding.FragmentSceneUseBindingImpl;
import com.quaravia.mahjongaccounting.databinding.FragmentTab2BindingImpl;
import com.quaravia.mahjongaccounting.databinding.FragmentVipBindingImpl;
import com.quaravia.mahjongaccounting.databinding.ItemAccountBindingImpl;
import com.quaravia.mahjongaccounting.databinding.ItemAccountYearSelectBindingImpl;
import com.quaravia.mahjongaccounting.databinding.ItemSceneBindingImpl;
import com.quaravia.mahjongaccounting.databinding.ItemVipBindingImpl;
import com.quaravia.mahjongaccounting.databinding.ItemVipBuyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run from 1 to 15 and never use 0, because SparseIntArray.get returns 0 for a
     * missing key. In getDataBinder, 0 therefore means the layout does not belong to this mapper.
     * Adding a layout means adding a constant here, an entry in layoutIds, a switch case and a tag
     * entry in InnerLayoutIdLookup, all kept in step.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYSPLASH = 2;
    private static final int LAYOUT_DIALOGACCOUNTNOTES = 3;
    private static final int LAYOUT_DIALOGACCOUNTVIP = 4;
    private static final int LAYOUT_DIALOGACCOUNTYEARSELECT = 5;
    private static final int LAYOUT_DIALOGVIPWL = 6;
    private static final int LAYOUT_FRAGMENTMINE = 7;
    private static final int LAYOUT_FRAGMENTSCENEUSE = 8;
    private static final int LAYOUT_FRAGMENTTAB2 = 9;
    private static final int LAYOUT_FRAGMENTVIP = 10;
    private static final int LAYOUT_ITEMACCOUNT = 11;
    private static final int LAYOUT_ITEMACCOUNTYEARSELECT = 12;
    private static final int LAYOUT_ITEMSCENE = 13;
    private static final int LAYOUT_ITEMVIP = 14;
    private static final int LAYOUT_ITEMVIPBUY = 15;

    /**
     * Keyed by R.layout resource id, valued by the local constants above; the initial capacity of
     * 15 equals the number of entries put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.dialog_account_notes, LAYOUT_DIALOGACCOUNTNOTES);
        layoutIds.put(R.layout.dialog_account_vip, LAYOUT_DIALOGACCOUNTVIP);
        layoutIds.put(R.layout.dialog_account_year_select, LAYOUT_DIALOGACCOUNTYEARSELECT);
        layoutIds.put(R.layout.dialog_vip_wl, LAYOUT_DIALOGVIPWL);
        layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        layoutIds.put(R.layout.fragment_scene_use, LAYOUT_FRAGMENTSCENEUSE);
        layoutIds.put(R.layout.fragment_tab2, LAYOUT_FRAGMENTTAB2);
        layoutIds.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
        layoutIds.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
        layoutIds.put(R.layout.item_account_year_select, LAYOUT_ITEMACCOUNTYEARSELECT);
        layoutIds.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
        layoutIds.put(R.layout.item_vip, LAYOUT_ITEMVIP);
        layoutIds.put(R.layout.item_vip_buy, LAYOUT_ITEMVIPBUY);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_scene maps to 13 and selects the item_scene case. A resource
        // id from any other module maps to 0, skips the whole block and ends in the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only a layout this mapper knows reaches the tag check, and for such a layout a
            // missing tag is an error rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 15 has a case and each case either returns or throws, so
            // control never falls out of the switch.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // The expected tag is "layout/" plus the layout name plus "_0", the same
                    // string stored in InnerLayoutIdLookup. equals is called on the literal, so a
                    // tag that is not an equal String, such as an Integer, fails the check and
                    // throws instead of causing a ClassCastException.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag so a mismatched or reused view shows
                    // up in the stack trace.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACCOUNTNOTES: {
                    if ("layout/dialog_account_notes_0".equals(tag)) {
                        return new DialogAccountNotesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_notes is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACCOUNTVIP: {
                    if ("layout/dialog_account_vip_0".equals(tag)) {
                        return new DialogAccountVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACCOUNTYEARSELECT: {
                    if ("layout/dialog_account_year_select_0".equals(tag)) {
                        return new DialogAccountYearSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_year_select is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIPWL: {
                    if ("layout/dialog_vip_wl_0".equals(tag)) {
                        return new DialogVipWlBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_wl is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCENEUSE: {
                    if ("layout/fragment_scene_use_0".equals(tag)) {
                        return new FragmentSceneUseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene_use is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTAB2: {
                    if ("layout/fragment_tab2_0".equals(tag)) {
                        return new FragmentTab2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIP: {
                    if ("layout/fragment_vip_0".equals(tag)) {
                        return new FragmentVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMACCOUNT: {
                    if ("layout/item_account_0".equals(tag)) {
                        return new ItemAccountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMACCOUNTYEARSELECT: {
                    if ("layout/item_account_year_select_0".equals(tag)) {
                        return new ItemAccountYearSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_account_year_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCENE: {
                    if ("layout/item_scene_0".equals(tag)) {
                        return new ItemSceneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIP: {
                    if ("layout/item_vip_0".equals(tag)) {
                        return new ItemVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIPBUY: {
                    if ("layout/item_vip_buy_0".equals(tag)) {
                        return new ItemVipBuyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_buy is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, meaning this mapper returns
        // nothing for that layout.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Variant for a layout whose binding spans several root views; a null or empty array
        // yields null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. None of the 15 layouts is handled in this
            // array form, so after the check this method returns null for known layouts as well as
            // unknown ones.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag returns 0 instead of being passed to HashMap.get.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives a null Integer, which is turned into 0 here so that unboxing cannot
        // throw a NullPointerException; callers get the same 0 for both null and unknown tags.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a number with no entry, so any id outside 0 to 13
        // yields null. For example, 12 gives "viewModel" and 0 gives "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below, so the list does not need to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        // Each call builds new mapper instances and a new list; nothing is cached between calls.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welsalia.base.DataBinderMapperImpl());
        result.add(new com.welsalia.common.DataBinderMapperImpl());
        result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
        result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
        result.add(new com.welsalia.statistics.DataBinderMapperImpl());
        result.add(new com.welsalia.topon.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        return result;
    }

    /**
     * Property names indexed by bindable id, 0 through 13 with no gaps, where 0 is the "_all"
     * entry; the capacity of 14 equals the entry count.
     */
    public static final class InnerBrLookup {
        /**
         * Public and mutable, so any code that puts into it changes what convertBrIdToString
         * returns for every caller.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(14);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "imgRs");
            sKeys.put(2, "loadMoreState");
            sKeys.put(3, "onClickBack");
            sKeys.put(4, "onClickCancel");
            sKeys.put(5, "onClickClose");
            sKeys.put(6, "onClickConfirm");
            sKeys.put(7, "onClickJump");
            sKeys.put(8, "page");
            sKeys.put(9, "position");
            sKeys.put(10, "title");
            sKeys.put(11, "url");
            sKeys.put(12, "viewModel");
            sKeys.put(13, "vm");
        }
    }

    /**
     * Tag-to-resource table read by getLayoutId; its keys must be exactly the strings compared in
     * getDataBinder, or a view that getDataBinder accepts would not be found by tag here.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * The capacity of 15 equals the number of layouts. A HashMap resizes once its size passes
         * 0.75 of its capacity, so these 15 entries cause one resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);
        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/dialog_account_notes_0", R.layout.dialog_account_notes);
            sKeys.put("layout/dialog_account_vip_0", R.layout.dialog_account_vip);
            sKeys.put("layout/dialog_account_year_select_0", R.layout.dialog_account_year_select);
            sKeys.put("layout/dialog_vip_wl_0", R.layout.dialog_vip_wl);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_scene_use_0", R.layout.fragment_scene_use);
            sKeys.put("layout/fragment_tab2_0", R.layout.fragment_tab2);
            sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
            sKeys.put("layout/item_account_0", R.layout.item_account);
            sKeys.put("layout/item_account_year_select_0", R.layout.item_account_year_select);
            sKeys.put("layout/item_scene_0", R.layout.item_scene);
            sKeys.put("layout/item_vip_0", R.layout.item_vip);
            sKeys.put("layout/item_vip_buy_0", R.layout.item_vip_buy);
        }
    }
}
