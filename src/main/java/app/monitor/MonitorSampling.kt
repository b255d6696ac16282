package app.monitor

import util.DisplayUtil
import java.util.UUID
import kotlin.math.absoluteValue

/**
 * 监控采样决策工具
 *
 * 基于 sessionId 的稳定采样，同一 session 内判定结果不变。
 */
object MonitorSampling {

    /** 当前 session 标识 */
    val sessionId: String = UUID.randomUUID().toString()

    /** 是否命中采样，同一 session 内恒定 */
    val sampled: Boolean = (sessionId.hashCode() % 100).absoluteValue.let { hash ->
        val samplingPercent = 5.coerceIn(0, 100)
        // The hash is 0 to 99 because the remainder is taken before the absolute value.
        DisplayUtil.getInstance().e("MonitorSampling hash $hash")
        DisplayUtil.getInstance().e("MonitorSampling samplingPercent $samplingPercent")
        // With 5 percent, sessions whose hash is 0 to 4 are sampled, so about one in twenty; the
        // value is fixed once per process.
        hash < samplingPercent
    }
}
