// Stand-in for Matisse's thumbnail loader interface (com.zhihu.matisse.engine.ImageEngine).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
