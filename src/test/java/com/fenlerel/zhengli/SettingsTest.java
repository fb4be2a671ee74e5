/*
 * Drives the app through AppDriver against the pump server's register image. Each test opens a
 * saved device's panel and enters the parameter screen. It then checks that shown values match
 * registers read with reg16 or as single bytes, that edits land back in those registers, and that
 * reopening the screen shows them again. All tests share the servers started once per class and
 * the static Constants fields, which two tests change directly. Schedule tests reach the plan row
 * by scrolling and edit its time through the dialog's NumberPickers.
 */
package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fenlerel.zhengli.activity.DevicesActivity;
import com.fenlerel.zhengli.activity.ScheduleActivity;
import com.fenlerel.zhengli.activity.SettingParameterActivity;
import com.fenlerel.zhengli.adapter.SettingItemAdapter2;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesConnect;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xutil.net.JsonUtil;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** Parameter settings and the weekly schedule, from the panel of a TCP device (the pump stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Run-mode labels in the order of the mode byte at register offset 18, so RUN_MODES[b] is the
     * label for the value b.
     */
    private static final String[] RUN_MODES = {"恒速", "定时", "外控"};
    /**
     * JUnit makes a new test instance for each method, so each test drives its own AppDriver.
     */
    private final AppDriver app = new AppDriver();

    @BeforeClass
    public static void servers() {
        // Started once for the class, so every test talks to the same servers and sees what
        // earlier tests wrote to the pump.
        AppDriver.startServers();
    }

    /** The panel of a saved Wi-Fi device, as the device list opens it. */
    private void openPanel() {
        // launch and Agree clear the privacy dialog of a first start. The device is then saved
        // through SettingSPUtils and its panel is started directly with the extras data and index
        // 0.
        app.launch();
        app.click("Agree");
        Devices d = new Devices();
        d.setConnectType(3);
        d.setMacid("A0B1C2D3E4F5");
        d.setName("Pump");
        d.setTypeid("1");
        d.setDevicesType(1);
        SettingSPUtils.addDevices(d);
        app.start(new Intent(app.app, DevicesActivity.class).putExtra("data", d).putExtra("index", 0));
    }

    /** The panel's settings button: the device answers with its register image. */
    private void openSettings() {
        app.click("im_setting_parmeter");
        // settle(2500) returns the activity on top after the wait, which must be the settings
        // screen once the register image has been answered.
        assertTrue(app.settle(2500) instanceof SettingParameterActivity);
    }

    /**
     * Reads the unsigned big-endian 16-bit value at offsets at and at+1 of the pump's registers:
     * bytes 0x01 and 0x2C give 300.
     */
    private static int reg16(int at) {
        byte[] r = AppDriver.pump.registers();
        return (r[at] & 0xff) << 8 | r[at + 1] & 0xff;
    }

    @Test
    public void settingsShowTheDeviceValuesAndWriteEachEditBack() {
        openPanel();
        openSettings();
        // The minimum speed is the 16-bit value at 12, while the mode is the single signed byte at
        // 18, which must be 0, 1 or 2 for the label arithmetic below.
        int min = reg16(12), mode = AppDriver.pump.registers()[18];
        // Row texts are joined with " | ". The overvoltage value is the register divided by 10 as
        // a float, so a raw 2300 must show as 230.0.
        assertTrue(app.screen(), app.screen().contains(min + " | rpm | 过压保护 | " + reg16(14) / 10f + " | V"));

        // Clicking the shown value opens its edit dialog, and the new value min + 50 must reach
        // register 12 once Confirm is pressed.
        app.click(String.valueOf(min));
        app.type("message", String.valueOf(min + 50));
        app.click("Confirm");
        assertEquals(min + 50, reg16(12));

        app.click("运行模式");
        // Picks the next mode cyclically: mode 2 gives (2 + 1) % 3 = 0, the first label.
        app.click(RUN_MODES[(mode + 1) % 3]);
        // The wait gives the mode write time to reach the pump before its byte is checked.
        app.settle(3500);
        assertEquals((mode + 1) % 3, AppDriver.pump.registers()[18]);

        app.back();
        // Reopening reads the register image again, so the checks below see the device's values
        // rather than the views edited earlier.
        openSettings();
        assertTrue(app.screen().contains(min + 50 + " | rpm"));
        app.click("运行模式");
        assertTrue(app.screen().contains(RUN_MODES[(mode + 1) % 3] + " | <Selected>"));
    }

    @Test
    public void scheduleShowsTheDevicePlansAndSavesAChangedPlan() {
        openPanel();
        openSettings();
        app.scroll(); // the schedule row lies below the fold
        app.click("定时计划");
        assertTrue(app.top() instanceof ScheduleActivity);
        byte[] r = AppDriver.pump.registers();
        // Sunday's plan 1 is the four bytes from 124: start hour, start minute, end hour and end
        // minute, each shown with two digits.
        String sunday = String.format("Sun | Plan 1 | From | %02d:%02d | To | %02d:%02d", r[124], r[125], r[126], r[127]);
        assertTrue(app.screen(), app.screen().contains(sunday));

        // The next hour, with 23 wrapping to 0, always differs from the stored one.
        int hour = (r[124] + 1) % 24;
        app.click("line_time");
        // The time dialog is the latest one shown, and pickers digs its hour and minute pickers
        // out of it.
        NumberPicker[] hm = pickers(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        hm[0].setValue(hour);
        hm[1].setValue(30);
        app.click("Confirm");
        app.click("Save");
        app.settle(2500);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(hour, AppDriver.pump.registers()[124]);
        assertEquals(30, AppDriver.pump.registers()[125]);

        app.back();
        openSettings();
        app.scroll();
        app.click("定时计划");
        assertTrue(app.screen().contains(String.format("Sun | Plan 1 | From | %02d:30", hour)));
    }

    /**
     * Follows first children down from the dialog's custom frame until a row starts with a
     * NumberPicker, then takes that row's children 0 and 2 as hour and minute. A tree with no
     * NumberPicker ends in a NullPointerException.
     */
    private static NumberPicker[] pickers(View root) {
        ViewGroup row = root.findViewById(android.R.id.custom);
        while (!(row.getChildAt(0) instanceof NumberPicker)) {
            row = (ViewGroup) row.getChildAt(0);
        }
        return new NumberPicker[]{(NumberPicker) row.getChildAt(0), (NumberPicker) row.getChildAt(2)};
    }

    @Test
    public void editsAreRefusedWhenNotAWholeNumberOrWhenTheSwitchIsOff() {
        openPanel();
        openSettings();
        int min = reg16(12);
        app.click(String.valueOf(min));
        // 12.5 is not a whole number, so the toast refuses it and register 12 keeps its value.
        app.type("message", "12.5");
        app.click("Confirm");
        assertEquals("Please enter", ShadowToast.getTextOfLatestToast());
        assertEquals(min, reg16(12));

        // priming off: the device's priming time goes to 0, and its speed cannot be edited
        app.click("tv_switch");
        // The switch write needs the wait before the 16-bit priming time at 277 is read.
        app.settle(3500);
        assertEquals(0, reg16(277));
        assertTrue(app.screen().contains("自吸时间 | 0 | s"));
        // The speed at 279 is clicked by its shown value; with the switch off, only a toast
        // answers.
        app.click(String.valueOf(reg16(279)));
        assertEquals("Turn the switch on first", ShadowToast.getTextOfLatestToast());
    }

    /** Rows reused for another setting (as a redraw or scrolling does) show only its switches and children, and send nothing. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reusedSettingRowsShowOnlyTheirOwnSwitchesAndChildrenAndSendNothing() {
        openPanel();
        openSettings();
        // The child list inside the group row that shows the priming label. Its adapter is rebound
        // by hand below to imitate row reuse.
        RecyclerView priming = (RecyclerView) app.find("recyclerView @ 自吸开关");
        RecyclerView.Adapter items = priming.getAdapter();
        RecyclerView.ViewHolder row = priming.findViewHolderForAdapterPosition(0);
        // Writes the register image directly, so the first bind below reads a priming time of 60
        // and the next one reads 0, with no device traffic.
        Constants.bytes[277] = 0;
        Constants.bytes[278] = 60; // a register image with priming on, then one with it off
        items.onBindViewHolder(row, 0);
        Constants.bytes[278] = 0;
        items.onBindViewHolder(row, 0);
        // The adapter's progress loader keeps its dialog in a private field. A shown dialog would
        // mean a rebind had started a send.
        Dialog sending = ReflectionHelpers.getField(ReflectionHelpers.getField(items, "iProgressLoader"), "dialog");
        assertFalse(sending.isShowing());
        // Binding item 1 into item 0's holder must hide the switch that item 0 showed.
        items.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_switch).getVisibility());
        // A holder made for the overvoltage group, when given the priming item, must not keep its
        // second switch.
        RecyclerView.ViewHolder overvoltage = ((RecyclerView) app.find("recyclerView @ 过压保护")).findViewHolderForAdapterPosition(1);
        items.onBindViewHolder(overvoltage, 0);
        assertEquals(View.GONE, overvoltage.itemView.findViewById(R.id.tv_switch2).getVisibility());
        // A second adapter over the same items, with null as its third argument, binds a fresh
        // holder twice and must also hide the switch.
        SettingItemAdapter2 items2 = new SettingItemAdapter2(app.top(), ReflectionHelpers.getField(items, "mDatas"), null);
        RecyclerView.ViewHolder row2 = items2.onCreateViewHolder(priming, 0);
        items2.onBindViewHolder(row2, 0);
        items2.onBindViewHolder(row2, 1);
        assertEquals(View.GONE, row2.itemView.findViewById(R.id.tv_switch).getVisibility());

        RecyclerView groups = (RecyclerView) app.find("recyclerView");
        List<SettingItem> data = ReflectionHelpers.getField(groups.getAdapter(), "mDatas");
        RecyclerView.ViewHolder group = groups.findViewHolderForAdapterPosition(0);
        // Binding the last group, the schedule, into the holder of group 0 must show only its
        // label and its open marker.
        groups.getAdapter().onBindViewHolder(group, data.size() - 1);
        assertEquals("定时计划 | <Open> |", AppDriver.texts(group.itemView));
        data.get(data.size() - 1).setList(null); // a group stored without children
        // This rebind passes as long as a group with a null child list binds without throwing.
        groups.getAdapter().onBindViewHolder(group, data.size() - 1);
    }

    @Test
    public void pastingAClipWithoutAPlanLeavesThePlans() {
        openPanel();
        openSettings();
        app.scroll();
        app.click("定时计划");
        String plans = app.screen();
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip of JSON without any plan; clicking Plan 1 afterwards must leave every shown plan
        // as it was.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "{\"note\":1}"));
        app.click("Plan 1");
        assertEquals(plans, app.screen());
    }

    /** An old device's image ends at byte 230: groups and rows placed beyond it are left out, side by side ones too. */
    @Test
    public void oldDeviceSettingsLeaveOutEveryGroupAndRowBeyondItsImage() {
        // Single quotes are swapped for double quotes before parsing. Run at 12 keeps Near at 14
        // and drops its children at 240 and 250, while the groups at 240 and 260 go entirely.
        List<SettingItem> groups = JsonUtil.fromJson(("[{'cName':'Run','position':12,'list':[{'cName':'Near','position':14,'list':[]},"
                + "{'cName':'Beyond1','position':240,'list':[]},{'cName':'Beyond2','position':250,'list':[]}]},"
                + "{'cName':'Gone1','position':240,'list':[]},{'cName':'Gone2','position':260,'list':[]}]").replace('\'', '"'),
                new TypeToken<List<SettingItem>>() { }.getType());
        // Stored under key "1", the type given to the device below, both in Constants and through
        // SettingSPUtils, so either source holds this layout.
        Constants.stringLocatListMapSetting = Collections.singletonMap("1", groups);
        SettingSPUtils.setTabListItemSetting(Constants.stringLocatListMapSetting);
        // The old length applies only while the activity starts. It is put back right after, so
        // later code sees the new length again.
        Constants.dataLength = Constants.oldDataLength;
        DevicesConnect device = new DevicesConnect();
        device.setType(1);
        app.start(new Intent(app.app, SettingParameterActivity.class).putExtra("data", device));
        Constants.dataLength = Constants.newDataLength;
        String shown = app.screen();
        assertTrue(shown, shown.contains("Run") && shown.contains("Near") && !shown.contains("Beyond") && !shown.contains("Gone"));
    }
}
