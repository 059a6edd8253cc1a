/*
 * Event object with one public flag, isVerified, set by its constructor.
 */
package com.garvetec.pad.event;

public class TimeLimitEvent {

    public boolean isVerified;

    public TimeLimitEvent(boolean isVerified) {
        this.isVerified = isVerified;
    }
}
