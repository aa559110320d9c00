/*
 * Receives the cloud record file adapter's file-click and plain click callbacks; both handler
 * bodies are empty, so a click changes nothing here.
 */
package com.ys7.enterprise.iot_program.ezrn.play

import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean
import com.ys7.enterprise.video.ui.player.adapter.CloudRecordFileAdapter

class CloudListFileClickListener: CloudRecordFileAdapter.OnFileClickListener{
    override fun onFileClick(cloudVideoBean: CloudVideoBean) {

    }

    override fun onClick() {

    }

}
