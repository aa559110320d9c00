// Stand-in for the mini-program SDK's YsmpReactActivity: the page that shows a mini program (an RN page whose
// module is the "biz" extra).
package com.videogo.ysmp.core;

import com.videogo.ezhybridnativesdk.EZReactActivity;

public class YsmpReactActivity extends EZReactActivity {
}
