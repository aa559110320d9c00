// Stand-in for the mini-program SDK's com.videogo.ysmp.api.VideoViewInterface (a host-made video widget).
package com.videogo.ysmp.api;

public interface VideoViewInterface {
}
