package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

public class ComPathDTO extends YsBaseDto<TreeNode> {
    public ComPathDTO(TreeNode data) {
        super(data);
    }
}
