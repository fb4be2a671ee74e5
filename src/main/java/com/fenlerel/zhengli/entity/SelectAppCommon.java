/*
 * Plain holder of five text fields, each with a getter and setter. It has no logic, validation or
 * defaults, so every field is null until set.
 */
package com.fenlerel.zhengli.entity;

public class SelectAppCommon {
    private String aboutUs;
    private String privacy;
    private String caozuo;

    /**
     * zhinanone and zhinantwo are two separate values with their own accessors, not a list.
     */
    private String zhinanone;
    private String zhinantwo;

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getCaozuo() {
        return caozuo;
    }

    public void setCaozuo(String caozuo) {
        this.caozuo = caozuo;
    }

    public String getZhinanone() {
        return zhinanone;
    }

    public void setZhinanone(String zhinanone) {
        this.zhinanone = zhinanone;
    }

    public String getZhinantwo() {
        return zhinantwo;
    }

    public void setZhinantwo(String zhinantwo) {
        this.zhinantwo = zhinantwo;
    }
}
