// Stand-in for Matisse's Glide thumbnail loader (com.zhihu.matisse.engine.impl.GlideEngine).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
