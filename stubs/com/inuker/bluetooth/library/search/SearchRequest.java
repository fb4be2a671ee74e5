package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BluetoothKit's SearchRequest: scan tasks run one after another. */
public class SearchRequest {
    public static final int LE = 0, CLASSIC = 1;
    /** Each task is {LE or CLASSIC, duration in ms}. */
    public final List<int[]> tasks;

    private SearchRequest(List<int[]> tasks) {
        this.tasks = tasks;
    }

    public static class Builder {
        private final List<int[]> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                tasks.add(new int[]{LE, duration});
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new int[]{CLASSIC, duration});
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
