/*
 * Holds a network's load status code along with its name and instance id; toString passes the code
 * through a formatter and quotes both strings.
 */
package ads.mediation

class PmnLoadStatus(
    status: Int,
    internal val networkName: String,
    internal val networkInstanceId: String
) {
    internal val status: Int = status

    override fun toString() = "PmnLoadStatus{" +
        "status=${androidx.activity.b_2.E(status)}, " +
        "networkName='$networkName', " +
        "networkInstanceId='$networkInstanceId'}"
}
