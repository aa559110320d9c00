/*
 * Worker thread started by the modify click. It runs configureApDevice off the UI thread with the
 * listener's ip and port and the activity's current password and verify code text. If that call
 * throws, the modify button is made focusable again on the UI thread.
 */
package com.ys7.enterprise.linking.ui.other;

class ModifyHikDevAddPwdActivity$2$1 extends Thread {
    final ModifyHikDevAddPwdActivity$2 clickListener;

    ModifyHikDevAddPwdActivity$2$1(ModifyHikDevAddPwdActivity$2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The text is read when the thread runs, so it reflects the fields at that moment.
            this.clickListener.activity.configureApDevice(this.clickListener.ip, this.clickListener.port, this.clickListener.activity.adminPwdEditText.getText().toString(), this.clickListener.activity.verifyCodeEditText.getText().toString());
        } catch (Exception e) {
           e.printStackTrace();
            // View changes must happen on the UI thread, hence the post.
            this.clickListener.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ModifyHikDevAddPwdActivity$2$1.this.clickListener.activity.modifyButton.setFocusable(true);
                }
            });
        }
    }
}
