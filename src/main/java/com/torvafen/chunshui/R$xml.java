/*
 * Holds integer IDs, prefixed 0x7f16, for the app's XML configuration resources, such as the
 * backup and network rules.
 */
package com.torvafen.chunshui;

public final class R$xml {
    public static final int backup_rules = 0x7f160000;
    public static final int data_extraction_rules = 0x7f160002;
    public static final int file_path = 0x7f160003;
    public static final int network_config = 0x7f160006;

    private R$xml() {
    }
}
