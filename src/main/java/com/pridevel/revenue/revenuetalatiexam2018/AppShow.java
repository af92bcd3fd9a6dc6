/*
 * Holds three strings for an app entry: a name, a thumbnail value and a link. A no-argument
 * constructor plus a getter and setter for each field let it be filled all at once or field by
 * field.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

public class AppShow {
    private String Appname;
    private String Thumbnail;
    private String Applink;

    public AppShow() {
    }

    public AppShow(String appname, String thumbnail, String applink) {
        Appname = appname;
        Thumbnail = thumbnail;
        Applink = applink;

    }

    public String getAppname() {
        return Appname;
    }
    public void setAppname(String appname) {
        this.Appname = appname;
    }
    public String getThumbnail() {
        return Thumbnail;
    }
    public void setThumbnail(String thumbnail) {
        this.Thumbnail = thumbnail;
    }
    public String getApplink() {
        return Applink;
    }
    public void setApplink(String applink) {
        this.Applink = applink;
    }

}
