package com.ys7.enterprise.org.ui.adapter.com.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

public class ExternalDepartmentDTO extends YsBaseDto<TreeNode> {
    public ExternalDepartmentDTO(TreeNode data) {
        super(data);
    }
}
