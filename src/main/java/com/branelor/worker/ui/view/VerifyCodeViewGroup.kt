/*
 * Inflates a layout holding six square boxes and one EditText, sizes the boxes from the screen
 * width, and mirrors the EditText's text into the boxes. Every text change runs afterTextChanged.
 * It shows a dot in each box already filled, an animated cursor in the next box and nothing in the
 * rest. Once the text is exactly six characters long, it passes the whole text to
 * inputChangeListener. Tapping the group focuses the EditText and asks the input method for the
 * keyboard, with the caret moved to the end. The dot and cursor arrays share slot indexes 0 to 5,
 * in box order 1 to 6.
 */
package com.branelor.worker.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.login.auth.VerifyCodeResetTask
import com.branelor.worker.R
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 六位验证码输入控件
 */
class VerifyCodeViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) ,TextWatcher,View.OnClickListener{
    /**
     * Fetched in init with a non-null cast, so construction throws if ContextCompat returns no
     * InputMethodManager.
     */
    private val inputMethodManager: InputMethodManager

    @JvmField
    val etVerifyCode: EditText

    private val centerPoint1: ImageView
    private val centerPoint2: ImageView
    private val centerPoint3: ImageView
    private val centerPoint4: ImageView
    private val centerPoint5: ImageView
    private val centerPoint6: ImageView
    /**
     * Dot images indexed by slot, 0 being the first box; afterTextChanged shows index i once the
     * text is longer than i characters.
     */
    private val centerPoints: Array<ImageView>

    private val cursor1: View
    private val cursor2: View
    private val cursor3: View
    private val cursor4: View
    private val cursor5: View
    private val cursor6: View
    /**
     * Cursor views in the same slot order; each one's background must be an AnimationDrawable,
     * because afterTextChanged casts it to start the animation.
     */
    private val cursors:  Array<View>

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called with the full text every time an edit leaves exactly six characters, so deleting one
     * character and retyping it calls the listener again.
     */
    var inputChangeListener : ((String) -> Unit)? = null

