/*
 * Lists the int identifiers of raw resources, which are files packed as-is and opened by ID, for
 * example through Resources.openRawResource. The class holds only static constants and cannot be
 * instantiated.
 */
package com.torvafen.app_real;

public final class R$raw {
    public static final int home_banner = 2131886080;
    public static final int home_item_four = 2131886081;
    public static final int home_item_one = 2131886082;
    public static final int home_item_three = 2131886083;
    public static final int home_item_two = 2131886084;
    public static final int home_item_zero = 2131886085;
    public static final int news = 2131886087;
    public static final int time_one = 2131886089;
    public static final int time_three = 2131886090;
    public static final int time_two = 2131886091;

    private R$raw() {
    }
}
