/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry here serves: the scale types
 * this app names.
 */
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        fit_xy
    }
}
