/*
 * Runs one tick of the work-detail countdown and reschedules it on the activity's main handler.
 * Once willCloseAt has passed, it closes the order, masks the contact phone, rebinds the page and
 * stops. Otherwise it shows the remaining time in the status badge with the digits highlighted and
 * posts the next tick.
 */
package app.work.listener

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.databinding.WorkDetailBinding
import app.devtools.ui.CountdownStrings
import com.branelor.worker.R
import com.branelor.worker.module.work.activity.WorkDetailActivity
import app.util.AppUtils

class WorkDetailCountdownTask(val activity: WorkDetailActivity): Runnable {

    override fun run() {
        activity.workDetail?.let {
            // A finishing or destroyed activity, or a hidden contact layout, gets no update and no
            // repost, which ends the loop.
            if (!activity.isFinishing && !activity.isDestroyed
                && (activity.binding as WorkDetailBinding).contactLayout.visibility ==  View.VISIBLE) {
                //已经截单
                if (it.payload.willCloseAt.time - System.currentTimeMillis() <= 0) {
                    // Sets status 999 and hides the first project's contact phone before
                    // bindDetail redraws the page.
                    it.payload.orderStatus = 999
                    it.payload.orderProjectList[0].setShowContactPhone(false)
                    //隐藏号码中间态
                    it.payload.orderProjectList[0].contactPhone =
                        if (AppUtils.hasText(it.payload.orderProjectList[0].contactPhone)) {
                            // A number longer than 8 characters keeps its first three characters
                            // and everything from index 9 on, with six asterisks between, so
                            // 12345678901 becomes 123******01; a blank number becomes empty.
                            if (it.payload.orderProjectList[0].contactPhone!!.length > 8) {
                                it.payload.orderProjectList[0].contactPhone!!
                                    .substring(0, 3) +
                                        "******" +
                                        it.payload.orderProjectList[0].contactPhone!!
                                            .substring(9,
                                                it.payload.orderProjectList[0].contactPhone!!.length)
                            } else {
                                it.payload.orderProjectList[0].contactPhone
                            }
                        } else {
                            ""
                        }
                    activity.bindDetail()

                    // Removing any pending posts of countdownTask stops further ticks.
                    activity.countdownTask?.let { d ->
                        activity.mainHandler.removeCallbacks(d)
                    }
                } else {
                    val countdown = it.payload.willCloseAt.time - System.currentTimeMillis()
                    //计算时间差值，
                    var countDownStr = ""
                    // The clock is read again here, so the deadline may have passed since the
                    // first check.
                    if (countdown <= 0) {
                        //已经截单
                        countDownStr = "0${CountdownStrings.units[2]}0" +
                                "${CountdownStrings.units[3]}0" +
                                CountdownStrings.units[4]
                    } else {
                        // For example, 90,061,000 ms gives day 1, hour 25 − 24 = 1 and min 1501 −
                        // 1500 = 1, shown as 1, 01 and 01.
                        val day = countdown / 86400000
                        val hour = countdown / 3600000 - day * 24
                        val min = countdown / 60000 - (day
                                * 24 * 60 + hour * 60)
                        if (day > 0 || hour > 0 || min > 0) {
                            countDownStr = day.toString() + CountdownStrings.units[2] +
                                    String.format("%02d",hour) + CountdownStrings.units[3] +
                                    String.format("%02d",min) + CountdownStrings.units[4]
                        } else {
                            // With under a minute left all three parts are 0, so zeros are shown.
                            countDownStr = "0${CountdownStrings.units[2]}0" +
                                    "${CountdownStrings.units[3]}0" +
                                    CountdownStrings.units[4]
                        }
                    }

                    val contactText = activity.getString(R.string.work_detail_time_can_contact, countDownStr)
                    val contactSpan = if (contactText == null) SpannableString("") else SpannableString(contactText)
                    // Each digit gets its own one-character color span, so the numbers stand out
                    // from the text.
                    for (i in 0 until contactSpan.length) {
                        val ch = contactSpan[i]
                        if (Character.isDigit(ch)) {
                            contactSpan.setSpan(
                                ForegroundColorSpan(AppUtils.getColor(R.color.color_fbac2c)),
                                i,
                                i + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    (activity.binding as WorkDetailBinding).statusBadge.text = contactSpan
                    // With more than 120,000 ms left the countdown ticks once a minute, otherwise
                    // once a second; for example, 150,000 ms left waits 60,000 ms, after which
                    // ticks become 1,000 ms.
                    val delayMillis = if (it.payload.willCloseAt.time - System.currentTimeMillis() > 120000) {
                        60000L
                    } else {
                        1000L
                    }
                    // This reposts the activity's countdownTask, not this object, so ticking lasts
                    // only while that field is set.
                    activity.countdownTask?.let { d ->
                        activity.mainHandler.postDelayed(d, delayMillis)
                    }
                }
            }
        }
    }

}
