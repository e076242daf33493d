/*
 * Counts down while SMS auto-detection is awaited, showing whole seconds left in timerText and
 * revealing the resend button when time runs out.
 */
package io.hrms.ixnodor.newemployee.view

import android.os.CountDownTimer
import android.view.View
import databinding.ExistingEmployeeOtpBinding

class OtpCountDownTimer(
    private val binding: ExistingEmployeeOtpBinding,
    private val activity: ExistingEmployeeOTPActivity,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division, e.g. 59,400 ms / 1000 shows 59.
        binding.timerText.text =
            "Please wait for " + millisUntilFinished / activity.tickIntervalMillis + " seconds for phone to autodetect OTP."
    }

    /**
     * Clears the countdown text and lets the user request a new code.
     */
    override fun onFinish() {
        binding.timerText.text = ""
        binding.resendButton.visibility = View.VISIBLE
    }
}
