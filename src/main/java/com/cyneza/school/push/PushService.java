/*
 * Subclasses the JPush common service without adding code, so it behaves as the library service
 * does.
 */
package com.cyneza.school.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
