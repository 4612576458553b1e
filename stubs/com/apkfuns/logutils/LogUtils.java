/*
 * Stand-in for the LogUtils logging library, which no registry serves: the members that this app
 * calls, writing to android.util.Log as configured.
 */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final LogConfig CONFIG = new LogConfig();

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void e(Object msg, Object... args) {
        if (CONFIG.allowLog && Log.ERROR >= CONFIG.level) {
            String text = String.valueOf(msg);
            Log.e(CONFIG.tagPrefix, args.length == 0 ? text : String.format(text, args));
        }
    }

    public static final class LogConfig {
        private boolean allowLog = true;
        private String tagPrefix = "LogUtils";
        private int level = Log.VERBOSE;

        public LogConfig configAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        public LogConfig configTagPrefix(String tagPrefix) {
            this.tagPrefix = tagPrefix;
            return this;
        }

        /** Borders only decorate the output; this stand-in prints plain lines. */
        public LogConfig configShowBorders(boolean showBorders) {
            return this;
        }

        public LogConfig configLevel(int level) {
            this.level = level;
            return this;
        }
    }
}
