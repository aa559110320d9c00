package com.videogo.sweepingrobot.entity;

/**
 * 地图栅格的一段：从 (x, y) 起宽 width、高 height 个格子，格子类型为 type
 * （0-未探索，1-长期障碍，2-普通区域，3-寄存障碍）
 */
public class MapSquare {
    private int x;
    private int y;
    private int width;
    private int height;
    private int type;

    public MapSquare(int x, int y, int width, int height, int type) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
