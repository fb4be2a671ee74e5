package com.orhanobut.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for orhanobut Logger's CsvFormatStrategy: one CSV line (time, level, tag, message) per message. */
public class CsvFormatStrategy implements FormatStrategy {
    private static final String[] LEVELS = {"", "", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};
    private final LogStrategy mStrategy;

    private CsvFormatStrategy(LogStrategy strategy) {
        mStrategy = strategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        String time = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String level = priority >= 2 && priority <= 7 ? LEVELS[priority] : String.valueOf(priority);
        mStrategy.log(priority, tag, time + "," + level + "," + csv(tag) + "," + csv(message) + "\n");
    }

    /** Quotes a field holding a comma, quote or line break. */
    private static String csv(String s) {
        if (s == null) {
            return "";
        }
        return s.matches("(?s).*[,\"\r\n].*") ? "\"" + s.replace("\"", "\"\"") + "\"" : s;
    }

    public static class Builder {
        private LogStrategy mStrategy;

        public Builder logStrategy(LogStrategy strategy) {
            mStrategy = strategy;
            return this;
        }

        /**
         * An unset strategy stays null here, while the real builder falls back to its own
         * disk-writing strategy.
         */
        public CsvFormatStrategy build() {
            return new CsvFormatStrategy(mStrategy);
        }
    }
}
