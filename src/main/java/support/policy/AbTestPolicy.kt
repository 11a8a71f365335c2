package support.policy

/** The A/B pop-up settings of the remote config. */
data class AbTestPolicy(
    val isEnabled: Boolean,
    val minInterval: Long,
    val retryInterval: Long,
    val maxCount: Int,
    val srcSwitched: Boolean,
    val types: List<String>,
    val switchSources: List<String>
)
