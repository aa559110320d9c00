/*
 * Carries no payload, only an enabled flag that starts true, for a workbench list row built on the
 * shared base DTO.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.dto;

import com.ys7.enterprise.core.ui.YsBaseDto;

public class WbCreateDTO extends YsBaseDto<Void> {
    private boolean enabled = true;

    public WbCreateDTO(Void nullData) {
        super(nullData);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
