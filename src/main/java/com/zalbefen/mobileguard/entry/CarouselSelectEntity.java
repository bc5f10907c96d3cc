/*
 * Serializable record for one carousel slide whose public fields are read and written directly:
 * title, imgUrl, clickUrl, a sort int, a localDrawableId int and a type string.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class CarouselSelectEntity implements Serializable {
    private static final long serialVersionUID = -2147286263694074267L;
    public String title;
    public String imgUrl;
    public String clickUrl;
    public int sort;
    public int localDrawableId;
    public String type;

    @Override
    public String toString() {
        // Wraps the string fields in quotes, so an empty string shows as '' in logs.
        return "CarouselSelectEntity{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", sort=" + sort +
                ", localDrawableId=" + localDrawableId +
                ", type='" + type + '\'' +
                '}';
    }
}
