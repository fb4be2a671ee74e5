package com.fenlerel.zhengli.adapter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A setting group, a setting row or an option of a row, over the register image Constants.bytes.
 * type: 1 number (u16 BE at byteValues[0].pos/[1].pos, shown as raw/rate), 3 switch,
 * 0 option list (children; the chosen child's value goes into the byte at position).
 */
public class SettingItem implements Serializable {
    private String name;
    private String cName;
    private String cENName;
    private int type;
    private int position;
    private boolean isNext;
    private String txtNr;
    private String unit;
    private int rate = 1;
    private String isShowBtn = "0";
    private boolean check;
    private String value;
    private List<ByteValue> byteValues;
    private List<SettingItem> list;

    /** One byte offset of a number item. */
    public static class ByteValue implements Serializable {
        private int pos;

        public int getPos() {
            return pos;
        }
    }

    public String getName() {
        return name;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcENName() {
        return cENName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public boolean isNext() {
        return isNext;
    }

    public String getTxtNr() {
        return txtNr;
    }

    public String getUnit() {
        return unit;
    }

    public int getRate() {
        return rate;
    }

    /** "1" shows the row's enable switch. */
    public String getIsShowBtn() {
        return isShowBtn;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ByteValue> getByteValues() {
        return byteValues;
    }

    public List<SettingItem> getList() {
        return list;
    }

    public void setList(List<SettingItem> list) {
        this.list = list;
    }
}
