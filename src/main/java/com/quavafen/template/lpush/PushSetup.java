/*
 * It starts reminder scheduling first, then registers the notification action receiver on the
 * application.
 */
package com.quavafen.template.lpush;

/**
 * 本地推送的启动：开始提醒调度，注册通知的广播
 */
public class PushSetup {

    public static void initialize() {
        ReminderScheduler.start();
        DramaNotifier.registerActionReceiver(ApplicationHolder.getInstance().getApplication());
    }
}
