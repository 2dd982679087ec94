package com.zm.module.clean.data;

/**
 * A connection step of one network, handed to WifiStateListener.
 */
public class State {
    /**
     * Fields are final, so a new State is sent for each step.
     */
    public final String ssid;
    public final String message;

    public State(String ssid, String message) {
        this.ssid = ssid;
        this.message = message;
    }
}
