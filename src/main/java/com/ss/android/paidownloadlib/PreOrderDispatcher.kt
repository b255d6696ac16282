/*
 * A single shared instance looks up the cached click for the model's id, marks that click as
 * pre-ordered, and sends the booking event.
 */
package com.ss.android.paidownloadlib

import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager
import com.ss.android.paidownloadlib.event.DownloadEventManager

/**
 * Takes the booking (pre-order) of an ad's app that is not out yet: the click is marked booked
 * and the booking is reported ("bdal_pre_order"); the host's booking service follows the event.
 */
class PreOrderDispatcher private constructor() {
    companion object {
        private val instance = PreOrderDispatcher()

        @JvmStatic
        fun getInstance(): PreOrderDispatcher = instance
    }

    fun dispatch(model: AdDownloadModel) {
        val click = DownloadModelManager.getClickModel(model.id)
        // If no click is cached for the id, nothing is marked, but the event is still sent with a
        // null click.
        click?.setPreOrderDone(true)
        DownloadEventManager.getInstance().sendEvent("bdal_pre_order", click)
    }
}
