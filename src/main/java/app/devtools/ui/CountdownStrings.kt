/*
 * Unit labels for a countdown, indexed 0 to 4 from the largest unit down.
 */
package app.devtools.ui

/**
 * 倒计时的时间单位：年、月、天、时、分（WorkDetailCountdownTask 用天、时、分）
 */
object CountdownStrings {

    @JvmField
    val units = arrayOf("年", "月", "天", "时", "分")
}
