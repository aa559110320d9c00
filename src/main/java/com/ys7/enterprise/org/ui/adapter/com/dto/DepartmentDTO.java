package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

public class DepartmentDTO extends YsBaseDto<TreeNode> {
    public DepartmentDTO(TreeNode data) {
        super(data);
    }
}
