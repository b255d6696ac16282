// Stand-in for the rainy dialog library's bottom-sheet base (com.rainy.dialog.buttom, not served
// by any registry): a Material bottom-sheet dialog fragment the app's sheets extend.
package com.rainy.dialog.buttom

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment()
