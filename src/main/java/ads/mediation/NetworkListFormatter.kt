package ads.mediation

import ads.mediation.TreeFormatter.TreeNode
import com.fyber.fairbid.mediation.display.NetworkModel

/**
 * Given a list of networks creates a pretty formatted tree and returns it as text/string,
 * starting with a line break.
 *
 * @param title the title of the list
 * @param networks a list of networks to list, or null/empty list
 * @param includeEmpty when networks are null/empty list, include the title with a "None" entry; otherwise return an empty string
 */
internal fun formatNetworkList(
    title: String, networks: List<NetworkModel>?, includeEmpty: Boolean
): String = networks?.takeUnless { it.isEmpty() }?.map { network ->
    TreeNode(
        "Network name: ${network.name}",
        arrayListOf<TreeNode>().apply {
            add(
                TreeNode("instance id: ${network.instanceId}", emptyList())
            )
            // The pricing entry is left out for networks whose type is 4, so those nodes list only
            // the instance id.
            if (network.type != 4) add(TreeNode("pricing value: ${network.pricing}", emptyList()))
        }
    )
}?.let { "\n${TreeNode(title, it).render()}" } ?: if (includeEmpty) "\n${TreeNode(
    title, listOf(
        TreeNode("None", emptyList())
    )
).render()}" else ""
