package com.u2tzjtne.lib_base.video;

/**
 * MediaPlayerHelper 回调的状态
 */
public enum CallBackState {
    /** 播放进度，values[0] 为百分比 */
    PROGRESS,
    /** 播放结束 */
    COMPLETE,
    /** 缓冲进度，values[1] 为百分比 */
    BUFFER_UPDATE,
    /** 播放出现异常，values[0] 为异常 */
    EXCEPTION,
    /** 播放器报错，values[0] 为 what，values[1] 为 extra */
    ERROR
}