    init {
        inputMethodManager =
            ContextCompat.getSystemService(context, InputMethodManager::class.java) as InputMethodManager
        LayoutInflater.from(context).inflate(R.layout.ui_view_verify_code, this, true)
        // The group is its own click listener, so a tap that no child consumes reaches onClick.
        setOnClickListener(this)

        // Each box is found by its own id, while the dot and cursor inside share the same ids
        // across boxes, which is why the inner lookups go through each box.
        val rlVerifyCode1 = findViewById<RelativeLayout>(R.id.rl_verify_code_1)!!
        val rlVerifyCode2 = findViewById<RelativeLayout>(R.id.rl_verify_code_2)!!
        val rlVerifyCode3 = findViewById<RelativeLayout>(R.id.rl_verify_code_3)!!
        val rlVerifyCode4 = findViewById<RelativeLayout>(R.id.rl_verify_code_4)!!
        val rlVerifyCode5 = findViewById<RelativeLayout>(R.id.rl_verify_code_5)!!
        val rlVerifyCode6 = findViewById<RelativeLayout>(R.id.rl_verify_code_6)!!
        etVerifyCode = findViewById<EditText>(R.id.et_verify_code)!!
        // Registering this view as the watcher routes every edit into afterTextChanged below.
        etVerifyCode.addTextChangedListener(this)

        centerPoint1 = rlVerifyCode1.findViewById<ImageView>(R.id.iv_center_point)!!
        centerPoint2 = rlVerifyCode2.findViewById<ImageView>(R.id.iv_center_point)!!
        centerPoint3 = rlVerifyCode3.findViewById<ImageView>(R.id.iv_center_point)!!
        centerPoint4 = rlVerifyCode4.findViewById<ImageView>(R.id.iv_center_point)!!
        centerPoint5 = rlVerifyCode5.findViewById<ImageView>(R.id.iv_center_point)!!
        centerPoint6 = rlVerifyCode6.findViewById<ImageView>(R.id.iv_center_point)!!

        centerPoints = arrayOf(centerPoint1,centerPoint2,centerPoint3,centerPoint4,centerPoint5,centerPoint6)

        cursor1 = rlVerifyCode1.findViewById<View>(R.id.view_cursor)!!
        cursor2 = rlVerifyCode2.findViewById<View>(R.id.view_cursor)!!
        cursor3 = rlVerifyCode3.findViewById<View>(R.id.view_cursor)!!
        cursor4 = rlVerifyCode4.findViewById<View>(R.id.view_cursor)!!
        cursor5 = rlVerifyCode5.findViewById<View>(R.id.view_cursor)!!
        cursor6 = rlVerifyCode6.findViewById<View>(R.id.view_cursor)!!

        cursors = arrayOf(cursor1,cursor2,cursor3,cursor4,cursor5,cursor6)

        val screenWidth = resources.displayMetrics.widthPixels
        // Each box is a square whose side is one sixth of the screen width left after dp2px(105f);
        // for a 1080 px screen and a 315 px margin, each side is 127 px.
        val size = (screenWidth - SmartUtil.dp2px(105f)) / 6
        rlVerifyCode1.layoutParams.width = size
        rlVerifyCode1.layoutParams.height = size
        rlVerifyCode2.layoutParams.width = size
        rlVerifyCode2.layoutParams.height = size
        rlVerifyCode3.layoutParams.width = size
        rlVerifyCode3.layoutParams.height = size
        rlVerifyCode4.layoutParams.width = size
        rlVerifyCode4.layoutParams.height = size
        rlVerifyCode5.layoutParams.width = size
        rlVerifyCode5.layoutParams.height = size
        rlVerifyCode6.layoutParams.width = size
        rlVerifyCode6.layoutParams.height = size

        // The dot is a square one seventh of the box side; with a 127 px box it is 18 px.
        val centerSize = size / 7
        centerPoint1.layoutParams.width = centerSize
        centerPoint1.layoutParams.height = centerSize
        centerPoint2.layoutParams.width = centerSize
        centerPoint2.layoutParams.height = centerSize
        centerPoint3.layoutParams.width = centerSize
        centerPoint3.layoutParams.height = centerSize
        centerPoint4.layoutParams.width = centerSize
        centerPoint4.layoutParams.height = centerSize
        centerPoint5.layoutParams.width = centerSize
        centerPoint5.layoutParams.height = centerSize
        centerPoint6.layoutParams.width = centerSize
        centerPoint6.layoutParams.height = centerSize

        // Runs VerifyCodeResetTask with this view once, 100 ms after construction.
        postDelayed(VerifyCodeResetTask(this),100)
    }

    fun showKeyboard(){
        // Moving the selection to the end means new digits are appended rather than inserted
        // mid-text.
        etVerifyCode.setSelection(etVerifyCode.text.length)
        inputMethodManager.showSoftInput(etVerifyCode,0)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            // For text "12", slots 0 and 1 show dots, slot 2 shows the cursor and slots 3 to 5
            // stay blank; with six characters no slot index equals the length, so no cursor shows.
            repeat(6){
                if (it < editable.length){
                    centerPoints[it].visibility = VISIBLE
                    cursors[it].visibility = GONE
                    cursors[it].clearAnimation()
                }else if(it == editable.length){
                    centerPoints[it].visibility = GONE
                    cursors[it].visibility = VISIBLE
                    (cursors[it].background as AnimationDrawable).start()
                }else{
                    centerPoints[it].visibility = GONE
                    cursors[it].visibility = GONE
                    cursors[it].clearAnimation()
                }
            }

            // Only an exact length of six fires the listener, which receives the text read back
            // from etVerifyCode.
            if(editable.length == 6){
                inputChangeListener?.invoke(etVerifyCode.text.toString())
            }
        }
    }

    /**
     * Focus is requested first so that showSoftInput targets a focused EditText.
     */
    override fun onClick(v: View?) {
        etVerifyCode.requestFocus()
        showKeyboard()
    }

}
