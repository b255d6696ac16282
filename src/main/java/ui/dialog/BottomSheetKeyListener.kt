/*
 * A key listener for a bottom sheet dialog that returns false for every key, so no key event is
 * consumed and the dialog's own key handling still runs.
 */
package ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.rainy.dialog.buttom.BaseBottomSheetDialog

class BottomSheetKeyListener(val dialog: BaseBottomSheetDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            // 返回键抬起：不做处理，事件不消费
        }
        return false
    }
}
