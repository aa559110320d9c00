// Stand-in for com.shizhefei.view.indicator.slidebar.ScrollBar: the bar under the selected tab.
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar {
}
