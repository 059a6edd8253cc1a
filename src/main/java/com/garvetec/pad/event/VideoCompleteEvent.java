package com.garvetec.pad.event;

/**
 * 播放完成事件
 */

public class VideoCompleteEvent {
}
