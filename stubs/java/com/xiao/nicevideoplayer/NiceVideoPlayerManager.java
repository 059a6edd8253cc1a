// Stand-in for the unserved NiceVideoPlayer library: only the members this project calls, on MediaPlayer.
package com.xiao.nicevideoplayer;

/**
 * 记住最近开始播放的播放器，好让页面离开时把它释放掉。
 */
public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer mCurrentNiceVideoPlayer;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /**
     * NiceVideoPlayer 每次打开新的播放时调用。
     */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mCurrentNiceVideoPlayer = niceVideoPlayer;
    }

    /**
     * 释放当前播放器，之后再没有当前播放器。
     */
    public void releaseNiceVideoPlayer() {
        if (mCurrentNiceVideoPlayer != null) {
            mCurrentNiceVideoPlayer.release();
            mCurrentNiceVideoPlayer = null;
        }
    }
}
