package com.fenlerel.zhengli.utils;

import android.content.Context;

/**
 * The pump's 51-byte "Rep DispData" status frame, decoded into the fields the panel shows.
 * Numbers are unsigned big-endian unless marked.
 *
 * offset  field
 *  0-11   "Rep DispData", 12 a space
 * 13-14   preset speed, rpm (settingSpeed); the speed command rewrites these in bytesData
 * 15-16   measured speed, rpm (thisSpeed)
 * 17      state bits: RUNNING (isRun), PRIMING (isRun1)
 * 18      mode: 0 manual, 1 schedule, 2 analog input, 3 external control
 * 19-20   line current, 0.1 A
 * 21-22   bus voltage, V
 * 23-24   output power, W
 * 25-26   IPM temperature, degrees C, signed
 * 27-28   analog voltage input, 0.1 V
 * 29-30   analog current input, 0.1 mA
 * 31-32   this run time, min
 * 33-36   total run time, min
 * 37-38   fault word (getWarning()): bits 15..8 = H8..H1, bits 7..0 = L8..L1
 * 39-50   reserved, 0
 */
public class DataRepDispFormat {
    public static final int LENGTH = 51, SET_SPEED = 13, SPEED = 15, STATE = 17, MODE = 18, CURRENT = 19,
            VOLTAGE = 21, POWER = 23, IPM_TEMP = 25, ANALOG_V = 27, ANALOG_C = 29, RUN_TIME = 31,
            TOTAL_TIME = 33, FAULTS = 37;
    public static final int RUNNING = 1, PRIMING = 2;
    private static final String[][] MODES = {{"Manual", "Schedule", "Analog", "External"}, {"手动", "定时", "模拟量", "外控"}};
    private static final String[][] PRIMING_TEXT = {{"Normal", "Priming"}, {"正常", "自吸"}};

    public int settingSpeed, thisSpeed, busbarVoltage, outputPower, IPMTemp, RunTime, TotalRunTime;
    public float lineCurrent, AnalogIputVH, AnalogIputCH;
    public String mode = "--", mode1 = "";
    public boolean isRun, isRun1;
    public int FaultxTypeH1, FaultxTypeH2, FaultxTypeH3, FaultxTypeH4, FaultxTypeH5, FaultxTypeH6, FaultxTypeH7, FaultxTypeH8;
    public int FaultxTypeL1, FaultxTypeL2, FaultxTypeL3, FaultxTypeL4, FaultxTypeL5, FaultxTypeL6, FaultxTypeL7, FaultxTypeL8;
    /** The last frame, kept as given. */
    public byte[] bytesData;
    private byte[] warning = new byte[2];
    private final int lang;

    public DataRepDispFormat(Context context) {
        lang = "zh".equals(context.getResources().getConfiguration().locale.getLanguage()) ? 1 : 0;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) << 8 | b[i + 1] & 0xFF;
    }

    public void retRepDispData(byte[] b) {
        bytesData = b;
        settingSpeed = u16(b, SET_SPEED);
        thisSpeed = u16(b, SPEED);
        isRun = (b[STATE] & RUNNING) != 0;
        isRun1 = (b[STATE] & PRIMING) != 0;
        int m = b[MODE] & 0xFF;
        mode = m < MODES[lang].length ? MODES[lang][m] : String.valueOf(m);
        mode1 = PRIMING_TEXT[lang][isRun1 ? 1 : 0];
        lineCurrent = u16(b, CURRENT) / 10f;
        busbarVoltage = u16(b, VOLTAGE);
        outputPower = u16(b, POWER);
        IPMTemp = (short) u16(b, IPM_TEMP);
        AnalogIputVH = u16(b, ANALOG_V) / 10f;
        AnalogIputCH = u16(b, ANALOG_C) / 10f;
        RunTime = u16(b, RUN_TIME);
        TotalRunTime = u16(b, TOTAL_TIME) << 16 | u16(b, TOTAL_TIME + 2);
        int f = u16(b, FAULTS);
        FaultxTypeL1 = f & 1; FaultxTypeL2 = f >> 1 & 1; FaultxTypeL3 = f >> 2 & 1; FaultxTypeL4 = f >> 3 & 1;
        FaultxTypeL5 = f >> 4 & 1; FaultxTypeL6 = f >> 5 & 1; FaultxTypeL7 = f >> 6 & 1; FaultxTypeL8 = f >> 7 & 1;
        FaultxTypeH1 = f >> 8 & 1; FaultxTypeH2 = f >> 9 & 1; FaultxTypeH3 = f >> 10 & 1; FaultxTypeH4 = f >> 11 & 1;
        FaultxTypeH5 = f >> 12 & 1; FaultxTypeH6 = f >> 13 & 1; FaultxTypeH7 = f >> 14 & 1; FaultxTypeH8 = f >> 15 & 1;
        warning = new byte[]{b[FAULTS], b[FAULTS + 1]};
    }

    /** The raw fault word of the last frame. */
    public byte[] getWarning() {
        return warning;
    }
}
