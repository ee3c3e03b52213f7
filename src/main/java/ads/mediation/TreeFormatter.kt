/*
 * Builds plain-text debug reports about mediation. The node functions turn a request, a network
 * result or a time span into a TreeNode tree. render() draws that tree with box-drawing branch
 * prefixes, and buildBox frames an optional header and a body inside a heavy border. Rendering is
 * recursive: each child is turned into text first and then indented under its parent.
 */
package ads.mediation

import android.view.Gravity

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerSize
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Framework
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object TreeFormatter {
    data class TreeNode(
        val node: String,
        val children: List<TreeNode>,
    ) {
        /**
         * The output starts with this node's label and puts '\n' before every child line, so it
         * never ends with a newline.
         */
        fun render(): String {
            return buildString {
                append(node)
                repeat(children.size) { index ->
                    val last = index == children.size - 1
                    // Blank lines in a child's text are dropped, so a child with a blank label
                    // contributes no line of its own.
                    children[index].render()
                        .lineSequence()
                        .filter(String::isNotBlank)
                        .forEachIndexed { pos, it ->
                            append('\n')

                            // Only a child's first line gets a branch. Its later lines, which are
                            // its own subtree, get a vertical bar that continues the parent's
                            // branch, or spaces under the last child. Example: root R with
                            // children A (which has child x) and B renders as R, ├── A, │   └── x,
                            // └── B.
                            val firstColumn = when {
                                pos == 0 -> if (last) "└── " else "├── "
                                last -> "    "
                                else -> "│   "
                            }

                            append("$firstColumn$it")
                        }
                }
            }
        }
    }

    /**
     * The long is formatted through Formatter time conversions as a millisecond timestamp. Below
     * one hour, the hour field is written as a literal 00.
     */
    fun formatTimestamp(time: Long): String = when {
        time >= TimeUnit.HOURS.toMillis(1) -> {
            String.format(Locale.ENGLISH, "%1\$tH:%1\$tM:%1\$tS.%1\$tL", time)
        }
        else -> {
            String.format(Locale.ENGLISH, "00:%1\$tM:%1\$tS.%1\$tL", time)
        }
    }

    /**
     * Tabs become two spaces so that character counts match the padding. The width is the longest
     * header or body line plus 2. Example: a longest line of 5 gives a 7-character border, and
     * each row is "┃ ", the line padded to 6, then "┃", so rows are 9 characters wide, like the
     * cornered border.
     */
    fun buildBox(header: String?, body: String): String {
        val headerTrimmed = header?.replace("\t", "  ").orEmpty()
        val bodyTrimmed = body.replace("\t", "  ")
        return buildString {
            // A blank or missing header or body omits its section. The divider appears only when
            // there is a header.
            val linesHeader = headerTrimmed.takeIf(String::isNotBlank)
            val linesBody = bodyTrimmed.takeIf(String::isNotBlank)
            val max = maxOf(
                headerTrimmed.lineSequence().maxOfOrNull { it.length } ?: 0,
                bodyTrimmed.lineSequence().maxOfOrNull { it.length } ?: 0
            ) + 2
            append("┏${"━".repeat(max)}┓\n")

            if (linesHeader != null) {
                append(boxContent(max, linesHeader))
                append("\n")
                append("┠${"─".repeat(max)}┨")
                append("\n")
            }
            if (linesBody != null) {
                append(boxContent(max, linesBody))
                append("\n")
            }
            append("┗${"━".repeat(max)}┛")
        }
    }

    /**
     * padEnd does not cut long lines, so the right edge lines up only when the width covers every
     * line.
     */
    fun boxContent(boxContentWidth: Int, content: String) = buildString {
        content.lineSequence().forEachIndexed { index, line ->
            if (index > 0) {
                append("\n")
            }
            append("┃ ")
            append(line.padEnd(boxContentWidth - 1))
            append("┃")
        }
    }

    /**
     * A null request yields a single "No mediation request" child. Banner details are added only
     * for BANNER requests.
     */
    fun requestNode(request: MediationRequest?): TreeNode {
        return TreeNode(
            "Request",
            buildList {
                if (request != null) {
                    add(TreeNode("Mediation session id: ${request.mediationSessionId}", emptyList()))
                    add(TreeNode("Is auto-request: ${request.isAutoRequest}", emptyList()))
                    add(TreeNode("Is testsuite request: ${request.isTestSuiteRequest}", emptyList()))
                    if (request.adType == Constants.AdType.BANNER) {
                        add(TreeNode("Banner", buildList {
                            add(TreeNode("Is refresh: ${request.isRefresh}", emptyList()))
                            add(
                                request.internalBannerOptions?.let { options ->
                                    TreeNode(
                                        "Options:",
                                        listOf(
                                            TreeNode(
                                                when {
                                                    // A user-supplied container takes precedence over
                                                    // position. Any position other than TOP or BOTTOM
                                                    // shows "No idea".
                                                    options.container != null -> "User managed view"
                                                    options.position == Gravity.TOP -> "Shown at the top"
                                                    options.position == Gravity.BOTTOM -> "Shown at the bottom"
                                                    else -> "No idea"
                                                },
                                                emptyList()
                                            ),
                                            TreeNode(
                                                when (options.bannerSize) {
                                                    // Any size other than SMART is labelled MREC.
                                                    BannerSize.SMART -> "SMART"
                                                    else -> "MREC"
                                                },
                                                emptyList()
                                            ),
                                            TreeNode(
                                                when (options.isAdaptive) {
                                                    true -> "Adaptive"
                                                    else -> "Non adaptive"
                                                },
                                                emptyList()
                                            ),
                                            TreeNode("Refresh mode - ${options.refreshMode}", emptyList())
                                        )
                                    )
                                } ?: TreeNode("Options: No banner options", emptyList())
                            )
                            add(
                                TreeNode("Is this using a popup window: ${Framework.framework == "unity3d"}",
                                    emptyList()
                                )
                            )
                        }))
                    }
                } else {
                    add(TreeNode("No mediation request", emptyList()))
                }
            },
        )
    }

    fun networkNode(result: NetworkResult): TreeNode {
        return TreeNode(
            "Network name: ${result.networkModel.name}", buildList {
                add(TreeNode("instance id: ${result.networkModel.instanceId}", emptyList()))
                add(TreeNode("pricing value: ${result.pricingValue}", emptyList()))
                // The fetch line is left out only for a failure whose errorType is
                // NOT_YET_REQUESTED. A success prints "Fill", and any other failure prints the
                // failure's toString().
                if (result.fetchResult.isSuccess ||
                    result.fetchResult.fetchFailure?.errorType != RequestFailure.NOT_YET_REQUESTED
                ) {
                    add(
                        TreeNode(
                            "fetch result: ${
                                if (result.fetchResult.isSuccess) {
                                    "Fill"
                                } else {
                                    result.fetchResult.fetchFailure.toString()
                                }
                            }",
                            emptyList()
                        )
                    )
                }
            },
        )
    }

    /**
     * The duration is end minus start as a kotlin.time Duration. Example: start 1_000 and end
     * 3_500 print "Duration - 2.5s".
     */
    fun timeRangeNode(start: Long, end: Long, node: String): TreeNode {
        return TreeNode(
            node, listOf(
                TreeNode(
                    "Start time: - ${formatTimestamp(start)}",
                    emptyList()
                ),
                TreeNode(
                    "End time: - ${formatTimestamp(end)}",
                    emptyList()
                ),
                TreeNode(
                    "Duration - ${
                        (end - start).toDuration(DurationUnit.MILLISECONDS)
                    }",
                    emptyList()
                )
            )
        )
    }
}
