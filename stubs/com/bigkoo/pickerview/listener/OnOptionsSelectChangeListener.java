// Stand-in for the options picker library com.bigkoo.pickerview (not served by Maven Central):
// called while the selection changes.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
