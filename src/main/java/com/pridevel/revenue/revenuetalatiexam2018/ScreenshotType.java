/*
 * Two choices of screenshot scope, full or custom.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

public enum ScreenshotType {
    FULL,
    CUSTOM
}
