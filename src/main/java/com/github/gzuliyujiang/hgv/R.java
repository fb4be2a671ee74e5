package com.github.gzuliyujiang.hgv;

public final class R {
    private R(){}

    public static final class drawable{
        private drawable(){}
        public static final int hgv_indicator_normal=0x7f080078;
        public static final int hgv_indicator_thumb=0x7f080079;
    }
    public static final class string{
        private string(){}
        public static final int actual_speed=0x7f110041;
        public static final int preset_speed =0x7f110173;
        public static final int running_speed =0x7f110182;
        public static final int output_power =0x7f11015c;
        public static final int voltage =0x7f1101e3;
        public static final int line_current =0x7f1100ec;
        public static final int ipm =0x7f1100d2;
        public static final int total_running_time =0x7f1101d3;
        public static final int this_running_time =0x7f1101b8;
        public static final int run_type =0x7f110181;
        public static final int run_indication=0x7f110180;
        public static final int schedule_mode =0x7f110187;
        public static final int fault_indication=0x7f1100af;
        public static final int qianya =0x7f110174;
        public static final int guoya =0x7f1100c1;
        public static final int duanlu =0x7f1100a4;
        public static final int guozai =0x7f1100c2;
        public static final int quexiang =0x7f110178;
        public static final int shijiandao =0x7f11018f;
        public static final int tongxinguzhang =0x7f1101d1;
        public static final int ganrao =0x7f1100bb;
        public static final int guore =0x7f1100c0;
        public static final int guoliu =0x7f1100bf;
        public static final int Analog_Voltage_Input =0x7f110002;
        public static final int Analog_Current_Input =0x7f110001;
    }
    public static final class dimen{
        private dimen(){}
        public static final int hgv_grid_vertical_spacing =0x7f070142;
        public static final int hgv_indicator_height=0x7f070143;
        public static final int hgv_indicator_margin_top=0x7f070144;
        public static final int hgv_indicator_radius=0x7f070145;
        public static final int hgv_indicator_thumb_width=0x7f070146;
        public static final int hgv_indicator_width=0x7f070147;
    }
    public static final class id{
        private id(){}
        public static final int hgv_grid=0x7f09017b;
        public static final int hgv_indicator=0x7f09017c;
        public static final int hgv_scroll=0x7f09017d;
        public static final int tvName=0x7f09034a;
        public static final int tvNumber=0x7f09034c;
        public static final int tvUnit=0x7f09034f;
        public static final int view_line=0x7f090395;
        public static final int view_line_linearLayout=0x7f090396;
    }
    public static final class color{
        private color(){}
        public static final int hgv_indicator_normal_color=0x7f060095;
        public static final int hgv_indicator_thumb_color=0x7f060096;
    }
    public static final class layout{
        private layout(){}
        public static final int hgv_item=0x7f0c0072;
        public static final int hgv_layout=0x7f0c0073;
    }
}
