/*
 * Holds a foreground id of 101, which differs from AliveService's 102, plus two private strings.
 */
package com.tallarix.service;

public class ServiceConstants {

    private static final String SERVICE_TAG = "AliveService";

    // 定义前台服务的默认服务ID
    public static final int FOREGROUND_ID = 101;
    // 前台服务渠道的ID
    private static final String CHANNEL_NAME_ID = "KA_MENG";

}
