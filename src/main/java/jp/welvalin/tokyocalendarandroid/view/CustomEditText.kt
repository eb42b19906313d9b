/*
 * An input field that hands focus to its parent when the hard keyboard is hidden, after an editor
 * action, or on release of Back before the IME. It shows its hint only while it holds focus.
 * focusParent makes the parent focusable in touch mode and requests focus for it, which takes
 * focus away from this field.
 */
package jp.welvalin.tokyocalendarandroid.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

class CustomEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs) {
  /**
   * Captured at construction from the XML hint, because onDisplayHint may later blank the hint.
   */
  private var savedHint: String? = hint?.toString()

  private fun focusParent() {
    (parent as View).apply {
      isFocusable = true
      isFocusableInTouchMode = true
      requestFocus()
    }
  }

  /*
      ハードキーボードが隠れた時に親へフォーカスを移す
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) focusParent()
    super.onConfigurationChanged(newConfig)
  }

  /*
      フォーカスがある時のみヒントを表示する
   */
  override fun onDisplayHint(hint: Int) {
    if (hasFocus()) {
      setHint(savedHint)
    } else {
      setHint("")
    }
    super.onDisplayHint(hint)
  }

  /*
      入力確定後に親へフォーカスを移す
   */
  override fun onEditorAction(actionCode: Int) {
    super.onEditorAction(actionCode)
    focusParent()
  }

  /*
      戻るキーで親へフォーカスを移す
   */
  override fun onKeyPreIme(
      keyCode: Int,
      event: KeyEvent
  ): Boolean {
    // Acting only on ACTION_UP moves focus once per press. The event still goes to super, so the
    // IME handles it as usual.
    if (keyCode == KeyEvent.KEYCODE_BACK) if (event.action == KeyEvent.ACTION_UP) focusParent()
    return super.onKeyPreIme(keyCode, event)
  }
}
