/*
 * Callbacks for an ad being shown or clicked; the clicked view may be null.
 */
package ad.sdk

import android.view.View

interface AdInteractionListener {
    fun onAdShow()
    fun onAdClicked(view: View?)
}
