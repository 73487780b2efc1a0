package com.noah.keeplivedemo;

/** Notification settings slot of com.obraren.tool.bucket.AppConfig. */
public class NotificationConfig {
}
