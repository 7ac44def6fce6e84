package com.obveria.cityonhand.socket;

/**
 * The message SocketManager.sendCloseLiveMessage writes, as JSON, onto the client channel; no
 * caller sets fields on it.
 */
public class SocketCloseLiveInfo {
}
