/*
 * Stores accounts and reads scenes as JSON strings in one private SharedPreferences file named
 * after the package. getAccounts decodes "sp_account"; saveAccount loads that list, replaces or
 * appends one entry and writes the whole list back; getScenes decodes "sp_scene" or falls back to
 * four built-in scenes. Preferences are read afresh on each call.
 */
package com.quaravia.mahjongaccounting.utils

import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.util.CommonUtil
import com.google.gson.Gson
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.data.SceneData
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import typeinfo.TypeHolder

object LocalDataStore {

    /**
     * Every read and write in this object goes through this one file, opened in private mode.
     */
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * 获取所有账目
     */
    fun getAccounts(context: Context): MutableList<AccountData> {
        getPreferences(context).apply {
            val localAccountString = getString("sp_account", "")
            // A missing or empty stored value yields a new empty list rather than null.
            return if (!localAccountString.isNullOrEmpty()) {
                val thisType = object : TypeHolder<MutableList<AccountData>>() {}.type
                Gson().fromJson(localAccountString, thisType)
            } else {
                mutableListOf()
            }
        }
    }

    /**
     * 保存账目
     */
    fun saveAccount(context: Context, data: AccountData) {
        getAccounts(context).apply {
            // Entries match only when year, month and day all agree. A match is overwritten in
            // place; otherwise the list grows, for example from 3 to 4 entries.
            val target = firstOrNull { it.year == data.year && it.month == data.month && it.day == data.day }
            if (target == null) {
                add(data)
            } else {
                this[indexOf(target)] = data
            }
            // The full list is rewritten on every save, and apply() stores it asynchronously.
            getPreferences(context).edit()
                .putString(
                    "sp_account",
                    KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(MutableList::class.java).toJson(this)
                )
                .apply()
        }
    }

    fun getScenes(context: Context): MutableList<SceneData> {

        getPreferences(context).apply {
            val localAccountString = getString("sp_scene", "")
            if (!localAccountString.isNullOrEmpty()) {
                val thisType = object : TypeHolder<MutableList<SceneData>>() {}.type
                return Gson().fromJson(localAccountString, thisType)
            }
        }

        // These defaults are returned but not written back, so they are rebuilt on each call until
        // "sp_scene" holds a value. Only the first is built with the trailing true flag.
        return mutableListOf<SceneData>().apply {
            add(
                SceneData(R.drawable.scene_default_1, 1, "兔兔的温馨小窝", true)
            )
            add(
                SceneData(R.drawable.scene_default_2, 2, "夏日蝉鸣")
            )
            add(
                SceneData(R.drawable.scene_default_3, if (CommonUtil.isLargeScreen()) 2 else 3, "可爱小窝")
            )
            add(
                SceneData(R.drawable.scene_default_4, if (CommonUtil.isLargeScreen()) 2 else 3, "紫色幻想")
            )
        }
    }
}
