package com.lordavia.fengzhihui.bean;

/**
 * An answer whose data is a string: the login token or an uploaded image's path.
 */
public class StringBean extends ResBean<String> {
}
