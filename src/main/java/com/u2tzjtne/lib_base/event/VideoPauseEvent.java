package com.u2tzjtne.lib_base.event;

/**
 * 通知正在播放的视频暂停。
 */
public class VideoPauseEvent {
}
