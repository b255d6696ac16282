/*
 * Builds an intent from one shared Bundle of extras: putExtra and putExtras fill it, and
 * startActivity, startFragment or start turn it into an intent and hand it to launch, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context wraps no Activity. Nothing here clears the extras, so a
 * second start from the same navigator carries them again. The companion gives Java-friendly
 * static entry points and the Bundle typing that putExtra uses.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Opens pages: an activity class directly, or a fragment class inside [FragmentHostActivity]. The
 * extras put on the navigator travel in the intent and become the fragment's arguments (or the
 * activity's intent extras).
 *
 *     ActivityNavigator(activity).startActivity(MainActivity::class.java, null)
 *     ActivityNavigator.from(activity).startFragment(AddAccountFragment::class.java)
 *     ActivityNavigator.create(context).putExtra("intent_result", text)
 *         .let { ActivityNavigator.start(it, ResultFragment::class.java) }
 */
class ActivityNavigator(val context: Context) {

    /** The extras the next start carries. */
    val extras = Bundle()

    /** Puts one extra, stored by its runtime type (String, numbers, Parcelable lists, ...). */
    fun putExtra(key: String, value: Any?): ActivityNavigator {
        putValue(extras, key, value)
        return this
    }

    /** Puts extras given as key, value, key, value, ... */
    fun putExtras(vararg keysAndValues: Any?): ActivityNavigator {
        // An odd count throws before any extra is put; for example putExtras("a", 1, "b") stores
        // nothing.
        require(keysAndValues.size % 2 == 0) { "putExtras takes key, value pairs" }
        for (i in keysAndValues.indices step 2) {
            // A non-String key throws ClassCastException after the pairs before it have already
            // been put.
            putExtra(keysAndValues[i] as String, keysAndValues[i + 1])
        }
        return this
    }

    /** Puts every entry of [bundle]. */
    fun putExtras(bundle: Bundle?): ActivityNavigator {
        // Entries whose keys are already present are overwritten.
        if (bundle != null) extras.putAll(bundle)
        return this
    }

    /** Starts [activityClass] with the extras put so far plus [extras]. */
    fun startActivity(activityClass: Class<out Activity>, extras: Bundle?) {
        val intent = Intent(context, activityClass)
        // The call's extras go in after the navigator's, so they win on a shared key: "id"=1 put
        // earlier and "id"=2 passed here gives the activity 2.
        intent.putExtras(this.extras)
        if (extras != null) intent.putExtras(extras)
        launch(intent)
    }

    /**
     * Opens [fragmentClass] in a [FragmentHostActivity] of its own; the extras put so far become
     * the fragment's arguments.
     */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        // FragmentHostActivity.intent builds the intent; the navigator's current extras travel
        // with it.
        launch(FragmentHostActivity.intent(context, fragmentClass, extras))
    }

    /** Opens [pageClass]: a fragment in a host activity, an activity directly. */
    fun start(pageClass: Class<*>) {
        @Suppress("UNCHECKED_CAST")
        when {
            // Fragment is tested first; a class that is neither throws IllegalArgumentException
            // without starting anything.
            Fragment::class.java.isAssignableFrom(pageClass) ->
                startFragment(pageClass as Class<out Fragment>)
            Activity::class.java.isAssignableFrom(pageClass) ->
                startActivity(pageClass as Class<out Activity>, null)
            else -> throw IllegalArgumentException("${pageClass.name} is neither a Fragment nor an Activity")
        }
    }

    private fun launch(intent: Intent) {
        // Outside an activity the new page needs a task of its own.
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Gives the navigator for a Context (same as [ActivityNavigator.create]). */
    object ActivityNavigatorContextResolver {
        /**
         * Java callers reach it as ActivityNavigatorContextResolver.from(context); it adds nothing
         * to create.
         */
        @JvmStatic
        fun from(context: Context): ActivityNavigator = ActivityNavigator(context)
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): ActivityNavigator = ActivityNavigator(activity)

        @JvmStatic
        fun create(context: Context): ActivityNavigator = ActivityNavigator(context)

        /** The navigator for a page-ish object: a Fragment, an Activity or other Context, or a View. */
        @JvmStatic
        fun with(any: Any): ActivityNavigator = when (any) {
            is ActivityNavigator -> any
            is Fragment -> ActivityNavigator(any.requireContext())
            is Context -> ActivityNavigator(any)
            is View -> ActivityNavigator(any.context)
            else -> throw IllegalArgumentException("no Context in ${any.javaClass.name}")
        }

        /**
         * Static forms for Java call sites; each one just forwards to the navigator's own method.
         */
        @JvmStatic
        fun startFragment(navigator: ActivityNavigator, fragmentClass: Class<out Fragment>) {
            navigator.startFragment(fragmentClass)
        }

        @JvmStatic
        fun start(navigator: ActivityNavigator, pageClass: Class<*>) {
            navigator.start(pageClass)
        }

        internal fun findActivity(context: Context): Activity? {
            // Unwraps ContextWrapper layers: a ContextThemeWrapper around an Activity yields that
            // Activity, while an Application, whose base context is no Activity, yields null.
            var c: Context? = context
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        internal fun putValue(bundle: Bundle, key: String, value: Any?) {
            // Branch order matters: String before CharSequence, Bundle before Parcelable since a
            // Bundle is Parcelable, and ArrayList before Serializable since ArrayList is
            // Serializable. A null value is stored as a null String.
            when (value) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Short -> bundle.putShort(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is ArrayList<*> -> when {
                    // all is true on an empty list, so an empty ArrayList of any kind is stored as
                    // a Parcelable list; a list mixing Strings and Ints falls through to
                    // putSerializable.
                    value.all { it is Parcelable } -> bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
                    value.all { it is String } -> bundle.putStringArrayList(key, value as ArrayList<String>)
                    value.all { it is Int } -> bundle.putIntegerArrayList(key, value as ArrayList<Int>)
                    else -> bundle.putSerializable(key, value)
                }
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("extra $key: ${value.javaClass.name} can't go in a Bundle")
            }
        }
    }
}
