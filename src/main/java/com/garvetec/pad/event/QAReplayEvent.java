package com.garvetec.pad.event;

/**
 * 答题错误，选择重玩
 */

public class QAReplayEvent {
}
