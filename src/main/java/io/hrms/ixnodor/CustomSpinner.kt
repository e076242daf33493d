/*
 * Provides a spinner that tells its listener whether each selection came from the user or from
 * code. It registers itself as the platform selection listener and passes each event on to a
 * CustomSpinnerListener, together with a one-shot userAction flag. Calling selectWithoutCallback
 * clears that flag, and the next onItemSelected reports false and then sets it back to true.
 */
package io.hrms.ixnodor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner : AppCompatSpinner, AdapterView.OnItemSelectedListener {

    private var listener: CustomSpinnerListener? = null

    // Whether the next selection comes from the user rather than from code
    private var userAction: Boolean = true

    internal var mListener: CustomSpinnerListener?
        get() = listener
        set(mListener) {
            this.listener = mListener
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The spinner registers itself through super, so the platform sends its events to this
        // class and not straight to outside code; the overload below only swaps the inner
        // listener.
        super.setOnItemSelectedListener(this)
    }

    /**
     * If setSelection does not lead to an onItemSelected call, userAction stays false, and the
     * next selection is reported as not coming from the user.
     */
    fun selectWithoutCallback(position: Int, animate: Boolean) {
        userAction = false
        setSelection(position, animate)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val currentListener = listener
        // Without a row view the spinner stands in, so the selection still reaches the listener.
        currentListener?.onItemChosen(parent, view ?: parent, position, id, userAction)
        // The flag is reset after every callback, so a single selectWithoutCallback marks exactly
        // one reported selection as coming from code.
        userAction = true
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        listener?.onNothingSelected(parent)
    }

    /**
     * This overload takes a CustomSpinnerListener and fills the same field as mListener, while the
     * platform listener stays this spinner.
     */
    fun setOnItemSelectedListener(listener: CustomSpinnerListener) {
        this.listener = listener
    }

    fun setmUserActionOnSpinner(userAction: Boolean) {
        this.userAction = userAction
    }

    interface CustomSpinnerListener {
        fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, userAction: Boolean)
        fun onNothingSelected(parent: AdapterView<*>)
    }
}
