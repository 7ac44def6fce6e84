package com.obveria.cityonhand.socket;

/**
 * The message SocketManager.sendStartLiveMessage writes, as JSON, onto the client channel; no
 * caller sets fields on it.
 */
public class SocketStartLiveInfo {
}
