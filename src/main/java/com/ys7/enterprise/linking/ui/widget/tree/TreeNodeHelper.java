/*
 * Walks a TreeNode subtree depth-first, starting node first, and returns every node whose selected
 * flag is set, in visit order.
 */
package com.ys7.enterprise.linking.ui.widget.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeHelper {
    /**
     * 查询所有选中结点
     *
     * @param parent
     * @return
     */
    public static List<TreeNode> getSelectedNodes(TreeNode parent) {
        List<TreeNode> selected = new ArrayList<>();
        return collectSelectedNodes(selected, parent);
    }

    /**
     * One list is threaded through the recursion and returned at each level. A node with null
     * children ends its branch.
     */
    private static List<TreeNode> collectSelectedNodes(List<TreeNode> selected, TreeNode node) {
        if (node.isSelected()) {
            selected.add(node);
        }

        if (node.getChildren() != null) {
            for (TreeNode n : node.getChildren()) {
                collectSelectedNodes(selected, n);
            }
        }

        return selected;
    }
}
