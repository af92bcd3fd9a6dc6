/*
 * Declares the app-specific C2D_MESSAGE permission name as a constant string.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.pridevel.revenue.revenuetalatiexam2018.permission.C2D_MESSAGE";
    }
}
